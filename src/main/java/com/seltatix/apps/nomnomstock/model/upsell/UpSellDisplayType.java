package com.seltatix.apps.nomnomstock.model.upsell;

import com.google.gson.annotations.SerializedName;

/** How an upsell offer is shown: as one button, in a carousel, or not at all. */
public enum UpSellDisplayType {
    /**
     * The JSON strings are lower case. Any other string reads as null.
     */
    @SerializedName("button") Button,
    @SerializedName("carousel") Carousel,
    @SerializedName("none") None
}
