package io.realm;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmAddress}, as Realm's annotation processor generates them. */
public interface com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmAddressRealmProxyInterface {
    /**
     * Each getter reads the model field of the same name; a change to the model's fields changes
     * this interface.
     */
    String realmGet$phone();
    String realmGet$instructions();
    String realmGet$region();
    String realmGet$zipCode();
    String realmGet$street();
    String realmGet$city();
    String realmGet$building();
}
