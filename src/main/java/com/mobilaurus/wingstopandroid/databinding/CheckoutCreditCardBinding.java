/*
 * Binds the card payment form, a scroll view holding the inputs for card number, expiry, security
 * code, postal code and billing name and address. It also holds a state selector, a container
 * named avsContainer, a save-card check box, a submit button and an error text. inflate creates
 * the tree without a parent and bind casts it. The private constructor then finds all fourteen
 * children by id once.
 */
package com.mobilaurus.wingstopandroid.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.apps.nomnomstock.views.components.WingstopAccessibleEditText;

/** View binding of layout/checkout_credit_card.xml. */
public final class CheckoutCreditCardBinding {

    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final WingstopAccessibleEditText cardNumberText;
    @NonNull
    public final WingstopAccessibleEditText expiryText;
    @NonNull
    public final WingstopAccessibleEditText cvvText;
    @NonNull
    public final WingstopAccessibleEditText zipText;
    @NonNull
    public final WingstopAccessibleEditText firstNameText;
    @NonNull
    public final WingstopAccessibleEditText lastNameText;
    @NonNull
    public final WingstopAccessibleEditText addressText;
    @NonNull
    public final WingstopAccessibleEditText cityText;
    @NonNull
    public final WingstopAccessibleEditText stateText;
    /**
     * Typed as a plain View, unlike the text inputs, so code that needs more than View methods has
     * to cast it.
     */
    @NonNull
    public final View stateSelector;
    @NonNull
    public final LinearLayout avsContainer;
    @NonNull
    public final CheckBox saveCardCheckBox;
    @NonNull
    public final Button submitButton;
    /**
     * Found by id like the others; this binding sets no text or visibility on it, so its state
     * stays as the layout declares until a caller changes it.
     */
    @NonNull
    public final TextView errorMessage;

    /**
     * The fields are assigned without this. because no parameter shares their names; only rootView
     * needs it.
     */
    private CheckoutCreditCardBinding(@NonNull ScrollView rootView) {
        this.rootView = rootView;
        cardNumberText = rootView.findViewById(R.id.cardNumberText);
        expiryText = rootView.findViewById(R.id.expiryText);
        cvvText = rootView.findViewById(R.id.cvvText);
        zipText = rootView.findViewById(R.id.zipText);
        firstNameText = rootView.findViewById(R.id.firstNameText);
        lastNameText = rootView.findViewById(R.id.lastNameText);
        addressText = rootView.findViewById(R.id.addressText);
        cityText = rootView.findViewById(R.id.cityText);
        stateText = rootView.findViewById(R.id.stateText);
        stateSelector = rootView.findViewById(R.id.stateSelector);
        avsContainer = rootView.findViewById(R.id.avsContainer);
        saveCardCheckBox = rootView.findViewById(R.id.saveCardCheckBox);
        submitButton = rootView.findViewById(R.id.submitButton);
        errorMessage = rootView.findViewById(R.id.errorMessage);
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckoutCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.checkout_credit_card, null, false));
    }

    @NonNull
    public static CheckoutCreditCardBinding bind(@NonNull View rootView) {
        // A root that is not a ScrollView fails here with ClassCastException before any lookup
        // runs.
        return new CheckoutCreditCardBinding((ScrollView) rootView);
    }
}
