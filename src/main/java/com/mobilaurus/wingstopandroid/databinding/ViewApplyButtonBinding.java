/*
 * Wraps an already inflated apply-button block and exposes its clickable container; bind on an
 * existing view is the only entry point.
 */
package com.mobilaurus.wingstopandroid.databinding;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.mobilaurus.wingstopandroid.R;

/** View binding of layout/view_apply_button.xml. */
public final class ViewApplyButtonBinding {

    @NonNull
    private final View rootView;
    @NonNull
    public final LinearLayout applyButton;

    private ViewApplyButtonBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // The apply control is a LinearLayout, not a Button, found somewhere inside the root the
        // caller passes.
        applyButton = rootView.findViewById(R.id.applyButton);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewApplyButtonBinding bind(@NonNull View rootView) {
        return new ViewApplyButtonBinding(rootView);
    }
}
