package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;

/** A named token the user holds (e.g. an access or push token). */
@Parcel
public class UserToken {
    /**
     * Package-private so the Parcelable wrapper can write it. The name has no setter, so it is
     * fixed once built.
     */
    String name;
    String value;

    public UserToken() {
    }

    public UserToken(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
