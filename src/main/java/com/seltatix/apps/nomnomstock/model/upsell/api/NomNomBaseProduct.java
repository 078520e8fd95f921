package com.seltatix.apps.nomnomstock.model.upsell.api;

import com.seltatix.NomNomCoreSDK.Models.ProductMetaData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Gson-style model whose "product" and "upsell" keys map to the fields below. Either may be null
 * when the key is absent.
 */
public final class NomNomBaseProduct {

    @SerializedName("product")
    private NomNomParentProduct product;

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
        ArrayList arrayList;
        NomNomParentProduct nomNomParentProduct = this.product;
        if (nomNomParentProduct != null) {
            nomNomParentProduct.productId = nomNomParentProduct.getId();
            List<NomNomMetaData> metadata = nomNomParentProduct.getMetadata();
            if (metadata != null) {
                List<NomNomMetaData> mutableList = metadata;
                // Presizes the list from the metadata; the list still grows if the estimate is
                // small.
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(mutableList, 10));
                for (NomNomMetaData nomNomMetaData : mutableList) {
                    String key = nomNomMetaData.key;
                    Object value = nomNomMetaData.getValue();
                    String obj = value != null ? value.toString() : null;
                    if (obj == null) {
                        obj = "";
                    }
                    arrayList2.add(new ProductMetaData(key, obj));
                }
                arrayList = arrayList2;
            } else {
                arrayList = null;
            }
            nomNomParentProduct.metaDataList = arrayList;
            return nomNomParentProduct;
        }
        return null;
    }
}
