/*
 * Getters, with no setters, for a loyalty program: primitive fields always yield a value, while
 * text, list and link fields may yield null.
 */
package io.realm;

import com.seltatix.NomNomCoreSDK.Models.RealmModels.*;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyProgram}, as Realm's annotation processor generates them. */
public interface com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmLoyaltyProgramRealmProxyInterface {
    int realmGet$version();
    /**
     * The list is declared without an element type, so each element comes back as Object and must
     * be cast.
     */
    RealmList realmGet$tiers();
    long realmGet$id();
    String realmGet$name();
    String realmGet$description();
    String realmGet$imageUrl();
    String realmGet$termsUrl();
    String realmGet$startDate();
    double realmGet$earnRate();
    double realmGet$rewardRate();
    RealmBaseRedeemable realmGet$redeemable();
    String realmGet$code();
    String realmGet$currency();
    String realmGet$status();
    int realmGet$minimumPoints();
    boolean realmGet$active();
}
