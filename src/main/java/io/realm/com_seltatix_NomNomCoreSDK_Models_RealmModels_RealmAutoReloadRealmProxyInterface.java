package io.realm;

import java.util.Date;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmAutoReload}, as Realm's annotation processor generates them. */
public interface com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmAutoReloadRealmProxyInterface {
    /**
     * Getters mirror the fields of RealmAutoReload; edit the model rather than this interface.
     */
    boolean realmGet$active();
    double realmGet$amount();
    String realmGet$billingZip();
    Date realmGet$endDate();
    String realmGet$source();
    Date realmGet$startDate();
    double realmGet$threshold();
}
