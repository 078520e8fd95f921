package com.seltatix.apps.nomnomstock.model.upsell.api;

import com.seltatix.NomNomCoreSDK.Models.Product;

import j6.c_2;

import java.util.List;

/**
 * Adds its own id and metadata to Product. buildProduct copies them into productId and
 * metaDataList.
 */
public final class NomNomParentProduct extends Product {

    @c_2("nomnom")
    private NomNomBaseProduct baseProduct;

    @c_2("id")
    private long id;

    @c_2("metadata")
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
