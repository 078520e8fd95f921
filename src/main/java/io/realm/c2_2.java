package io.realm;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmDonation}, as Realm's annotation processor generates them. */
public interface c2_2 {
    long e();
    String r();
    double realmGet$amount();
    String realmGet$description();
}
