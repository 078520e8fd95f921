/*
 * Binds the custom checkout fields screen, a scroll view with a linear container and a submit
 * button, both found by id in the private constructor.
 */
package com.mobilaurus.wingstopandroid.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.mobilaurus.wingstopandroid.R;

/** View binding of layout/checkout_custom_fields.xml. */
public final class CheckoutCustomFieldsBinding {

    @NonNull
    private final ScrollView rootView;
    /**
     * Because this is a LinearLayout, views added to it with addView are laid out in the order
     * they are inserted.
     */
    @NonNull
    public final LinearLayout fieldsContainer;
    @NonNull
    public final Button submitButton;

    private CheckoutCustomFieldsBinding(@NonNull ScrollView rootView) {
        this.rootView = rootView;
        fieldsContainer = rootView.findViewById(R.id.fieldsContainer);
        submitButton = rootView.findViewById(R.id.submitButton);
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckoutCustomFieldsBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent leaves the root without parent-derived layout params until it is
        // attached.
        return bind(inflater.inflate(R.layout.checkout_custom_fields, null, false));
    }

    @NonNull
    public static CheckoutCustomFieldsBinding bind(@NonNull View rootView) {
        return new CheckoutCustomFieldsBinding((ScrollView) rootView);
    }
}
