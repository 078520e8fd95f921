package io.realm;

import com.seltatix.NomNomCoreSDK.Models.RealmModels.*;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreSchedule}, as Realm's annotation processor generates them. */
public interface y3_2 {
    RealmStartEndTime J2();
    RealmStartEndTime M0();
    RealmStartEndTime M1();
    RealmStartEndTime N2();
    long a();
    RealmStartEndTime e3();
    RealmStartEndTime x1();
    RealmStartEndTime y1();
}
