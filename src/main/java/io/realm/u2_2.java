package io.realm;

import java.util.Date;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.*;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTransaction}, as Realm's annotation processor generates them. */
public interface u2_2 {
    String realmGet$description();
    Date v2();
    double V();
    String m0();
    String Z1();
    String T2();
    String I();
    boolean Q();
    RealmStoreValueCard f3();
    RealmLoyaltyRedemption v();
}
