/*
 * Wraps an already inflated summary block, found by ModifierCategoryBinding, exposing its title
 * and body text; bind on an existing view is the only entry point.
 */
package com.mobilaurus.wingstopandroid.databinding;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mobilaurus.wingstopandroid.R;

/** View binding of layout/modifier_summary.xml (included in modifier_category). */
public final class ModifierSummaryBinding {

    @NonNull
    private final View rootView;
    @NonNull
    public final TextView summaryTitle;
    @NonNull
    public final TextView summaryText;

    /**
     * Both lookups are scoped to the included block, so the surrounding screen's views are never
     * returned here.
     */
    private ModifierSummaryBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.summaryTitle = rootView.findViewById(R.id.summaryTitle);
        this.summaryText = rootView.findViewById(R.id.summaryText);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ModifierSummaryBinding bind(@NonNull View rootView) {
        return new ModifierSummaryBinding(rootView);
    }
}
