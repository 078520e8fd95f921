package io.realm;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUserToken}, as Realm's annotation processor generates them. */
public interface com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmUserTokenRealmProxyInterface {
    /**
     * A token is a name and value pair, both stored as strings.
     */
    String realmGet$value();
    String realmGet$name();
}
