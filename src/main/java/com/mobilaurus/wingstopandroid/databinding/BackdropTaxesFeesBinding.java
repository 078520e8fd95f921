/*
 * Binds the taxes-and-fees backdrop, a linear container holding a list and a close control.
 * inflate creates the tree and optionally attaches it, then bind resolves the two children by id.
 */
package com.mobilaurus.wingstopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.mobilaurus.wingstopandroid.R;

/** View binding of layout/backdrop_taxes_fees.xml, written by hand in the form the binding generator gives. */
public final class BackdropTaxesFeesBinding {

    private final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final View closeButton;

    private BackdropTaxesFeesBinding(LinearLayout rootView, RecyclerView recyclerView, View closeButton) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.closeButton = closeButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static BackdropTaxesFeesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.backdrop_taxes_fees, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BackdropTaxesFeesBinding bind(View rootView) {
        // The explicit type arguments fix findViewById's generic return type for each field, so
        // any kind of view with that id, not only a button, can serve as closeButton.
        return new BackdropTaxesFeesBinding((LinearLayout) rootView,
                rootView.<RecyclerView>findViewById(R.id.recyclerView),
                rootView.<View>findViewById(R.id.closeButton));
    }
}
