/*
 * Holds direct references to the views of the modifier screen layout, so callers reach them
 * without repeated lookups. inflate builds the tree with no parent and passes it to bind. bind
 * casts the root, and the constructor then resolves each id once. The summary and done-button
 * blocks are wrapped in their own binding classes rather than exposed as bare views.
 */
package com.mobilaurus.wingstopandroid.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.mobilaurus.wingstopandroid.R;

/** View binding of layout/modifier_category.xml, the layout of both modifier screens. */
public final class ModifierCategoryBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ContentLoadingProgressBar loadingView;
    @NonNull
    public final ModifierSummaryBinding summaryLayout;
    @NonNull
    public final RecyclerView categoriesRecyclerView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ModifierDoneButtonBinding doneButtonLayout;

    private ModifierCategoryBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.loadingView = rootView.findViewById(R.id.loadingView);
        // The included summary block is found by its include id and handed to
        // ModifierSummaryBinding, whose own lookups then search only inside that subtree.
        this.summaryLayout = ModifierSummaryBinding.bind(rootView.findViewById(R.id.summaryLayout));
        this.categoriesRecyclerView = rootView.findViewById(R.id.categoriesRecyclerView);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.doneButtonLayout = ModifierDoneButtonBinding.bind(rootView.findViewById(R.id.doneButtonLayout));
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModifierCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.modifier_category, null, false));
    }

    @NonNull
    public static ModifierCategoryBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException unless the view passed in is a LinearLayout; inflate
        // always passes the modifier_category root.
        return new ModifierCategoryBinding((LinearLayout) rootView);
    }
}
