/*
 * Turns an order's tax and fee lists into sheet rows, formatting each label and amount through one
 * shared string resource. Taxes always come before fees, and each keeps the order its list gives;
 * a null list adds no rows.
 */
package utils;

import android.content.Context;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.NomNomCoreSDK.Models.Fee;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Models.Tax;
import com.seltatix.apps.nomnomstock.views.orderahead.dialogs.models.TaxesFeesItem;

import java.util.ArrayList;
import java.util.List;

/** The rows of the taxes and fees sheet: each tax, then each fee, with its amount and its note. */
public final class TaxesFeesHelper {

    private TaxesFeesHelper() {
    }

    public static List<TaxesFeesItem> build(Context context, RecentOrder order) {
        List<TaxesFeesItem> items = new ArrayList<>();
        if (order.getTaxes() != null) {
            for (Tax tax : order.getTaxes()) {
                // Tax rows carry no note, so their second field is an empty string.
                items.add(new TaxesFeesItem(context.getString(R.string.taxes_fees_row_format, tax.getLabel(), tax.getTax()), ""));
            }
        }
        if (order.getFees() != null) {
            for (Fee fee : order.getFees()) {
                // A fee without a note gets an empty string rather than null, so every row holds
                // text in both fields.
                items.add(new TaxesFeesItem(context.getString(R.string.taxes_fees_row_format, fee.getDescription(), fee.getAmount()),
                        fee.getNote() == null ? "" : fee.getNote()));
            }
        }
        return items;
    }
}
