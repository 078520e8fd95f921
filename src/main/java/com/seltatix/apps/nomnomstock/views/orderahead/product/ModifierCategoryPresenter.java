/*
 * The screen attaches a view, then calls load. selectionState routes list taps to
 * onModifierClicked, which changes the category in place, sets hasChanges and refreshes. Newly
 * selecting an option with nested categories opens a child screen: a category screen for add-ons,
 * the nested screen otherwise. The child's result returns through setModifierAndCategory then
 * applySelections, or through setModifier. refresh recomputes done state, count, summary and
 * nested lines from the category each time. The static helpers are also used by the nested
 * presenter and the product screen.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.product;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.NomNomCoreSDK.Models.ProductMetaData;
import com.seltatix.NomNomCoreSDK.Models.ProductModifier;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierSelected;

import java.util.ArrayList;
import java.util.List;

import analytics.Analytics;
import metadata.MetaDataHelper;

/**
 * Edits the selections of one modifier category. The category it was first loaded with stays the
 * one edited while the screen lives, so results from child screens and later starts keep them.
 */
public class ModifierCategoryPresenter implements ModifierSelectionState.Listener {

    /** True once the user changed a selection here or in a child screen. */
    public boolean hasChanges;

    /**
     * Built with this presenter as listener and handed to the view in load, so the lists read
     * selection through it and send taps here.
     */
    private final ModifierSelectionState selectionState = new ModifierSelectionState(this);
    /**
     * Null after detachView; refresh and the click handlers check it, but load and getErrorMessage
     * need a view attached.
     */
    private ModifierCategoryView view;
    private ProductModifierCategory category;
    private boolean isAddOn;
    /**
     * Holds a child screen's result until applySelections, which needs setModifierAndCategory to
     * have run first.
     */
    private ProductModifier resultModifier;
    private ProductModifierCategory resultCategory;

    public void attachView(ModifierCategoryView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void load(ProductModifierCategory modifierCategory, Analytics tracker, boolean isAddOn) {
        // Matched by id: a repeated load with the same id keeps the held category and its edits,
        // and the category is tracked only when it changes. Loading id 12 twice tracks once;
        // loading 13 next replaces it and tracks again.
        if (category == null || category.modifierCategoryId != modifierCategory.modifierCategoryId) {
            category = modifierCategory;
            tracker.trackModifierCategory(category.name);
        }
        this.isAddOn = isAddOn;
        boolean flavor = isFlavorCategory(category);
        view.bindModifiers(flavor, selectionState, category.getModifiers());
        view.showCategoryContent(flavor, category);
        if (flavor) {
            view.showFlavorsCta();
        } else {
            view.showCategoryCta();
        }
        view.hideLoading();
        refresh();
    }

    @Override
    public void onModifierClicked(ProductModifierCategory clicked, ProductModifier modifier) {
        // Read before the change so a child screen opens only on a fresh selection, not on
        // deselecting or re-tapping.
        boolean wasSelected = selectionState.isSelected(clicked, modifier);
        clicked.updateSelectedModifier(modifier);
        hasChanges = true;
        refresh();
        if (!wasSelected && selectionState.isSelected(clicked, modifier) && hasNestedCategories(modifier) && view != null) {
            if (isAddOn) {
                view.openCategoryForModifier(modifier, clicked);
            } else {
                view.openModifier(modifier, clicked);
            }
        }
    }

    @Override
    public void onFlavorInfoClicked(ProductModifier modifier) {
        if (view != null) view.showFlavorDescription(new FlavorDescription(modifier));
    }

    public boolean isValid() {
        // Recursive, so required choices under chosen options count too.
        return category.areAllRequiredModifiersSelectedRecurse();
    }

    public String getErrorMessage() {
        // When nothing is incomplete, errorMessage returns an empty string.
        return errorMessage(view.getContext(), firstIncomplete(category));
    }

    public ProductModifierCategory getSelectedCategory() {
        return category;
    }

    /** Keeps a child screen's result: the category it edited under one of this category's options. */
    public void setModifierAndCategory(ProductModifier modifier, ProductModifierCategory modifierCategory) {
        resultModifier = modifier;
        resultCategory = modifierCategory;
    }

    /** Puts the kept result under its option here, which is then selected. */
    public void applySelections() {
        // Looked up by id, so an option object returned from the child still matches its entry
        // here. An unknown id applies nothing and leaves hasChanges as it was.
        ProductModifier own = category.findModifierById(resultModifier.modifierId);
        if (own == null) return;
        if (own.modifierCategories != null) {
            // indexOf uses the categories' equals; with no match (-1) the old nested category
            // stays, but the option is still selected below.
            int index = own.modifierCategories.indexOf(resultCategory);
            if (index != -1) own.modifierCategories.set(index, resultCategory);
        }
        select(own);
    }

    /** Takes the nested selections of an option edited on the nested screen. */
    public void setModifier(ProductModifier modifier) {
        ProductModifier own = category.findModifierById(modifier.modifierId);
        if (own == null) return;
        category.updateNestedSelections(modifier);
        select(own);
    }

    private void select(ProductModifier own) {
        // Calls updateSelectedModifier only when the option is not yet chosen, so an already
        // chosen option stays chosen.
        if (!selectionState.isSelected(category, own)) category.updateSelectedModifier(own);
        hasChanges = true;
        refresh();
    }

    private void refresh() {
        if (view == null) return;
        int count = category.getSelectedModifierCount();
        view.updateDoneButton(isValid(), count, category.maxSelects);
        view.setSelectedCount(count);
        view.refreshSummary(category, count, selectionState);
        view.setCategories(nestedChoices(category));
    }

    static boolean isFlavorCategory(ProductModifierCategory category) {
        ProductMetaData flavor = MetaDataHelper.findByKey("flavor", category.metaDataList);
        // Only the exact string "true" counts; missing metadata, "TRUE" or any other value gives
        // false.
        return flavor != null && "true".equals(flavor.val);
    }

    static boolean hasNestedCategories(ProductModifier modifier) {
        // A null and an empty list both mean there is no child screen to open.
        return modifier.modifierCategories != null && !modifier.modifierCategories.isEmpty();
    }

    /** The first category, this one or one under a chosen option, whose required choices are missing. */
    static ProductModifierCategory firstIncomplete(ProductModifierCategory category) {
        // Depth-first: this category, then the chosen options in order and their nested categories
        // in list order. Categories under unchosen options are never checked.
        if (!category.areAllRequiredModifiersSelected()) return category;
        for (ProductModifierSelected selected : category.getSelectedModifiers()) {
            if (selected.productModifier.modifierCategories == null) continue;
            for (ProductModifierCategory nested : selected.productModifier.modifierCategories) {
                ProductModifierCategory incomplete = firstIncomplete(nested);
                if (incomplete != null) return incomplete;
            }
        }
        return null;
    }

    static String errorMessage(android.content.Context context, ProductModifierCategory incomplete) {
        if (incomplete == null) return "";
        // A mandatory category reports at least 1: mandatory with minSelects 0 gives 1, optional
        // with minSelects 2 gives 2.
        int minimum = incomplete.isMandatory ? Math.max(1, incomplete.minSelects) : incomplete.minSelects;
        return context.getString(R.string.productModifierRequired, minimum, incomplete.name);
    }

    /** One line per chosen option with nested choices: "Option: choice, choice". */
    static List<String> nestedChoices(ProductModifierCategory category) {
        List<String> lines = new ArrayList<>();
        for (ProductModifierSelected selected : category.getSelectedModifiers()) {
            List<String> names = selected.productModifier.getSelectedModiferStrings();
            // Options with no nested selections add no line, e.g. "Option: a, b" appears only when
            // a or b is chosen.
            if (!names.isEmpty()) lines.add(selected.productModifier.name + ": " + android.text.TextUtils.join(", ", names));
        }
        return lines;
    }
}
