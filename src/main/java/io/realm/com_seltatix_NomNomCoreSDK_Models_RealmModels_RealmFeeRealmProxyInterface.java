package io.realm;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmFee}, as Realm's annotation processor generates them. */
public interface com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmFeeRealmProxyInterface {
    String realmGet$note();
    /**
     * A primitive double, so a fee amount can never read as null.
     */
    double realmGet$amount();
    String realmGet$description();
}
