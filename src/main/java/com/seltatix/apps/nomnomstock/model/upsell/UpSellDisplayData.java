package com.seltatix.apps.nomnomstock.model.upsell;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** The upsell offers of a product, in the order they are offered. */
public class UpSellDisplayData {

    @SerializedName("items")
    private List<UpSellDisplayItem> items = new ArrayList<>();

    public List<UpSellDisplayItem> getItems() {
        // An explicit JSON null leaves the field null. The empty list returned then is new on each
        // call, so additions to it are lost.
        return items != null ? items : new ArrayList<>();
    }
}
