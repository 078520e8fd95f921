package io.realm;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmSearchedLocation}, as Realm's annotation processor generates them. */
public interface q3_2 {
    double H();
    String realmGet$name();
    double u();
}
