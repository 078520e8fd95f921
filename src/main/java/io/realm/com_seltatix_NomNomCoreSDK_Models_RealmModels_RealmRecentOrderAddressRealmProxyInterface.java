package io.realm;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentOrderAddress}, as Realm's annotation processor generates them. */
public interface com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmRecentOrderAddressRealmProxyInterface {
    long realmGet$id();
    String realmGet$building();
    String realmGet$streetAddress();
    String realmGet$city();
    /**
     * Zip code and phone number are strings, so leading zeros and formatting are kept.
     */
    String realmGet$zipCode();
    String realmGet$phoneNumber();
    String realmGet$specialInstructions();
}
