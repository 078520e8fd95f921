/*
 * Stores one string value as a Realm object; the second constructor sets it through setValue.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import io.realm.RealmObject;

public class RealmString extends RealmObject {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public RealmString() {
    }

    public RealmString(String value) {
        setValue(value);
    }
}
