/*
 * Gets its FlavorDescription through fragment arguments rather than a field, so a recreated dialog
 * shows the same flavour. onCreateDialog builds an alert with the flavour name as title and an OK
 * button with no listener.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.product;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** Shows a flavour's description and calories. */
public class ProductFlavorDescriptionDialog extends DialogFragment {

    private static final String FLAVOR = "ProductFlavorDescriptionDialog.flavor";

    public static ProductFlavorDescriptionDialog newInstance(FlavorDescription flavorDescription) {
        Bundle args = new Bundle();
        args.putSerializable(FLAVOR, flavorDescription);
        ProductFlavorDescriptionDialog dialog = new ProductFlavorDescriptionDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FlavorDescription flavor = (FlavorDescription) requireArguments().getSerializable(FLAVOR);
        String message = flavor.description;
        // Description "Hot" with calories "90" gives "Hot\n90". Calories with no description gives
        // just the calories. No calories leaves the description alone.
        if (!TextUtils.isEmpty(flavor.calories)) {
            message = TextUtils.isEmpty(message) ? flavor.calories : message + "\n" + flavor.calories;
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(flavor.name)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
