/*
 * Fills a summary panel's title and text for one modifier category. It uses the category's
 * selected modifiers together with the quantities held in ModifierSelectionState.
 */
package summary;

import android.text.TextUtils;

import com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierSelected;
import com.seltatix.apps.nomnomstock.views.orderahead.product.ModifierSelectionState;

import java.util.ArrayList;
import java.util.List;

import com.mobilaurus.wingstopandroid.databinding.ModifierSummaryBinding;

/** The panel above a flavour list: how many of the category's choices are made, and which. */
public class SelectionSummary {

    private final ModifierSummaryBinding binding;

    public SelectionSummary(ModifierSummaryBinding binding) {
        this.binding = binding;
    }

    public void update(ProductModifierCategory category, int level, ModifierSelectionState selectionState) {
        // With a positive maxSelects the title reads "level/max", e.g. 2 of 4 shows "2/4";
        // otherwise it is the level alone, "2".
        binding.summaryTitle.setText(category.maxSelects > 0 ? level + "/" + category.maxSelects : String.valueOf(level));
        List<String> names = new ArrayList<>();
        for (ProductModifierSelected selected : category.getSelectedModifiers()) {
            int quantity = selectionState.getQuantity(category, selected.productModifier);
            // Quantities above one get "×n", e.g. "Mild ×2"; names are joined with ", ", and no
            // selections give empty text.
            names.add(quantity > 1 ? selected.productModifier.name + " ×" + quantity : selected.productModifier.name);
        }
        binding.summaryText.setText(TextUtils.join(", ", names));
    }
}
