/*
 * Gson target holding the object under the "nomnom" key, returned as a NomNomBaseProduct by
 * getBaseProduct.
 */
package com.seltatix.apps.nomnomstock.model.upsell.api;

import com.google.gson.annotations.SerializedName;

public final class NomNomProductUpgradeData {

    @SerializedName("nomnom")
    private NomNomBaseProduct baseProduct;

    public final NomNomBaseProduct getBaseProduct() {
        return this.baseProduct;
    }
}
