package io.realm;

import java.util.Date;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedemption}, as Realm's annotation processor generates them. */
public interface com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmLoyaltyRedemptionRealmProxyInterface {
    long realmGet$id();
    String realmGet$trackingCode();
    double realmGet$redeemedValue();
    /**
     * redeemableId is a long here, while RealmLoyaltyRedeemableReward keeps it as an int.
     */
    long realmGet$redeemableId();
    String realmGet$redeemableName();
    String realmGet$imageUrl();
    String realmGet$message();
    Date realmGet$createdAt();
    String realmGet$status();
    Date realmGet$updatedAt();
    Date realmGet$expiringAt();
}
