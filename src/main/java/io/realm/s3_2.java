package io.realm;

import java.util.Date;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStartEndTime}, as Realm's annotation processor generates them. */
public interface s3_2 {
    Date o0();
    Date s2();
}
