/*
 * Represents one modifier the user picked for a product, with how many of it.
 * commaSeparatedModifiersNames turns a list of picks into a single display string, and equals
 * treats two picks as the same when their modifiers are equal. It is both a Parceler model and
 * Serializable.
 */
package com.seltatix.NomNomCoreSDK.Models;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

@org.parceler.Parcel
public class ProductModifierSelected implements java.io.Serializable {

    public ProductModifier productModifier;
    public int quantity;

    public ProductModifierSelected() {
    }

    public ProductModifierSelected(ProductModifier productModifier, int quantity) {
        this.productModifier = productModifier;
        this.quantity = quantity;
    }

    /**
     * Builds each name, adding " (xN)" when quantity is above 1, then drops names that contain
     * "none" in any case and joins the rest. For example, Cheese with quantity 2 and None with
     * quantity 1 give "Cheese (x2)". An empty list, or one where every name is filtered out, gives
     * "".
     */
    public static String commaSeparatedModifiersNames(final java.util.List<ProductModifierSelected> modifiersSelected) {
        int count = modifiersSelected.size();
        String[] itemNames = new String[count];
        for (int i = 0; i < count; i++) {
            ProductModifierSelected modifierSelected = modifiersSelected.get(i);
            if (modifierSelected.quantity > 1) {
                itemNames[i] = modifierSelected.productModifier.name + " (x" + modifierSelected.quantity + ")";

            } else {
                itemNames[i] = modifierSelected.productModifier.name;

            }
        }
        // Leave out "none" modifiers
        List<String> strings = rx.Observable.from(itemNames).filter(new Func1<String, Boolean>() {
            @Override
            public Boolean call(String s) {
                // The match looks for the substring anywhere in the lower-cased name, not only for
                // an exact "none".
                return !s.toLowerCase().contains("none");
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<String>());
        if (strings.size() > 0) {
            return android.text.TextUtils.join(", ", strings);
        }
        return "";
    }

    @Override
    public String toString() {
        // Only the modifier is printed; quantity does not appear.
        return "ProductModifierSelected ( " + productModifier.toString() + " )";
    }

    @Override
    public boolean equals(Object obj) {

        if (obj instanceof ProductModifierSelected) {
            ProductModifierSelected modifiersSelected = (ProductModifierSelected) obj;
            // Quantity is ignored, so picks of the same modifier in different amounts compare
            // equal.
            return modifiersSelected.productModifier.equals(productModifier);
        }

        return false;
    }
}
