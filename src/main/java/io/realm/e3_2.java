package io.realm;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentOrderAddress}, as Realm's annotation processor generates them. */
public interface e3_2 {
    long G();
    String w();
    String x();
    String c();
    String i();
    String B();
    String n();
}
