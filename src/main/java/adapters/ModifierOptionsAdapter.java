package adapters;

import android.app.Activity;

import com.seltatix.NomNomCoreSDK.Models.ProductModifier;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory;
import com.seltatix.apps.nomnomstock.views.orderahead.product.ModifierSelectionState;

import java.util.List;

import recycler.BaseModifierAdapter;

/** The options of one category, chosen by tapping them. */
public class ModifierOptionsAdapter extends BaseModifierAdapter {

    /**
     * Fixed at construction: showCategory takes its title from the category but never its options.
     */
    private final List<ProductModifier> modifiers;

    public ModifierOptionsAdapter(Activity activity, ModifierSelectionState selectionState, List<ProductModifier> modifiers) {
        super(activity, selectionState);
        this.modifiers = modifiers;
    }

    /** Shows the options under the category's name (after the parent option's, for a nested category). */
    public void showCategory(ProductModifierCategory category, ProductModifier parentModifier, ProductModifierCategory parentCategory) {
        // Clearing first makes showing another category replace the rows rather than append to
        // them.
        rows.clear();
        addCategory(category, parentModifier != null ? parentModifier.name + " – " + category.name : category.name, modifiers);
        notifyDataSetChanged();
    }
}
