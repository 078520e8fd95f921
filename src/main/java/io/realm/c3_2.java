package io.realm;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmPromotion}, as Realm's annotation processor generates them. */
public interface c3_2 {
    String e();
    String l();
    String realmGet$description();
    String Q1();
    String p1();
    String u2();
    String Z0();
    String d3();
}
