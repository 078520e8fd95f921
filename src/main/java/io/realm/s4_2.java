package io.realm;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUserToken}, as Realm's annotation processor generates them. */
public interface s4_2 {
    String g();
    String realmGet$name();
}
