package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.m1_2;

/**
 * Realm-persisted address with no setters. Each field is read back only through the getter
 * overrides below, which keep the same nullability as the stored fields.
 */
@SuppressWarnings({"WeakerAccess", "UnusedDeclaration"})
public class RealmAddress extends RealmObject implements m1_2 {
    private String building;
    private String street;
    private String city;
    private String zipCode;
    private String region;
    private String phone;
    private String instructions;

    public RealmAddress() {
        // Realm proxy subclasses set up their object context on construction.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String D() {
        return phone;
    }

    @Override
    public String J() {
        return instructions;
    }

    @Override
    public String V1() {
        return region;
    }

    @Override
    public String c() {
        return zipCode;
    }

    @Override
    public String e2() {
        return street;
    }

    @Override
    public String h2() {
        return city;
    }

    @Override
    public String v1() {
        return building;
    }
}
