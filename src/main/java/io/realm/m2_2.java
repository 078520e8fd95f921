package io.realm;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedeemableReward}, as Realm's annotation processor generates them. */
public interface m2_2 {
    String realmGet$name();
    String realmGet$description();
    String t();
    int m();
    String h();
    String d();
    int p();
}
