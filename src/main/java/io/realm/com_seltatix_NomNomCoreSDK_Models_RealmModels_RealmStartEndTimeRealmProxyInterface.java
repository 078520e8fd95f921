package io.realm;

import java.util.Date;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStartEndTime}, as Realm's annotation processor generates them. */
public interface com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmStartEndTimeRealmProxyInterface {
    /**
     * Each weekday of RealmStoreSchedule holds one of these start and end pairs.
     */
    Date realmGet$startTime();
    Date realmGet$endTime();
}
