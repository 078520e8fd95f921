/*
 * Stores a key and value pair of strings as a Realm object; only setters are declared.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import io.realm.RealmObject;

public class RealmStringGroup extends RealmObject {
    private String key;
    private String value;


    public void setKey(String key) { this.key = key;}
    public void setValue(String value) { this.value = value; }

    /**
     * Both fields start as empty strings rather than null.
     */
    public RealmStringGroup() {
        setKey("");
        setValue("");
    }

    public RealmStringGroup(String key, String value) {
        setKey(key);
        setValue(value);
    }
}
