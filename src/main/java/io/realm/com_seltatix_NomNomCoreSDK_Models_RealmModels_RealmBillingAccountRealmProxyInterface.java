package io.realm;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmBillingAccount}, as Realm's annotation processor generates them. */
public interface com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmBillingAccountRealmProxyInterface {
    /**
     * Getters follow RealmBillingAccount's fields one for one; changes belong in the model.
     */
    String realmGet$cardType();
    String realmGet$cardHolderName();
    String realmGet$cardSuffix();
    String realmGet$expiration();
    long realmGet$accountId();
    double realmGet$balance();
    String realmGet$description();
}
