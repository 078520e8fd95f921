/*
 * Gson maps a JSON object with "product" and "upsell" keys into a parent product and its upsell
 * list. buildProduct then moves the parent's raw id and metadata into the fields it inherits from
 * Product, so the result can be used where a core Product is expected.
 */
package com.seltatix.apps.nomnomstock.model.upsell.api;

import com.seltatix.NomNomCoreSDK.Models.ProductMetaData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class NomNomBaseProduct {

    @SerializedName("product")
    private NomNomParentProduct product;

    /**
     * The JSON key is the singular "upsell" although the field holds a list; Gson leaves it null
     * when the key is absent.
     */
    @SerializedName("upsell")
    private List<NomNomUpsell> upsells;

    public final NomNomParentProduct getProduct() {
        return this.product;
    }

    public final List<NomNomUpsell> getUpsells() {
        return this.upsells;
    }

    // Copies the id and the metadata of the parent product into the core Product fields.
    public final NomNomParentProduct buildProduct() {
        ArrayList<ProductMetaData> metaDataList;
        NomNomParentProduct parentProduct = this.product;
        // Changes and returns the same parent object rather than a copy; with no "product" value
        // the method returns null and nothing is set.
        if (parentProduct != null) {
            parentProduct.productId = parentProduct.getId();
            List<NomNomMetaData> metadata = parentProduct.getMetadata();
            if (metadata != null) {
                // Presized to one entry per metadata item.
                metaDataList = new ArrayList<>(metadata.size());
                for (NomNomMetaData entry : metadata) {
                    Object value = entry.getValue();
                    // A null value becomes "" and any other value its toString, so an entry with
                    // key "size" and value "large" becomes ProductMetaData("size", "large").
                    String text = value != null ? value.toString() : null;
                    if (text == null) {
                        text = "";
                    }
                    metaDataList.add(new ProductMetaData(entry.key, text));
                }
            } else {
                // A missing metadata list leaves metaDataList null rather than empty.
                metaDataList = null;
            }
            parentProduct.metaDataList = metaDataList;
            return parentProduct;
        }
        return null;
    }
}
