package io.realm;

import com.seltatix.NomNomCoreSDK.Models.RealmModels.*;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentOrder}, as Realm's annotation processor generates them. */
public interface g3_2 {
    String realmGet$status();
    String N();
    String I2();
    double L0();
    long C();
    RealmList C1();
    RealmList a0();
    double R();
    double e0();
    double V2();
    String W0();
    String r2();
    String k0();
    String t2();
    long a();
    String y();
    String J1();
    double l2();
    double i3();
    double G1();
    RealmList F2();
    RealmList C0();
    RealmList f2();
    boolean n1();
    String o1();
    RealmList E0();
    double h3();
    RealmRecentOrderAddress W();
}
