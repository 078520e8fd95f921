/*
 * Wraps a LocationBounds for an Android Parcel. After the identity key, it writes the Location and
 * the LatLngBounds as nested Parcelables. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection. read rebuilds a new instance through its setters, or returns the one already
 * decoded for a repeated key.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLngBounds;

import org.parceler.ParcelWrapper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

public class LocationBounds$$Parcelable
    implements Parcelable, ParcelWrapper<com.seltatix.NomNomCoreSDK.Models.LocationBounds>
{

    /**
     * The wrapped bounds, returned by getParcel and serialized by writeToParcel.
     */
    private com.seltatix.NomNomCoreSDK.Models.LocationBounds locationBounds$$0;
    /**
     * Decodes one bounds record with a new identity map and wraps it.
     */
    public final static Creator<LocationBounds$$Parcelable> CREATOR = new Creator<LocationBounds$$Parcelable>() {


        public LocationBounds$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new LocationBounds$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        public LocationBounds$$Parcelable[] newArray(int size) {
            return new LocationBounds$$Parcelable[size] ;
        }

    }
    ;

    public LocationBounds$$Parcelable(com.seltatix.NomNomCoreSDK.Models.LocationBounds locationBounds$$2) {
        locationBounds$$0 = locationBounds$$2;
    }

    public com.seltatix.NomNomCoreSDK.Models.LocationBounds getParcel() {
        return locationBounds$$0;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$4, int flags) {
        write(locationBounds$$0, parcel$$4, flags, new IdentityCollection());
    }

    public static void write(com.seltatix.NomNomCoreSDK.Models.LocationBounds locationBounds$$1, Parcel parcel$$5, int flags, IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1 .getKey(locationBounds$$1);
        if (identity$$1 != -1) {
            parcel$$5 .writeInt(identity$$1);
        } else {
            parcel$$5 .writeInt(identityMap$$1 .put(locationBounds$$1));
            // Location and LatLngBounds are Android Parcelables, so writeParcelable stores them
            // along with their class names for readParcelable to recreate. Null values pass
            // through as null.
            parcel$$5 .writeParcelable(locationBounds$$1 .getLocation(), flags);
            parcel$$5 .writeParcelable(locationBounds$$1 .getLatLngBounds(), flags);
        }
    }

    public static com.seltatix.NomNomCoreSDK.Models.LocationBounds read(Parcel parcel$$6, IdentityCollection identityMap$$2) {
        com.seltatix.NomNomCoreSDK.Models.LocationBounds locationBounds$$3;
        int identity$$2 = parcel$$6 .readInt();
        if (identityMap$$2 .containsKey(identity$$2)) {
            if (identityMap$$2 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // Returns at once with the instance built earlier in the same pass.
            return ((com.seltatix.NomNomCoreSDK.Models.LocationBounds) identityMap$$2 .get(identity$$2));
        } else {
            // Reserves a slot and registers the empty object before its two values are read.
            int key$$3 = identityMap$$2 .reserve();
            locationBounds$$3 = new com.seltatix.NomNomCoreSDK.Models.LocationBounds();
            identityMap$$2 .put(key$$3, locationBounds$$3);
            // readParcelable needs a class loader that can see Location and LatLngBounds, so the
            // loader of this wrapper class is used. location must be read before latLngBounds to
            // match write.
            locationBounds$$3 .setLocation(((Location) parcel$$6 .readParcelable(LocationBounds$$Parcelable.class.getClassLoader())));
            locationBounds$$3 .setLatLngBounds(((LatLngBounds) parcel$$6 .readParcelable(LocationBounds$$Parcelable.class.getClassLoader())));
            // Maps the stream's key to this object for later key-only records.
            identityMap$$2 .put(identity$$2, locationBounds$$3);
        }
        return locationBounds$$3;
    }

}
