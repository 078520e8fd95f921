package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.w1_2;

@SuppressWarnings({"WeakerAccess", "UnusedDeclaration"})
public class RealmCoupon extends RealmObject implements w1_2 {
    private String name;
    private String description;
    private String code;
    private String validUntil;

    public RealmCoupon() {
        // Realm proxy subclasses set up their object context on construction.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String b() {
        return validUntil;
    }

    @Override
    public String k1() {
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
