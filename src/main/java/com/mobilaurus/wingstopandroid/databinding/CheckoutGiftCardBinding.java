/*
 * Binds the gift card entry form: two text inputs, a feature view and an apply section that has
 * its own binding. All of them are resolved once, when the private constructor runs.
 */
package com.mobilaurus.wingstopandroid.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.mobilaurus.wingstopandroid.R;

/** View binding of layout/checkout_gift_card.xml. */
public final class CheckoutGiftCardBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText cardNumberInput;
    @NonNull
    public final EditText pinInput;
    @NonNull
    public final View featureView;
    @NonNull
    public final ViewApplyButtonBinding applySection;

    private CheckoutGiftCardBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // cardNumberInput and pinInput are plain EditText views; this binding adds no input
        // handling of its own.
        cardNumberInput = rootView.findViewById(R.id.cardNumberInput);
        pinInput = rootView.findViewById(R.id.pinInput);
        featureView = rootView.findViewById(R.id.featureView);
        // The apply section is bound by passing its view to ViewApplyButtonBinding.bind, so its
        // children are reached through applySection and this class never looks them up itself.
        applySection = ViewApplyButtonBinding.bind(rootView.findViewById(R.id.applySection));
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckoutGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.checkout_gift_card, null, false));
    }

    @NonNull
    public static CheckoutGiftCardBinding bind(@NonNull View rootView) {
        return new CheckoutGiftCardBinding((LinearLayout) rootView);
    }
}
