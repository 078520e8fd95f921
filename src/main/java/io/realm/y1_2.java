package io.realm;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmCreditCard}, as Realm's annotation processor generates them. */
public interface y1_2 {
    String B1();
    String D();
    String J();
    String K();
    String L();
    String M();
    int O2();
    boolean S0();
    int Z();
    String c();
    String h1();
    String j();
    boolean k3();
    String o();
    String realmGet$cardNumber();
    String realmGet$description();
}
