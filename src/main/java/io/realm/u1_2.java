package io.realm;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmBillingAccount}, as Realm's annotation processor generates them. */
public interface u1_2 {
    String j();
    String O0();
    String L();
    String o();
    long realmGet$accountId();
    double realmGet$balance();
    String realmGet$description();
}
