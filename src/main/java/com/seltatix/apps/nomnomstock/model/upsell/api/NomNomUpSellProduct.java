/*
 * Product subclass that Gson fills with its own "id" and "metadata". @Parcel pairs it with
 * NomNomUpSellProduct$$Parcelable, which reaches these private fields by name.
 */
package com.seltatix.apps.nomnomstock.model.upsell.api;

import com.seltatix.NomNomCoreSDK.Models.Product;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public final class NomNomUpSellProduct extends Product {

    @SerializedName("id")
    private long id;

    @SerializedName("metadata")
    private List<NomNomMetaData> metadata;

    public final List<NomNomMetaData> getMetadata() {
        return this.metadata;
    }

    public final long getId() {
        return this.id;
    }
}
