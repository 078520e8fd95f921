package io.realm;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderProduct}, as Realm's annotation processor generates them. */
public interface a3_2 {
    String realmGet$name();
    RealmList d0();
    int E();
    String n();
    long a();
    String s1();
    double N0();
}
