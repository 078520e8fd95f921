package io.realm;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmFee}, as Realm's annotation processor generates them. */
public interface g2_2 {
    String r();
    double realmGet$amount();
    String realmGet$description();
}
