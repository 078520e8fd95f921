package io.realm;

import java.util.Date;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmNewsItem}, as Realm's annotation processor generates them. */
public interface w2_2 {
    long O1();
    String b();
    String K2();
    String z();
    String l();
    Date realmGet$createdAt();
    Date f();
    String q();
}
