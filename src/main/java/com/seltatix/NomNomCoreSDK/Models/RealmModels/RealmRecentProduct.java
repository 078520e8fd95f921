/*
 * Records that a product was used, storing only its chainProductId and a caller-supplied lastUsed
 * value in Realm. There are only setters and realmGet$ accessors, so reads go through the
 * accessors.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.Product;

import io.realm.RealmObject;
import io.realm.com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmRecentProductRealmProxyInterface;

public class RealmRecentProduct extends RealmObject implements com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmRecentProductRealmProxyInterface {
    private long chainProductId;
    private long lastUsed;

    public RealmRecentProduct() {
    }

    /**
     * product must be non-null; lastUsed is stored as given, with no unit or clock applied here.
     */
    public RealmRecentProduct(Product product, long lastUsed) {
        this.setChainProductId(product.chainProductId);
        this.setLastUsed(lastUsed);
    }

    public void setChainProductId(long chainProductId) {
        this.chainProductId = chainProductId;
    }

    public void setLastUsed(long lastUsed) {
        this.lastUsed = lastUsed;
    }

    @Override
    public long realmGet$chainProductId() {
        return chainProductId;
    }

    @Override
    public long realmGet$lastUsed() {
        return lastUsed;
    }
}
