package io.realm;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmDeliveryAddress}, as Realm's annotation processor generates them. */
public interface a2_2 {
    String B();
    long G();
    String w();
    String x();
    String c();
    String i();
    String n();
}
