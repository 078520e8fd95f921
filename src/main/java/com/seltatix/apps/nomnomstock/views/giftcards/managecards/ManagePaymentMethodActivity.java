/*
 * Lists the user's stored value cards each time the screen resumes, and opens the edit screen for
 * a tapped card. onCreate only sets up the layout, title and empty view. onResume reloads the
 * cards, formats one text row per card and builds a new adapter, so edits made on the edit screen
 * show on return.
 */
package com.seltatix.apps.nomnomstock.views.giftcards.managecards;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.apps.nomnomstock.views.giftcards.editcard.EditCardActivity;

import org.parceler.Parcels;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import base.BaseActivity;
import datasource.ScheduleDataSource;

import managers.StoreValueCardService;
import navigation.ActivityNavigator;

/** The user's gift cards with their balances; a card opens its name and design editor. */
public class ManagePaymentMethodActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_list);
        setToolbarTitle(getString(R.string.payment_methods));
        ListView list = findViewById(R.id.list);
        // The ListView shows this view in place of the list whenever the adapter has no rows.
        list.setEmptyView(findViewById(R.id.emptyText));
    }

    @Override
    protected void onResume() {
        super.onResume();
        List<StoreValueCard> cards = StoreValueCardService.getInstance().getCards(ScheduleDataSource.OriginalData);
        List<String> rows = new ArrayList<>();
        for (StoreValueCard card : cards) {
            // A null or empty card name falls back to the default gift card label.
            String name = card.getCardName() == null || card.getCardName().isEmpty() ? getString(R.string.giftCardDefault) : card.getCardName();
            // The balance is formatted as US currency whatever the device locale, so 25 becomes
            // $25.00.
            rows.add(getString(R.string.giftCardRow, name, NumberFormat.getCurrencyInstance(Locale.US).format(card.getBalance())));
        }
        ListView list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, R.layout.item_store, R.id.storeText, rows));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Bundle extras = new Bundle();
            // Row positions match indexes in cards because rows are built in the same order. The
            // card is wrapped with Parceler so it fits in the Bundle.
            extras.putParcelable("card", Parcels.wrap(cards.get(position)));
            ActivityNavigator.start(this, EditCardActivity.class, extras);
        });
    }
}
