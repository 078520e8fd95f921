/*
 * Persists a fee's description, amount and note as a Realm object and converts it to and from the
 * Fee model. The Fee constructor copies values in through realmSet$ methods and a setter. toFee
 * reads them out through getters that call the realmGet$ accessors.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.Fee;

import io.realm.RealmObject;
import io.realm.com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmFeeRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@SuppressWarnings({"WeakerAccess", "UnusedDeclaration"})
public class RealmFee extends RealmObject implements com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmFeeRealmProxyInterface {
    private String description;
    private double amount;
    private String note;

    public RealmFee(){
        // Realm proxy subclasses set up their object context on construction.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // fee must be non-null, since each of its three getters is called.
    public RealmFee(Fee fee) {
        // Realm proxy subclasses set up their object context on construction.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$description(fee.getDescription());
        realmSet$amount(fee.getAmount());
        setNote(fee.getNote());
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void realmSet$description(String description) {
        this.description = description;
    }

    public double getAmount() {
        return realmGet$amount();
    }

    public void realmSet$amount(double amount) {
        this.amount = amount;
    }

    @Override
    public String realmGet$note() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    // Passes amount, description, note by position. This order must follow the Fee constructor's
    // parameters, not the field declaration order of description, amount, note.
    public Fee toFee() {
        return new Fee(getAmount(), getDescription(), getFeeNote());
    }

    public String getFeeNote() {
        return realmGet$note();
    }

    @Override
    public double realmGet$amount() {
        return amount;
    }

    @Override
    public String realmGet$description() {
        return description;
    }
}
