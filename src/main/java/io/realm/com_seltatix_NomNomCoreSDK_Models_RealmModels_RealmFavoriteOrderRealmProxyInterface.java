package io.realm;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmFavoriteOrder}, as Realm's annotation processor generates them. */
public interface com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmFavoriteOrderRealmProxyInterface {
    String realmGet$vendorName();
    long realmGet$vendorId();
    long realmGet$favoriteOrderId();
    /**
     * Plain booleans: disabled and online are always true or false, never null.
     */
    boolean realmGet$disabled();
    boolean realmGet$online();
    long realmGet$storeId();
    String realmGet$name();
}
