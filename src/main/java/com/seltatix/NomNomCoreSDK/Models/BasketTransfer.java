package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;

/** A basket moved to another store, with the names of the items that could not come along. */
@Parcel
public class BasketTransfer {
    public Basket basket;
    public String[] itemsNotTransferred;

    /**
     * Parceler creates it through this constructor, then fills the public fields.
     */
    public BasketTransfer() {
    }
}
