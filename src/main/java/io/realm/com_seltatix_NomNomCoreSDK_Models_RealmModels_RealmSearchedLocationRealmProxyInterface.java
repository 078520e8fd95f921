package io.realm;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmSearchedLocation}, as Realm's annotation processor generates them. */
public interface com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmSearchedLocationRealmProxyInterface {
    /**
     * Both coordinates are primitive doubles, so a saved location always has a latitude and a
     * longitude.
     */
    double realmGet$latitude();
    String realmGet$name();
    double realmGet$longitude();
}
