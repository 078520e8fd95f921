package io.realm;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderChoice}, as Realm's annotation processor generates them. */
public interface y2_2 {
    String realmGet$name();
    int E();
    String s0();
}
