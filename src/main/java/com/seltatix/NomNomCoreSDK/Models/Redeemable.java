package com.seltatix.NomNomCoreSDK.Models;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.u4_2;

/**
 * Realm-backed reward entry. Field access goes through the overridden accessor methods.
 */
public class Redeemable extends RealmObject implements u4_2 {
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
    public String t() {
        return code;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public long m() {
        return cost;
    }

    @Override
    public String h() {
        return category;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String d() {
        return imageUrl;
    }

    @Override
    public int p() {
        // quantity is an int, while cost is a long.
        return quantity;
    }
}
