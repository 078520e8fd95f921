package io.realm;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmBaseRedeemable}, as Realm's annotation processor generates them. */
public interface com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmBaseRedeemableRealmProxyInterface {
    /**
     * One getter per RealmBaseRedeemable field, named after it with the realmGet$ prefix.
     */
    String realmGet$imageUrl();
    String realmGet$validUntil();
    String realmGet$category();
    String realmGet$description();
    String realmGet$name();
}
