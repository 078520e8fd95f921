package io.realm;

import java.util.Date;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.*;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyReward}, as Realm's annotation processor generates them. */
public interface q2_2 {
    String realmGet$name();
    String realmGet$description();
    long C2();
    String b();
    Date a3();
    Date b2();
    Date f();
    Date realmGet$createdAt();
    RealmLoyaltyRedemption v();
    String Z2();
    String n0();
    String i2();
    String d();
}
