package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.q1_2;

@SuppressWarnings({"WeakerAccess", "UnusedDeclaration"})
public class RealmBaseRedeemable extends RealmObject implements q1_2 {
    private String name;
    private String description;
    private String imageUrl;
    private String category;
    private String validUntil;

    public RealmBaseRedeemable() {
        // Realm proxy subclasses set up their object context on construction.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String b() {
        return imageUrl;
    }

    @Override
    public String d() {
        // Returns the expiry as a String, unparsed.
        return validUntil;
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
    public String realmGet$name() {
        return name;
    }
}
