/*
 * Lists the getters for a stored credit card's fields, each named realmGet$ plus the field name,
 * as Realm's generated proxy provides them.
 */
package io.realm;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmCreditCard}, as Realm's annotation processor generates them. */
public interface com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmCreditCardRealmProxyInterface {
    String realmGet$brand();
    String realmGet$expirationDate();
    String realmGet$phone();
    String realmGet$street();
    String realmGet$cardholderName();
    String realmGet$billingZip();
    /**
     * Expiry is held both as the expirationDate string and as separate int month and year fields.
     */
    int realmGet$expirationMonth();
    boolean realmGet$primary();
    int realmGet$expirationYear();
    String realmGet$token();
    String realmGet$lastFour();
    String realmGet$cardType();
    boolean realmGet$saved();
    String realmGet$nickname();
    String realmGet$cardNumber();
    String realmGet$description();
}
