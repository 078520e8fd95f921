package io.realm;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount}, as Realm's annotation processor generates them. */
public interface com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmLoyaltyAccountRealmProxyInterface {
    int realmGet$rewardsCount();
    /**
     * A long, not a Date: the last activity time is stored as a raw number.
     */
    long realmGet$lastActivityTimestamp();
    String realmGet$membershipNumber();
    double realmGet$pointsBalance();
    int realmGet$expiringPoints();
    String realmGet$tierName();
    int realmGet$tierLevel();
    /**
     * Pending and lifetime points are doubles, while expiringPoints and rewardsCount are ints.
     */
    double realmGet$pendingPoints();
    double realmGet$lifetimePoints();
    int realmGet$accountId();
}
