package io.realm;

import java.util.Date;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedemption}, as Realm's annotation processor generates them. */
public interface o2_2 {
    long u1();
    String R2();
    double W2();
    long m();
    String S2();
    String b();
    String q();
    Date realmGet$createdAt();
    String realmGet$status();
    Date realmGet$updatedAt();
    Date q2();
}
