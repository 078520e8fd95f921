package io.realm;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUserRelation}, as Realm's annotation processor generates them. */
public interface q4_2 {
    String realmGet$name();
    String d2();
    String s();
    int e();
}
