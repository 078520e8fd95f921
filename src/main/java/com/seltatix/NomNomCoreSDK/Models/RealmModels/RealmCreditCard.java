package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.y1_2;

@SuppressWarnings({"WeakerAccess", "UnusedDeclaration"})
public class RealmCreditCard extends RealmObject implements y1_2 {
    private String nickname;
    private String description;
    private String token;
    private String cardNumber;
    private String cardType;
    private String lastFour;
    private String expirationDate;
    private String brand;
    private int expirationYear;
    private int expirationMonth;
    private String cardholderName;
    private String billingZip;
    private String street;
    private String phone;
    private boolean primary;
    private boolean saved;

    public RealmCreditCard() {
        // Realm proxy subclasses set up their object context on construction.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String B1() {
        return brand;
    }

    @Override
    public String D() {
        return expirationDate;
    }

    @Override
    public String J() {
        return phone;
    }

    @Override
    public String K() {
        return street;
    }

    @Override
    public String L() {
        return cardholderName;
    }

    @Override
    public String M() {
        return billingZip;
    }

    @Override
    public int O2() {
        return expirationMonth;
    }

    @Override
    public boolean S0() {
        return primary;
    }

    @Override
    public int Z() {
        return expirationYear;
    }

    @Override
    public String c() {
        return token;
    }

    @Override
    public String h1() {
        return lastFour;
    }

    @Override
    public String j() {
        return cardType;
    }

    @Override
    public boolean k3() {
        return saved;
    }

    @Override
    public String o() {
        return nickname;
    }

    @Override
    public String realmGet$cardNumber() {
        return cardNumber;
    }

    @Override
    public String realmGet$description() {
        return description;
    }
}
