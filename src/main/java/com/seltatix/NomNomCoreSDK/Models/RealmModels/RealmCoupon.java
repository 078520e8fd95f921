/*
 * Holds a coupon's name, description, code and validUntil text as a Realm object with four string
 * fields. They are exposed only through the realmGet$ accessors of its Realm proxy interface, and
 * the class has no setters or conversion methods.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmCouponRealmProxyInterface;

@SuppressWarnings({"WeakerAccess", "UnusedDeclaration"})
public class RealmCoupon extends RealmObject implements com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmCouponRealmProxyInterface {
    private String name;
    private String description;
    private String code;
    private String validUntil;

    // Injects the object context only for an instance of a Realm proxy subclass.
    public RealmCoupon() {
        // Realm proxy subclasses set up their object context on construction.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$validUntil() {
        return validUntil;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$name() {
        return name;
    }
}
