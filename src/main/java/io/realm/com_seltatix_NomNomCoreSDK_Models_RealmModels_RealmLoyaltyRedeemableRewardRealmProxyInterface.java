package io.realm;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedeemableReward}, as Realm's annotation processor generates them. */
public interface com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmLoyaltyRedeemableRewardRealmProxyInterface {
    String realmGet$name();
    String realmGet$description();
    String realmGet$redeemableImageUrl();
    int realmGet$redeemableId();
    /**
     * Properties and metadata are each kept as one string, not as structured fields.
     */
    String realmGet$redeemableProperties();
    String realmGet$metaData();
    int realmGet$pointsRequiredToRedeem();
}
