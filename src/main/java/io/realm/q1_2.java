package io.realm;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmBaseRedeemable}, as Realm's annotation processor generates them. */
public interface q1_2 {
    String b();
    String d();
    String h();
    String realmGet$description();
    String realmGet$name();
}
