package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;

/** A saved payment account of the user (card or gift card) as the backend lists it. */
@Parcel
public class BillingAccount {
    public long accountId;
    public double balance;
    public String accountType;
    public String cardType;
    public String description;
    public String expiration;
    public String cardSuffix;

    /**
     * Parceler builds it through this no-arg constructor and then sets each public field.
     */
    public BillingAccount() {
    }
}
