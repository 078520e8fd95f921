package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;

/** A fee charged on an order, such as a delivery or service fee. */
@Parcel
public class Fee {
    public double amount;
    public String description;
    public String note;

    /**
     * Fee$$Parcelable.read creates it here, then assigns amount, description and note directly.
     */
    public Fee() {
    }

    public Fee(double amount, String description, String note) {
        this.amount = amount;
        this.description = description;
        this.note = note;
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
