package io.realm;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentProduct}, as Realm's annotation processor generates them. */
public interface com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmRecentProductRealmProxyInterface {
    long realmGet$chainProductId();
    /**
     * lastUsed is a long, not a Date.
     */
    long realmGet$lastUsed();
}
