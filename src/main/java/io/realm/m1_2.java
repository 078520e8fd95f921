package io.realm;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmAddress}, as Realm's annotation processor generates them. */
public interface m1_2 {
    String D();
    String J();
    String V1();
    String c();
    String e2();
    String h2();
    String v1();
}
