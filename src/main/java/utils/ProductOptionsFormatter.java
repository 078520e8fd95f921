/*
 * Builds one display line for an ordered product. A null choice list, a null choice name or empty
 * instructions add nothing, so a product with none of them gives an empty string.
 */
package utils;
import android.content.Context;

import com.seltatix.NomNomCoreSDK.Models.OrderChoice;
import com.seltatix.NomNomCoreSDK.Models.OrderProduct;

import java.util.ArrayList;
import java.util.List;

/** A product's chosen options, "none" left out, then its special instructions, joined by the separator. */
public final class ProductOptionsFormatter {

    private ProductOptionsFormatter() {
    }

    public static String format(Context context, OrderProduct product, String separator) {
        List<String> parts = new ArrayList<>();
        if (product.choices != null) {
            for (OrderChoice choice : product.choices) {
                // Example: choices Ranch, None and Extra Sauce with separator ", " give "Ranch,
                // Extra Sauce", since "none" is matched in any letter case.
                if (choice.name != null && !choice.name.equalsIgnoreCase("none")) parts.add(choice.name);
            }
        }
        if (product.specialInstructions != null && !product.specialInstructions.isEmpty()) {
            parts.add(product.specialInstructions);
        }
        return String.join(separator, parts);
    }
}
