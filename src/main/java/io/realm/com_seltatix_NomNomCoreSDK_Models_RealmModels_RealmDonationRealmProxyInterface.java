package io.realm;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmDonation}, as Realm's annotation processor generates them. */
public interface com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmDonationRealmProxyInterface {
    long realmGet$id();
    String realmGet$note();
    /**
     * A primitive double, so the amount can never read as null.
     */
    double realmGet$amount();
    String realmGet$description();
}
