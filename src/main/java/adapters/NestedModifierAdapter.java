package adapters;

import android.app.Activity;

import com.seltatix.NomNomCoreSDK.Models.ProductModifier;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory;
import com.seltatix.apps.nomnomstock.views.orderahead.product.ModifierSelectionState;

import java.util.List;

import recycler.BaseModifierAdapter;

/** Every nested category of a modifier, one after the other, each with its options. */
public class NestedModifierAdapter extends BaseModifierAdapter {

    public NestedModifierAdapter(Activity activity, ModifierSelectionState selectionState, List<ProductModifierCategory> categories) {
        super(activity, selectionState);
        // Rows are built right away, so the adapter has content before it is attached.
        show(categories);
    }

    /** Shows the modifier's categories as they are now. */
    public void updateModifier(ProductModifier modifier) {
        show(modifier.modifierCategories);
    }

    private void show(List<ProductModifierCategory> categories) {
        // Rebuilds every row each time; an empty category list leaves the adapter empty.
        rows.clear();
        for (ProductModifierCategory category : categories) {
            // Each category keeps its own name, without the parent-option prefix the
            // single-category adapters add.
            addCategory(category, category.name, category.getModifiers());
        }
        notifyDataSetChanged();
    }
}
