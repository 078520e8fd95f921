/*
 * Gives typed access to the add-payment screen's three rows: gift card, credit card with its icon,
 * text and arrow, and pay at restaurant with its icon and text. Here the constructor itself looks
 * up every view, so bind only casts the root and passes it in. inflate uses no parent and never
 * attaches.
 */
package com.mobilaurus.wingstopandroid.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mobilaurus.wingstopandroid.R;

/** View binding of layout/activity_add_payment.xml. */
public final class ActivityAddPaymentBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout giftCardRow;
    @NonNull
    public final LinearLayout creditCardRow;
    @NonNull
    public final LinearLayout payAtRestaurantRow;
    @NonNull
    public final ImageView creditCardIcon;
    @NonNull
    public final ImageView payAtRestaurantIcon;
    @NonNull
    public final TextView creditCardText;
    @NonNull
    public final TextView payAtRestaurantText;
    @NonNull
    public final ImageView creditCardArrow;

    /**
     * Each findViewById returns the first view with that id under the root, so each id must appear
     * only once in this layout for these fields to be the intended views.
     */
    private ActivityAddPaymentBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        giftCardRow = rootView.findViewById(R.id.giftCardRow);
        creditCardRow = rootView.findViewById(R.id.creditCardRow);
        payAtRestaurantRow = rootView.findViewById(R.id.payAtRestaurantRow);
        creditCardIcon = rootView.findViewById(R.id.creditCardIcon);
        payAtRestaurantIcon = rootView.findViewById(R.id.payAtRestaurantIcon);
        creditCardText = rootView.findViewById(R.id.creditCardText);
        payAtRestaurantText = rootView.findViewById(R.id.payAtRestaurantText);
        creditCardArrow = rootView.findViewById(R.id.creditCardArrow);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no layout parameters are made from the root's XML, so whichever view
        // takes this root supplies its own.
        return bind(inflater.inflate(R.layout.activity_add_payment, null, false));
    }

    @NonNull
    public static ActivityAddPaymentBinding bind(@NonNull View rootView) {
        // rootView must be the layout's LinearLayout root, or the cast throws ClassCastException.
        return new ActivityAddPaymentBinding((LinearLayout) rootView);
    }
}
