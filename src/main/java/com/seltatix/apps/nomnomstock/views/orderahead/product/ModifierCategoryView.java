/*
 * Implemented by the category screen and driven by ModifierCategoryPresenter. load calls
 * bindModifiers, showCategoryContent, one of the two CTA methods and hideLoading. After each
 * change, refresh calls updateDoneButton, setSelectedCount, refreshSummary and setCategories.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.product;

import android.content.Context;

import com.seltatix.NomNomCoreSDK.Models.ProductModifier;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory;

import java.util.List;

/** The screen where the options or flavours of one modifier category are chosen. */
public interface ModifierCategoryView {

    void bindModifiers(boolean isFlavorCategory, ModifierSelectionState selectionState, List modifiers);

    /**
     * enabled comes from the recursive validity check, maximum from the category's maxSelects.
     */
    void updateDoneButton(boolean enabled, int selectedCount, int maximum);

    /**
     * level receives the selected option count.
     */
    void refreshSummary(ProductModifierCategory category, int level, ModifierSelectionState selectionState);

    void showCategoryContent(boolean isFlavorCategory, ProductModifierCategory category);

    void showFlavorDescription(FlavorDescription flavorDescription);

    void setSelectedCount(int count);

    void openModifier(ProductModifier modifier, ProductModifierCategory parentCategory);

    void openCategoryForModifier(ProductModifier modifier, ProductModifierCategory parentCategory);

    void showFlavorsCta();

    void showCategoryCta();

    void showMessage(String message);

    Context getContext();

    void hideLoading();

    /**
     * Receives the "Option: choice, choice" strings.
     */
    void setCategories(List categories);
}
