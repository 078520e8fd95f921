/*
 * Plain holder of four address strings with getters and a one-line formatter, also carried across
 * Parcels.
 */
package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;

/** A store's street address. */
@Parcel
public class Address {
    /**
     * Public because Address$$Parcelable sets and reads them directly after the empty constructor.
     */
    public String street;
    public String city;
    public String state;
    public String zipCode;

    public Address() {
    }

    public Address(String street, String city, String state, String zipCode) {
        this.street = street;
        this.city = city;
        this.state = state;
        this.zipCode = zipCode;
    }

    public String getStreet() {
        return street;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    /** One line, e.g. "12 Main St, Dallas, TX 75201"; empty parts are left out. */
    public String getDescription() {
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{street, city}) {
            if (part != null && !part.isEmpty()) {
                text.append(text.length() > 0 ? ", " : "").append(part);
            }
        }
        // With state "TX" and zipCode null this is "TX " trimmed to "TX". With both null it is
        // empty and nothing is added. So street "12 Main St" and city null give "12 Main St, TX".
        String stateZip = ((state == null ? "" : state) + " " + (zipCode == null ? "" : zipCode)).trim();
        if (!stateZip.isEmpty()) {
            text.append(text.length() > 0 ? ", " : "").append(stateZip);
        }
        return text.toString();
    }
}
