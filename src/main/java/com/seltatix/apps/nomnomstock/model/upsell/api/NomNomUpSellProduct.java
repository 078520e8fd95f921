package com.seltatix.apps.nomnomstock.model.upsell.api;

import com.seltatix.NomNomCoreSDK.Models.Product;

import j6.c_2;

import java.util.List;

import org.parceler.Parcel;

/**
 * The id and metadata here are separate from Product.productId and Product.metaDataList until
 * something copies them.
 */
@Parcel
public final class NomNomUpSellProduct extends Product {

    @c_2("id")
    private long id;

    @c_2("metadata")
    private List<NomNomMetaData> metadata;

    public final List<NomNomMetaData> getMetadata() {
        return this.metadata;
    }

    public final long getId() {
        return this.id;
    }
}
