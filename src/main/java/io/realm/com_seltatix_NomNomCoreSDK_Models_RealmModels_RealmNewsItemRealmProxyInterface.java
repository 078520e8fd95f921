package io.realm;

import java.util.Date;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmNewsItem}, as Realm's annotation processor generates them. */
public interface com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmNewsItemRealmProxyInterface {
    long realmGet$id();
    String realmGet$author();
    String realmGet$title();
    String realmGet$category();
    String realmGet$summary();
    /**
     * Created and updated times are Dates, unlike the text dates of some other models.
     */
    Date realmGet$createdAt();
    Date realmGet$updatedAt();
    String realmGet$url();
}
