package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;

/** A discount applied to a basket. */
@Parcel
public class Discount {

    /**
     * Has no fields, so its parcel carries only the identity key.
     */
    public Discount() {
    }
}
