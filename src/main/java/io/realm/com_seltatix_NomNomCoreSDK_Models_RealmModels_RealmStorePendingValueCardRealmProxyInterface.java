/*
 * Getters for a value card record: the balance as a double, its time as a long, and created and
 * updated times as Date.
 */
package io.realm;

import java.util.Date;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStorePendingValueCard}, as Realm's annotation processor generates them. */
public interface com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmStorePendingValueCardRealmProxyInterface {
    double realmGet$balance();
    /**
     * A long, unlike the Date fields, so it cannot be null.
     */
    long realmGet$balanceTimestamp();
    String realmGet$cardId();
    String realmGet$cardName();
    String realmGet$cardNumber();
    String realmGet$cardPin();
    Date realmGet$createdAt();
    long realmGet$designId();
    String realmGet$imageURL();
    boolean realmGet$preferred();
    String realmGet$status();
    Date realmGet$updatedAt();
}
