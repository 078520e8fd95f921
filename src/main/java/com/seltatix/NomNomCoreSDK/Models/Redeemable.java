/*
 * Realm-stored reward item with a code, category, cost, name, description, quantity and image URL.
 * Realm reads and writes the values through the realmGet$ methods of the proxy interface the class
 * implements, and the constructor hooks a proxy instance into its object context.
 */
package com.seltatix.NomNomCoreSDK.Models;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_seltatix_NomNomCoreSDK_Models_RedeemableRealmProxyInterface;

/**
 * The class extends RealmObject and implements the Realm proxy interface, so its fields are
 * reached through the realmGet$ accessors.
 */
public class Redeemable extends RealmObject implements com_seltatix_NomNomCoreSDK_Models_RedeemableRealmProxyInterface {
    private String code;
    private String category;
    private long cost;
    private String name;
    private String description;
    private int quantity;
    private String imageUrl;

    public Redeemable() {
        // Runs only when the instance is a RealmObjectProxy.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public long realmGet$cost() {
        return cost;
    }

    @Override
    public String realmGet$category() {
        return category;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public int realmGet$quantity() {
        return quantity;
    }
}
