package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.u2_2;

import java.util.Date;

/**
 * Realm record of one loyalty transaction; it may link to a store value card, a redemption, or
 * both.
 */
public class RealmLoyaltyTransaction extends RealmObject implements u2_2 {
    private Date createdAt;

    private double amount;

    private String currency;

    private String reference;

    private String title;

    private String description;

    private String note;

    private boolean pending;

    private RealmStoreValueCard storeValueCard;

    private RealmLoyaltyRedemption redemption;

    public RealmLoyaltyTransaction() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public Date v2() {
        return createdAt;
    }

    @Override
    public double V() {
        return amount;
    }

    @Override
    public String m0() {
        return currency;
    }

    @Override
    public String Z1() {
        return reference;
    }

    @Override
    public String T2() {
        return title;
    }

    @Override
    public String I() {
        return note;
    }

    @Override
    public boolean Q() {
        return pending;
    }

    @Override
    public RealmStoreValueCard f3() {
        return storeValueCard;
    }

    @Override
    public RealmLoyaltyRedemption v() {
        return redemption;
    }
}
