/*
 * Holds one tip record, with the tipping time, a paid-by type string and the amount as a double;
 * @Parcel lets TipDetails$$Parcelable copy it through a Parcel.
 */
package com.seltatix.NomNomCoreSDK.Models;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class TipDetails {
    private Date tippingTime;


    public String getPaidByType() {
        return paidByType;
    }

    public void setPaidByType(String paidByType) {
        this.paidByType = paidByType;
    }

    private String paidByType;

    /**
     * Written and read with writeDouble and readDouble, so the amount survives a parcel round trip
     * unchanged.
     */
    private double tip;


    public Date getTippingTime() {
        return tippingTime;
    }

    public void setTippingTime(Date tippingTime) {
        this.tippingTime = tippingTime;
    }

    public double getTip() {
        return tip;
    }

    public void setTip(double tip) {
        this.tip = tip;
    }

}
