package com.seltatix.apps.nomnomstock.model.upsell;

import com.google.gson.annotations.SerializedName;

/** One upsell offer: the kind of product it sells and how it is shown. */
public class UpSellDisplayItem {

    @SerializedName("product_type")
    private UpSellProductType productType;

    @SerializedName("info")
    private UpSellDisplayInfo info;

    public UpSellProductType getProductType() {
        // Missing or unrecognised product types count as Other.
        return productType != null ? productType : UpSellProductType.Other;
    }

    public UpSellDisplayInfo getInfo() {
        // A fresh info object has the type None, so an item without info is not shown.
        return info != null ? info : new UpSellDisplayInfo();
    }
}
