package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.w3_2;

/**
 * Realm-stored store record. Most values are read through the w3_2 accessors, so a managed proxy
 * can replace the plain fields.
 */
public class RealmStore extends RealmObject implements w3_2 {
    private long id;
    private String name;
    private double latitude;
    private double longitude;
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
     * Raw RealmList values. The element type is not constrained here, so callers have to cast the
     * entries.
     */
    private RealmList schedule;
    private RealmList deliverySchedule;
    private RealmAddress address;

    private int sortOrder;
    private String city;
    private String state;
    /**
     * zipCode and selected are public and can be written directly, without going through a
     * realmSet$ accessor.
     */
    public String zipCode;
    public boolean selected;

    /**
     * New stores start active. The default is set after the proxy context is injected, so it
     * applies to managed objects too.
     */
    public RealmStore() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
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
     * The schedule setters go through the realmSet$ methods, which lets a proxy override the
     * write.
     */
    public void setSchedule(RealmList schedule) {
        realmSet$schedule(schedule);
    }

    public void setDeliverySchedule(RealmList deliverySchedule) {
        realmSet$deliverySchedule(deliverySchedule);
    }

    @Override
    public String A0() {
        return zipCode;
    }

    @Override
    public boolean B0() {
        return isPickup;
    }

    @Override
    public boolean D0() {
        return isDelivery;
    }

    @Override
    public RealmList D2() {
        return deliverySchedule;
    }

    @Override
    public boolean E2() {
        return isVisible;
    }

    @Override
    public boolean F0() {
        return active;
    }

    @Override
    public double H() {
        return latitude;
    }

    @Override
    public String I() {
        return imageUrl;
    }

    @Override
    public boolean K0() {
        return isEnabled;
    }

    @Override
    public boolean M2() {
        return isOpen;
    }

    @Override
    public RealmAddress N1() {
        return address;
    }

    @Override
    public String R0() {
        return timezone;
    }

    @Override
    public String R1() {
        return website;
    }

    @Override
    public RealmList T() {
        return schedule;
    }

    @Override
    public long U() {
        return lastSyncTime;
    }

    @Override
    public boolean W1() {
        return isSponsored;
    }

    @Override
    public boolean X() {
        return selected;
    }

    @Override
    public boolean Y() {
        return isCurbside;
    }

    @Override
    public long a() {
        return id;
    }

    @Override
    public String b1() {
        return city;
    }

    @Override
    public String b3() {
        return email;
    }

    @Override
    public boolean f1() {
        return isOnline;
    }

    @Override
    public String g3() {
        return state;
    }

    @Override
    public boolean j2() {
        return isFavorite;
    }

    @Override
    public int l0() {
        return sortOrder;
    }

    @Override
    public String l3() {
        return phone;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public double u() {
        return longitude;
    }

    @Override
    public double z0() {
        return distance;
    }
}
