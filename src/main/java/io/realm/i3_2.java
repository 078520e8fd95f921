package io.realm;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentProduct}, as Realm's annotation processor generates them. */
public interface i3_2 {
    long Q0();
    long a();
}
