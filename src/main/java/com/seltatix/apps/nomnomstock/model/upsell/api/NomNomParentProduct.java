/*
 * Product subclass that Gson fills from JSON, adding a raw "id", a "metadata" list and a "nomnom"
 * object holding a NomNomBaseProduct. NomNomBaseProduct.buildProduct copies the id and metadata
 * into the inherited productId and metaDataList.
 */
package com.seltatix.apps.nomnomstock.model.upsell.api;

import com.seltatix.NomNomCoreSDK.Models.Product;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class NomNomParentProduct extends Product {

    @SerializedName("nomnom")
    private NomNomBaseProduct baseProduct;

    @SerializedName("id")
    private long id;

    @SerializedName("metadata")
    private List<NomNomMetaData> metadata;

    public final NomNomBaseProduct getBaseProduct() {
        return this.baseProduct;
    }

    public final long getId() {
        return this.id;
    }

    public final List<NomNomMetaData> getMetadata() {
        return this.metadata;
    }
}
