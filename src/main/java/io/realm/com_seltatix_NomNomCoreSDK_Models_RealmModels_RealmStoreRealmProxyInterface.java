/*
 * Getters for a store: address, location and contact text, many boolean flags, a linked address
 * object and two schedule lists.
 */
package io.realm;

import com.seltatix.NomNomCoreSDK.Models.RealmModels.*;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStore}, as Realm's annotation processor generates them. */
public interface com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmStoreRealmProxyInterface {
    String realmGet$zipCode();
    boolean realmGet$isPickup();
    boolean realmGet$isDelivery();
    /**
     * Both schedule lists lack a declared element type, so each element comes back as Object.
     */
    RealmList realmGet$deliverySchedule();
    boolean realmGet$isVisible();
    boolean realmGet$active();
    /**
     * Latitude and longitude are doubles, so a store with none set reads 0, 0 rather than null.
     */
    double realmGet$latitude();
    String realmGet$imageUrl();
    boolean realmGet$isEnabled();
    boolean realmGet$isOpen();
    RealmAddress realmGet$address();
    String realmGet$timezone();
    String realmGet$website();
    RealmList realmGet$schedule();
    long realmGet$lastSyncTime();
    boolean realmGet$isSponsored();
    boolean realmGet$selected();
    boolean realmGet$isCurbside();
    long realmGet$id();
    String realmGet$city();
    String realmGet$email();
    boolean realmGet$isOnline();
    String realmGet$state();
    boolean realmGet$isFavorite();
    int realmGet$sortOrder();
    String realmGet$phone();
    String realmGet$name();
    double realmGet$longitude();
    double realmGet$distance();
}
