/*
 * Getters for a loyalty reward: several timestamps as Date, free-text properties and metadata as
 * strings, and one linked redemption object.
 */
package io.realm;

import java.util.Date;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.*;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyReward}, as Realm's annotation processor generates them. */
public interface com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmLoyaltyRewardRealmProxyInterface {
    String realmGet$name();
    String realmGet$description();
    long realmGet$rewardId();
    String realmGet$imageUrl();
    Date realmGet$availableFrom();
    Date realmGet$expiresOn();
    Date realmGet$readAt();
    Date realmGet$createdAt();
    /**
     * A single linked object, or null when no redemption is attached.
     */
    RealmLoyaltyRedemption realmGet$loyaltyRedemption();
    String realmGet$campaignType();
    String realmGet$rewardProperties();
    String realmGet$discountChannel();
    String realmGet$metaData();
}
