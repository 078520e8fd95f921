/*
 * Shows one modifier category through BaseModifierAdapter, under a header that puts the parent
 * option's name before the category's and adds a chosen-of-maximum count when the category caps
 * its selections. showCategory stores the category and parent option, takes the starting count
 * from the category, and rebuilds the rows. setSelectedCount later replaces that count and
 * rebuilds again. Nothing is drawn until showCategory has run, because rebuild reads the stored
 * category.
 */
package adapters;

import android.app.Activity;

import com.seltatix.NomNomCoreSDK.Models.ProductModifier;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory;
import com.seltatix.apps.nomnomstock.views.orderahead.product.ModifierSelectionState;

import recycler.BaseModifierAdapter;

/** The flavours of a flavour category, each with its description button; the header counts the chosen. */
public class FlavorAdapter extends BaseModifierAdapter {

    private ProductModifierCategory category;
    private ProductModifier parentModifier;
    /**
     * The count shown in the header. showCategory takes it from the category, and afterwards only
     * setSelectedCount changes it, so the header shows whatever the caller last reported.
     */
    private int selectedCount;

    public FlavorAdapter(Activity activity, ModifierSelectionState selectionState) {
        super(activity, selectionState);
    }

    public void showCategory(ProductModifierCategory category, ProductModifier parentModifier, ProductModifierCategory parentCategory) {
        this.category = category;
        this.parentModifier = parentModifier;
        selectedCount = category.getSelectedModifierCount();
        rebuild();
    }

    public void setSelectedCount(int count) {
        selectedCount = count;
        // Before the first showCategory there is no category to draw, so the count is only stored
        // and appears at the next rebuild.
        if (category != null) rebuild();
    }

    @Override
    protected boolean showsInfo() {
        return true;
    }

    private void rebuild() {
        // Clearing first makes each rebuild replace the category's rows rather than append a
        // second copy.
        rows.clear();
        String name = parentModifier != null ? parentModifier.name + " – " + category.name : category.name;
        // With maxSelects 3 and two chosen, the header for "Sauces" reads "Sauces (2/3)". When
        // maxSelects is 0 or less, the header is just the name, with no count.
        addCategory(category, category.maxSelects > 0 ? name + " (" + selectedCount + "/" + category.maxSelects + ")" : name, category.getModifiers());
        notifyDataSetChanged();
    }
}
