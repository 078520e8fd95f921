/*
 * Holds one tax amount and its label, with getters; Tax$$Parcelable reads and writes both public
 * fields.
 */
package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;

/** One tax line of an order. */
@Parcel
public class Tax {
    public double tax;
    public String label;

    public Tax() {
    }

    public Tax(double tax, String label) {
        this.tax = tax;
        this.label = label;
    }

    public double getTax() {
        return tax;
    }

    public String getLabel() {
        return label;
    }
}
