/*
 * Getters for a loyalty transaction, which can link to a value card and to a redemption.
 */
package io.realm;

import java.util.Date;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.*;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTransaction}, as Realm's annotation processor generates them. */
public interface com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmLoyaltyTransactionRealmProxyInterface {
    String realmGet$description();
    Date realmGet$createdAt();
    double realmGet$amount();
    String realmGet$currency();
    String realmGet$reference();
    String realmGet$title();
    String realmGet$note();
    /**
     * A primitive boolean, so it reads false rather than null when never set.
     */
    boolean realmGet$pending();
    RealmStoreValueCard realmGet$storeValueCard();
    RealmLoyaltyRedemption realmGet$redemption();
}
