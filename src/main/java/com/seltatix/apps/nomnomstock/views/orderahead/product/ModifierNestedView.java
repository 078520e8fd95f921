/*
 * Implemented by the nested modifier screen and driven by ModifierNestedPresenter. bindModifiers
 * runs on each load, and updateModifier runs on each change. setDoneEnabled, setCategories and
 * refresh run on every refresh.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.product;

import android.content.Context;

import com.seltatix.NomNomCoreSDK.Models.ProductModifier;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory;

import java.util.List;

/** The screen that edits a modifier with several nested categories. */
public interface ModifierNestedView {

    void showFlavorDescription(FlavorDescription flavorDescription);

    void setDoneEnabled(boolean enabled);

    void bindModifiers(boolean isFlavorCategory, ModifierSelectionState selectionState, List modifiers);

    void refresh();

    /**
     * The presenter passes false for isFlavorCategory.
     */
    void updateModifier(boolean isFlavorCategory, ProductModifier modifier, ProductModifierCategory modifierCategory);

    void openModifier(ProductModifier modifier, ProductModifierCategory modifierCategory);

    void showMessage(String message);

    Context getContext();

    /**
     * Receives "Category: choice, choice" strings.
     */
    void setCategories(List modifiers);
}
