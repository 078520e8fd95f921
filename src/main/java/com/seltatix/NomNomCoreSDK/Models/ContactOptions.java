package com.seltatix.NomNomCoreSDK.Models;

/** The user's contact choices sent with an order. */
public class ContactOptions {
    public boolean optIn;
    public boolean upsell;
    public boolean emailReceipts;
    public boolean followUps;

    /**
     * All four options are false until they are set.
     */
    public ContactOptions() {
    }
}
