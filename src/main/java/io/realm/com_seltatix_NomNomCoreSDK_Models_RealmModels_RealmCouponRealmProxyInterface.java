package io.realm;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmCoupon}, as Realm's annotation processor generates them. */
public interface com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmCouponRealmProxyInterface {
    /**
     * One getter per RealmCoupon field; edit the model.
     */
    String realmGet$validUntil();
    String realmGet$code();
    String realmGet$description();
    String realmGet$name();
}
