package io.realm;

import com.seltatix.NomNomCoreSDK.Models.RealmModels.*;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyProgram}, as Realm's annotation processor generates them. */
public interface k2_2 {
    int v0();
    RealmList w0();
    long F();
    String X1();
    String k2();
    String Y0();
    String t1();
    String z1();
    double T1();
    double c1();
    RealmBaseRedeemable V0();
    String B2();
    String x0();
    String L2();
    int S();
    boolean U0();
}
