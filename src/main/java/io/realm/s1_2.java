package io.realm;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmBasketCustomField}, as Realm's annotation processor generates them. */
public interface s1_2 {
    long K1();
    long e();
    boolean p2();
    String k();
    String b0();
    String g2();
    String g();
}
