package io.realm;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmFavoriteOrder}, as Realm's annotation processor generates them. */
public interface e2_2 {
    String y();
    long C();
    long q1();
    boolean h0();
    boolean H2();
    long a();
    String realmGet$name();
}
