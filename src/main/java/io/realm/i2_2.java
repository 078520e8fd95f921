package io.realm;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount}, as Realm's annotation processor generates them. */
public interface i2_2 {
    int A1();
    long F();
    String J0();
    double P0();
    int Y2();
    String c2();
    int g1();
    double n2();
    double w2();
    int realmGet$accountId();
}
