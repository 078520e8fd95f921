package io.realm;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.Redeemable}, as Realm's annotation processor generates them. */
public interface u4_2 {
    String t();
    String realmGet$name();
    long m();
    String h();
    String realmGet$description();
    String d();
    int p();
}
