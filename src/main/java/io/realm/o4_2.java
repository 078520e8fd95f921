package io.realm;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUser}, as Realm's annotation processor generates them. */
public interface o4_2 {
    String A2();
    String D1();
    boolean G2();
    boolean H0();
    String K();
    RealmList L1();
    String M();
    boolean P1();
    boolean P2();
    boolean a1();
    String a2();
    String e1();
    String X0();
    String w1();
    String s();
    String p0();
    String b();
    String i0();
    String g0();
    String i1();
    String j1();
    String m1();
    boolean o2();
    boolean r0();
    RealmList f0();
    String T0();
    String i();
    String x2();
}
