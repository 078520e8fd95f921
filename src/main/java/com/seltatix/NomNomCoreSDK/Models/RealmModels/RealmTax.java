package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.Tax;

import io.realm.RealmObject;

/**
 * Realm-stored tax line holding a label and an amount.
 */
public class RealmTax extends RealmObject {
    private String label;
    private double tax;

    public void setLabel(String l) { this.label = l; }
    public void setTax(double t) { this.tax = t; }

    public RealmTax() {
    }

    public RealmTax(Tax t) {
        setLabel(t.getLabel());
        setTax(t.getTax());
    }
    /**
     * The Tax constructor takes the amount first and the label second, the reverse of the field
     * order here.
     */
    public Tax toTax()
    {
        return new Tax(tax, label);
    }
}
