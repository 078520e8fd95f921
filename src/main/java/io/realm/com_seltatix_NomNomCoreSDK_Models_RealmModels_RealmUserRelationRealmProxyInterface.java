package io.realm;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUserRelation}, as Realm's annotation processor generates them. */
public interface com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmUserRelationRealmProxyInterface {
    String realmGet$name();
    String realmGet$relation();
    String realmGet$birthday();
    /**
     * id is an int here, while most other models use long ids.
     */
    int realmGet$id();
}
