/*
 * Holds a postal address as a Realm object with seven string fields, each read through its
 * realmGet$ accessor from the Realm proxy interface. The class declares no setters or conversion
 * methods, so nothing in it writes these fields. A managed Realm proxy subclass overrides the
 * accessors to read the stored row in place of the plain Java fields.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmAddressRealmProxyInterface;

@SuppressWarnings({"WeakerAccess", "UnusedDeclaration"})
public class RealmAddress extends RealmObject implements com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmAddressRealmProxyInterface {
    private String building;
    private String street;
    private String city;
    private String zipCode;
    private String region;
    private String phone;
    private String instructions;

    // Realm needs this no-argument constructor. The instanceof check is true only for a proxy
    // subclass, so an unmanaged instance skips context injection and keeps using its own fields.
    public RealmAddress() {
        // Realm proxy subclasses set up their object context on construction.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public String realmGet$instructions() {
        return instructions;
    }

    @Override
    public String realmGet$region() {
        return region;
    }

    @Override
    public String realmGet$zipCode() {
        return zipCode;
    }

    @Override
    public String realmGet$street() {
        return street;
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public String realmGet$building() {
        return building;
    }
}
