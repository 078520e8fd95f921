package io.realm;

import com.seltatix.NomNomCoreSDK.Models.RealmModels.*;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStore}, as Realm's annotation processor generates them. */
public interface w3_2 {
    String A0();
    boolean B0();
    boolean D0();
    RealmList D2();
    boolean E2();
    boolean F0();
    double H();
    String I();
    boolean K0();
    boolean M2();
    RealmAddress N1();
    String R0();
    String R1();
    RealmList T();
    long U();
    boolean W1();
    boolean X();
    boolean Y();
    long a();
    String b1();
    String b3();
    boolean f1();
    String g3();
    boolean j2();
    int l0();
    String l3();
    String realmGet$name();
    double u();
    double z0();
}
