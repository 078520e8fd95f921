/*
 * Stores one loyalty account transaction as a Realm object that can link to a RealmStoreValueCard
 * and a RealmLoyaltyRedemption. The class defines only realmGet$ accessors, each returning one
 * field. It has no public getters, setters or conversion to a plain model, so callers read values
 * through those accessors.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmLoyaltyTransactionRealmProxyInterface;

import java.util.Date;

public class RealmLoyaltyTransaction extends RealmObject implements com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmLoyaltyTransactionRealmProxyInterface {
    private Date createdAt;

    private double amount;

    private String currency;

    private String reference;

    private String title;

    private String description;

    private String note;

    /**
     * True while the transaction is still pending. It defaults to false on a new instance.
     */
    private boolean pending;

    /**
     * Both of these links to other Realm objects may be null, and their accessors return the
     * linked Realm objects themselves.
     */
    private RealmStoreValueCard storeValueCard;

    private RealmLoyaltyRedemption redemption;

    /**
     * When the instance is a RealmObjectProxy, its Realm object context is injected before
     * anything else happens. On a plain instance every field keeps its Java default: null, 0 or
     * false.
     */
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
    public Date realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public double realmGet$amount() {
        return amount;
    }

    @Override
    public String realmGet$currency() {
        return currency;
    }

    @Override
    public String realmGet$reference() {
        return reference;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$note() {
        return note;
    }

    @Override
    public boolean realmGet$pending() {
        return pending;
    }

    @Override
    public RealmStoreValueCard realmGet$storeValueCard() {
        return storeValueCard;
    }

    @Override
    public RealmLoyaltyRedemption realmGet$redemption() {
        return redemption;
    }
}
