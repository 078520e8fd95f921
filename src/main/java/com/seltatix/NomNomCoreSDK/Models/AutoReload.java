package com.seltatix.NomNomCoreSDK.Models;

import java.util.Date;

import org.parceler.Parcel;

/** A gift card's automatic reload: add {@code amount} when the balance falls below {@code threshold}. */
@Parcel
public class AutoReload {
    public double amount;
    public double threshold;
    public Date startdate;
    public Date enddate;
    public boolean active;
    public String source;
    public String billingZip;

    /**
     * Parceler builds it through this no-arg constructor, then sets the public fields.
     */
    public AutoReload() {
    }
}
