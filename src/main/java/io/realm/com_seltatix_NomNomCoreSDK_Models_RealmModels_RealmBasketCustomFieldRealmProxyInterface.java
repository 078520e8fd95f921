package io.realm;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmBasketCustomField}, as Realm's annotation processor generates them. */
public interface com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmBasketCustomFieldRealmProxyInterface {
    /**
     * Each getter matches a RealmBasketCustomField field; change the model, not this interface.
     */
    long realmGet$localId();
    long realmGet$id();
    boolean realmGet$required();
    String realmGet$label();
    String realmGet$scope();
    String realmGet$validationRegex();
    String realmGet$value();
}
