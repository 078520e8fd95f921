/*
 * Holds a redeemable item's name, description, image URL, category and validUntil text as a Realm
 * object. The values are readable only through the realmGet$ accessors of its Realm proxy
 * interface, and the class declares no setters, so nothing in it writes the five fields.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmBaseRedeemableRealmProxyInterface;

@SuppressWarnings({"WeakerAccess", "UnusedDeclaration"})
public class RealmBaseRedeemable extends RealmObject implements com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmBaseRedeemableRealmProxyInterface {
    private String name;
    private String description;
    private String imageUrl;
    private String category;
    private String validUntil;

    // Context injection runs only when the instance is a Realm proxy subclass.
    public RealmBaseRedeemable() {
        // Realm proxy subclasses set up their object context on construction.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public String realmGet$validUntil() {
        return validUntil;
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
    public String realmGet$name() {
        return name;
    }
}
