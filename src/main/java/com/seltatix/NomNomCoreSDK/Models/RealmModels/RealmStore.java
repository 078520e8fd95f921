/*
 * Stores a store record as a Realm object, covering its location, contact details, service flags,
 * two schedule lists and an address link. The constructor sets active to true through
 * realmSet$active after context injection, so every new instance starts active. The two schedule
 * setters route through their realmSet$ accessors. zipCode and selected are public, so other code
 * can also read and write them without any accessor.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmStoreRealmProxyInterface;

/**
 * Realm-stored store record. Most values are read through the realmGet$ accessors, so a managed
 * proxy can replace the plain fields.
 */
public class RealmStore extends RealmObject implements com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmStoreRealmProxyInterface {
    private long id;
    private String name;
    private double latitude;
    private double longitude;
    /**
     * This is the only flag given a value in the constructor (true). Every other boolean starts
     * false on a plain instance.
     */
    private boolean active;
    private String phone;
    private String email;
    private boolean isCurbside;
    private boolean isOnline;
    private boolean isEnabled;
    private boolean isVisible;
    private boolean isSponsored;
    private boolean isDelivery;
    private boolean isPickup;
    private boolean isFavorite;
    private boolean isOpen;
    private double distance;
    private long lastSyncTime;
    private String imageUrl;
    private String website;
    private String timezone;
    /**
     * Both schedule lists are declared as raw RealmList, so the compiler checks no element type
     * when they are set or read.
     */
    private RealmList schedule;
    private RealmList deliverySchedule;
    private RealmAddress address;

    private int sortOrder;
    private String city;
    private String state;
    /**
     * These two fields are public, unlike the rest, so direct writes to them skip any accessor.
     */
    public String zipCode;
    public boolean selected;

    public RealmStore() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The flag is set after context injection, so the write happens once the object is set up,
        // and a plain instance reads true from realmGet$active.
        realmSet$active(true);
    }

    public void realmSet$active(boolean active) {
        this.active = active;
    }

    public void realmSet$schedule(RealmList schedule) {
        this.schedule = schedule;
    }

    public void realmSet$deliverySchedule(RealmList deliverySchedule) {
        this.deliverySchedule = deliverySchedule;
    }

    /**
     * On a plain instance this keeps the same list reference that was passed in, null included,
     * and no copy is made here.
     */
    public void setSchedule(RealmList schedule) {
        realmSet$schedule(schedule);
    }

    public void setDeliverySchedule(RealmList deliverySchedule) {
        realmSet$deliverySchedule(deliverySchedule);
    }

    @Override
    public String realmGet$zipCode() {
        return zipCode;
    }

    @Override
    public boolean realmGet$isPickup() {
        return isPickup;
    }

    @Override
    public boolean realmGet$isDelivery() {
        return isDelivery;
    }

    @Override
    public RealmList realmGet$deliverySchedule() {
        return deliverySchedule;
    }

    @Override
    public boolean realmGet$isVisible() {
        return isVisible;
    }

    @Override
    public boolean realmGet$active() {
        return active;
    }

    @Override
    public double realmGet$latitude() {
        return latitude;
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public boolean realmGet$isEnabled() {
        return isEnabled;
    }

    @Override
    public boolean realmGet$isOpen() {
        return isOpen;
    }

    /**
     * Returns the linked address object, which is null on a plain instance because nothing in this
     * class assigns address.
     */
    @Override
    public RealmAddress realmGet$address() {
        return address;
    }

    @Override
    public String realmGet$timezone() {
        return timezone;
    }

    @Override
    public String realmGet$website() {
        return website;
    }

    @Override
    public RealmList realmGet$schedule() {
        return schedule;
    }

    @Override
    public long realmGet$lastSyncTime() {
        return lastSyncTime;
    }

    @Override
    public boolean realmGet$isSponsored() {
        return isSponsored;
    }

    @Override
    public boolean realmGet$selected() {
        return selected;
    }

    @Override
    public boolean realmGet$isCurbside() {
        return isCurbside;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public boolean realmGet$isOnline() {
        return isOnline;
    }

    @Override
    public String realmGet$state() {
        return state;
    }

    @Override
    public boolean realmGet$isFavorite() {
        return isFavorite;
    }

    @Override
    public int realmGet$sortOrder() {
        return sortOrder;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public double realmGet$longitude() {
        return longitude;
    }

    @Override
    public double realmGet$distance() {
        return distance;
    }
}
