package com.seltatix.apps.nomnomstock.model.upsell;

import com.google.gson.annotations.SerializedName;

/** The display part of an upsell item; an item without one is not shown. */
public class UpSellDisplayInfo {

    @SerializedName("display_type")
    private UpSellDisplayType displayType;

    public UpSellDisplayType getDisplayType() {
        // Gson reads a missing, null or unrecognised type as null, and that case counts as None.
        return displayType != null ? displayType : UpSellDisplayType.None;
    }
}
