package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;

/** The coupon applied to a basket. */
@Parcel
public class Coupon {

    /**
     * Has no fields, so its parcel carries only the identity key.
     */
    public Coupon() {
    }
}
