/*
 * Stores a tax label and value as a Realm object, built from a Tax and turned back into one by
 * toTax.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.Tax;

import io.realm.RealmObject;

public class RealmTax extends RealmObject {
    private String label;
    private double tax;

    public void setLabel(String label) { this.label = label; }
    public void setTax(double tax) { this.tax = tax; }

    public RealmTax() {
    }

    public RealmTax(Tax tax) {
        setLabel(tax.getLabel());
        setTax(tax.getTax());
    }
    /**
     * Passes the stored tax value first and the label second to the Tax constructor.
     */
    public Tax toTax()
    {
        return new Tax(tax, label);
    }
}
