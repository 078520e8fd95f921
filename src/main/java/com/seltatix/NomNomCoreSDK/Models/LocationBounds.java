/*
 * Pairs an Android Location with a LatLngBounds box; either may be null and neither is checked.
 * LocationBounds$$Parcelable rebuilds it through the no-argument constructor and the two setters.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.location.Location;

import com.google.android.gms.maps.model.LatLngBounds;

import org.parceler.Parcel;

@Parcel
public class LocationBounds {
    private Location location;
    private LatLngBounds latLngBounds;

    public LocationBounds() {
    }

    public LocationBounds(Location location, LatLngBounds latLngBounds) {
        this.location = location;
        this.latLngBounds = latLngBounds;
    }

    public LatLngBounds getLatLngBounds() {
        return latLngBounds;
    }

    public Location getLocation() {
        return location;
    }

    public void setLatLngBounds(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }

    public void setLocation(Location location) {
        this.location = location;
    }
}
