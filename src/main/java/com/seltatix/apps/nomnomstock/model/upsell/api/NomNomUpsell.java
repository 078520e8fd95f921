package com.seltatix.apps.nomnomstock.model.upsell.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** An item of a product's "upsell" list: a group of products offered with it. */
public final class NomNomUpsell {

    /**
     * This stays 0 when the JSON has no id.
     */
    @SerializedName("id")
    private long id;

    @SerializedName("products")
    private List<NomNomUpSellProduct> products;

    public long getId() {
        return id;
    }

    /**
     * This is null when the JSON has no products. Unlike the display models, no default is given.
     */
    public List<NomNomUpSellProduct> getProducts() {
        return products;
    }
}
