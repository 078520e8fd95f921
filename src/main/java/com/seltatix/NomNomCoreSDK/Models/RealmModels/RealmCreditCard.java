/*
 * Holds a payment card's details as a Realm object. The string fields are nickname, description,
 * token, card number, type, last four digits, expiration text, brand, holder name, billing zip,
 * street and phone. Expiration year and month are ints, and primary and saved are flags. Each
 * field is readable only through its realmGet$ accessor from the Realm proxy interface, and the
 * class declares no setters or conversion methods.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmCreditCardRealmProxyInterface;

@SuppressWarnings({"WeakerAccess", "UnusedDeclaration"})
public class RealmCreditCard extends RealmObject implements com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmCreditCardRealmProxyInterface {
    private String nickname;
    private String description;
    private String token;
    private String cardNumber;
    private String cardType;
    private String lastFour;
    private String expirationDate;
    private String brand;
    // Expiration year and month are stored independently of the expirationDate string; no code in
    // this class derives one from the other.
    private int expirationYear;
    private int expirationMonth;
    private String cardholderName;
    private String billingZip;
    private String street;
    private String phone;
    // Both flags stay false in an unmanaged instance built by the no-argument constructor.
    private boolean primary;
    private boolean saved;

    // Context injection happens only for a Realm proxy subclass. A plain instance keeps default
    // field values: null strings, zero ints and false flags.
    public RealmCreditCard() {
        // Realm proxy subclasses set up their object context on construction.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$brand() {
        return brand;
    }

    @Override
    public String realmGet$expirationDate() {
        return expirationDate;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public String realmGet$street() {
        return street;
    }

    @Override
    public String realmGet$cardholderName() {
        return cardholderName;
    }

    @Override
    public String realmGet$billingZip() {
        return billingZip;
    }

    @Override
    public int realmGet$expirationMonth() {
        return expirationMonth;
    }

    @Override
    public boolean realmGet$primary() {
        return primary;
    }

    @Override
    public int realmGet$expirationYear() {
        return expirationYear;
    }

    @Override
    public String realmGet$token() {
        return token;
    }

    @Override
    public String realmGet$lastFour() {
        return lastFour;
    }

    @Override
    public String realmGet$cardType() {
        return cardType;
    }

    @Override
    public boolean realmGet$saved() {
        return saved;
    }

    @Override
    public String realmGet$nickname() {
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
