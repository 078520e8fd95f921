/*
 * Keeps no selections itself. isSelected and getQuantity read the category passed in, matching
 * options by modifierId, and the click methods only forward to the listener given at construction.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.product;

import com.seltatix.NomNomCoreSDK.Models.ProductModifier;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierSelected;

/**
 * What the lists of a modifier screen show as chosen, and where their taps go: the presenter that
 * edits the selections.
 */
public class ModifierSelectionState {

    public interface Listener {
        void onModifierClicked(ProductModifierCategory category, ProductModifier modifier);

        void onFlavorInfoClicked(ProductModifier modifier);
    }

    private final Listener listener;

    public ModifierSelectionState(Listener listener) {
        this.listener = listener;
    }

    public boolean isSelected(ProductModifierCategory category, ProductModifier modifier) {
        // Id match means a different object with the same modifierId counts as selected.
        return category.getSelectedModifierWithId(modifier.modifierId) != null;
    }

    public int getQuantity(ProductModifierCategory category, ProductModifier modifier) {
        ProductModifierSelected selected = category.getSelectedModifierWithId(modifier.modifierId);
        // An unselected option reports quantity 0.
        return selected != null ? selected.quantity : 0;
    }

    public void onModifierClicked(ProductModifierCategory category, ProductModifier modifier) {
        listener.onModifierClicked(category, modifier);
    }

    public void onFlavorInfoClicked(ProductModifier modifier) {
        listener.onFlavorInfoClicked(modifier);
    }
}
