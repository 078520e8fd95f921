package io.realm;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmCoupon}, as Realm's annotation processor generates them. */
public interface w1_2 {
    String b();
    String k1();
    String realmGet$description();
    String realmGet$name();
}
