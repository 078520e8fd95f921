/*
 * Wraps an already inflated done-button block, found by ModifierCategoryBinding, and exposes its
 * clickable container and two text lines. With no inflate method, bind on an existing view is the
 * only entry point.
 */
package com.mobilaurus.wingstopandroid.databinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mobilaurus.wingstopandroid.R;

/** View binding of layout/modifier_done_button.xml (included in modifier_category). */
public final class ModifierDoneButtonBinding {

    @NonNull
    private final View rootView;
    @NonNull
    public final ViewGroup button;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;

    /**
     * Lookups search only rootView's subtree, so views with the same ids elsewhere on the screen
     * are not picked up.
     */
    private ModifierDoneButtonBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.button = rootView.findViewById(R.id.button);
        this.title = rootView.findViewById(R.id.title);
        this.subtitle = rootView.findViewById(R.id.subtitle);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ModifierDoneButtonBinding bind(@NonNull View rootView) {
        return new ModifierDoneButtonBinding(rootView);
    }
}
