package metadata;

import com.seltatix.NomNomCoreSDK.Models.ProductMetaData;

/** Menu metadata entries the screens look for as a whole (key and value). */
public final class ProductMetaDataConstants {

    /** A modifier category whose done button shows how many of its choices are made ("n of max"). */
    public static final ProductMetaData SHOW_ITEM_COUNT = new ProductMetaData("show_item_count", "true");

    /**
     * Private, so this class only holds the shared constants.
     */
    private ProductMetaDataConstants() {
    }
}
