package com.seltatix.apps.nomnomstock.model.upsell.api;

import j6.c_2;

/**
 * Wraps the "nomnom" key of the response.
 */
public final class NomNomProductUpgradeData {

    @c_2("nomnom")
    private NomNomBaseProduct baseProduct;

    public final NomNomBaseProduct getBaseProduct() {
        return this.baseProduct;
    }
}
