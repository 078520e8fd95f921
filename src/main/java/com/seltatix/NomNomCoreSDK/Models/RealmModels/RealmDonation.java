package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.Donation;

import io.realm.RealmObject;
import io.realm.com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmDonationRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@SuppressWarnings({"WeakerAccess", "UnusedDeclaration"})
public class RealmDonation extends RealmObject implements com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmDonationRealmProxyInterface {
    private long id;
    private String description;
    private double amount;
    private String note;

    public RealmDonation() {
        // Realm proxy subclasses set up their object context on construction.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // donation must be non-null. Description and amount go to realmSet$ methods while id and note
    // use setters, and all four write the same kind of plain field.
    public RealmDonation(Donation donation) {
        // Realm proxy subclasses set up their object context on construction.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setId(donation.getId());
        realmSet$description(donation.getDescription());
        realmSet$amount(donation.getAmount());
        setNote(donation.getNote());
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    // Arguments are passed by position as id, amount, description, note. The field declaration
    // order is id, description, amount, note, so this order must follow the Donation constructor's
    // parameters, not the fields.
    public Donation toDonation() {
        return new Donation(getDonationId(), getAmount(), getDescription(), getDonationNote());
    }

    // Delegates to the realmGet$ accessors.
    public long getDonationId() {
        return realmGet$id();
    }

    public String getDonationNote() {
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
