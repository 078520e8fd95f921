package io.realm;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderChoice}, as Realm's annotation processor generates them. */
public interface com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmOrderChoiceRealmProxyInterface {
    String realmGet$name();
    /**
     * quantity is a primitive int, so it can never read as null.
     */
    int realmGet$quantity();
    String realmGet$label();
}
