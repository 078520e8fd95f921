/*
 * Value holder for a donation's id, amount, description and note, with getters; its public fields
 * are the ones Donation$$Parcelable writes and reads.
 */
package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;

/** A charity donation added to an order. */
@Parcel
public class Donation {
    public long id;
    public double amount;
    public String description;
    public String note;

    /**
     * Needed by Donation$$Parcelable.read, which creates an empty Donation and then fills its
     * fields.
     */
    public Donation() {
    }

    public Donation(long id, double amount, String description, String note) {
        this.id = id;
        this.amount = amount;
        this.description = description;
        this.note = note;
    }

    public long getId() {
        return id;
    }

    public double getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public String getNote() {
        return note;
    }
}
