package com.seltatix.apps.nomnomstock.views.orderahead.product;

import com.seltatix.NomNomCoreSDK.Models.ProductModifier;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits the nested categories of one modifier. The modifier it was first loaded with stays the one
 * edited while the screen lives.
 */
public class ModifierNestedPresenter implements ModifierSelectionState.Listener {

    /** True once the user changed a selection here or in a deeper screen. */
    public boolean hasChanges;

    private final ModifierSelectionState selectionState = new ModifierSelectionState(this);
    private ModifierNestedView view;
    private ProductModifier modifier;
    private ProductModifierCategory category;

    public void attachView(ModifierNestedView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void load(ProductModifier launchedModifier, ProductModifierCategory modifierCategory) {
        if (modifier == null || modifier.modifierId != launchedModifier.modifierId) {
            modifier = launchedModifier;
            category = modifierCategory;
        }
        view.bindModifiers(false, selectionState, modifier.modifierCategories);
        refresh();
    }

    @Override
    public void onModifierClicked(ProductModifierCategory clicked, ProductModifier option) {
        boolean wasSelected = selectionState.isSelected(clicked, option);
        clicked.updateSelectedModifier(option);
        hasChanges = true;
        if (view == null) return;
        view.updateModifier(false, modifier, category);
        refresh();
        if (!wasSelected && selectionState.isSelected(clicked, option) && ModifierCategoryPresenter.hasNestedCategories(option)) {
            view.openModifier(option, clicked);
        }
    }

    @Override
    public void onFlavorInfoClicked(ProductModifier option) {
        if (view != null) view.showFlavorDescription(new FlavorDescription(option));
    }

    public boolean isValid() {
        return firstIncomplete() == null;
    }

    public String getErrorMessage() {
        return ModifierCategoryPresenter.errorMessage(view.getContext(), firstIncomplete());
    }

    public ProductModifier getModifier() {
        return modifier;
    }

    /** Takes the nested selections of one of this modifier's options, edited on a deeper screen. */
    public void setModifier(ProductModifier option) {
        for (ProductModifierCategory nested : modifier.modifierCategories) {
            ProductModifier own = nested.findModifierById(option.modifierId);
            if (own == null) continue;
            nested.updateNestedSelections(option);
            if (!selectionState.isSelected(nested, own)) nested.updateSelectedModifier(own);
            hasChanges = true;
        }
        if (view == null) return;
        view.updateModifier(false, modifier, category);
        refresh();
    }

    private ProductModifierCategory firstIncomplete() {
        for (ProductModifierCategory nested : modifier.modifierCategories) {
            ProductModifierCategory incomplete = ModifierCategoryPresenter.firstIncomplete(nested);
            if (incomplete != null) return incomplete;
        }
        return null;
    }

    private void refresh() {
        if (view == null) return;
        view.setDoneEnabled(isValid());
        List<String> lines = new ArrayList<>();
        for (ProductModifierCategory nested : modifier.modifierCategories) {
            lines.addAll(ModifierCategoryPresenter.nestedChoices(nested));
        }
        view.setCategories(lines);
        view.refresh();
    }
}
