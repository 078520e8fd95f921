package io.realm;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTier}, as Realm's annotation processor generates them. */
public interface com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmLoyaltyTierRealmProxyInterface {
    long realmGet$tierId();
    String realmGet$name();
    String realmGet$description();
    String realmGet$backgroundImageUrl();
    /**
     * pointsMultiplier is a double, so a fractional multiplier is kept as it is.
     */
    double realmGet$pointsMultiplier();
    int realmGet$maximumPoints();
    int realmGet$minimumPoints();
    double realmGet$currencyEarned();
    int realmGet$pointsConversionThreshold();
}
