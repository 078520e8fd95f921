/*
 * Holds a saved favorite order: its id, name, vendor id and vendor name, online and disabled
 * flags, and an optional Store. The fields are public and FavoriteOrder$$Parcelable reads and
 * writes them directly, so renaming or retyping any field means changing that wrapper as well.
 * Equality depends on favoriteOrderId alone.
 */
package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;

@Parcel
public class FavoriteOrder {

    public long favoriteOrderId;
    public String name;
    public long vendorId;
    public String vendorName;
    public boolean online;
    public boolean disabled;

    public Store store;

    public FavoriteOrder() {
    }

    /**
     * Equality and hashCode use favoriteOrderId alone.
     */
    @Override
    public boolean equals(Object other) {
        if (other != null && other instanceof FavoriteOrder) {
            return ((FavoriteOrder) other).favoriteOrderId == this.favoriteOrderId;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the 64-bit favoriteOrderId into an int, so equal ids give equal
        // hashes, as equals requires.
        return Long.valueOf(favoriteOrderId).hashCode();
    }

    /**
     * Takes disabled before online, the reverse of the order in which the fields are declared;
     * store is left null.
     */
    public FavoriteOrder(long id, String name, long vendorId, String vendorName, boolean disabled, boolean online) {
        this.favoriteOrderId = id;
        this.name = name;
        this.vendorId = vendorId;
        this.vendorName = vendorName;
        this.disabled = disabled;
        this.online = online;
    }

    /**
     * Same argument order as the constructor above, plus the store, which is kept by reference.
     */
    public FavoriteOrder(long id, String name, long vendorId, String vendorName, boolean disabled, boolean online, Store store) {
        this.favoriteOrderId = id;
        this.name = name;
        this.vendorId = vendorId;
        this.vendorName = vendorName;
        this.disabled = disabled;
        this.online = online;
        this.store = store;
    }

    public long getFavoriteOrderId() {
        return favoriteOrderId;
    }

    public String getName() {
        return name;
    }

    public Store getStore() {
        return store;
    }

    public long getVendorId() {
        return vendorId;
    }

    public String getVendorName() {
        return vendorName;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public boolean isOnline() {
        return online;
    }
}
