package io.realm;

import com.seltatix.NomNomCoreSDK.Models.RealmModels.*;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreSchedule}, as Realm's annotation processor generates them. */
public interface com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmStoreScheduleRealmProxyInterface {
    /**
     * There is one start and end pair per weekday. A day with no link reads as null.
     */
    RealmStartEndTime realmGet$saturday();
    RealmStartEndTime realmGet$tuesday();
    RealmStartEndTime realmGet$wednesday();
    RealmStartEndTime realmGet$monday();
    long realmGet$id();
    RealmStartEndTime realmGet$thursday();
    RealmStartEndTime realmGet$sunday();
    RealmStartEndTime realmGet$friday();
}
