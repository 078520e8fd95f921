/*
 * Wraps a DeliveryStatus for an Android Parcel using the same identity-keyed record format as the
 * other wrappers. writeToParcel and the CREATOR each start a new IdentityCollection. The static
 * write emits a key followed by the five fields on first sight, or only the key on a repeat. The
 * static read mirrors that order and fills a fresh instance through its setters.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

public class DeliveryStatus$$Parcelable
    implements Parcelable, ParcelWrapper<com.seltatix.NomNomCoreSDK.Models.DeliveryStatus>
{

    /**
     * The wrapped status, set by the constructor and returned by getParcel.
     */
    private com.seltatix.NomNomCoreSDK.Models.DeliveryStatus deliveryStatus$$0;
    /**
     * Decodes one status record from the parcel with a fresh identity map and wraps the result.
     */
    public final static Creator<DeliveryStatus$$Parcelable> CREATOR = new Creator<DeliveryStatus$$Parcelable>() {


        public DeliveryStatus$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new DeliveryStatus$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        public DeliveryStatus$$Parcelable[] newArray(int size) {
            return new DeliveryStatus$$Parcelable[size] ;
        }

    }
    ;

    public DeliveryStatus$$Parcelable(com.seltatix.NomNomCoreSDK.Models.DeliveryStatus deliveryStatus$$2) {
        deliveryStatus$$0 = deliveryStatus$$2;
    }

    public com.seltatix.NomNomCoreSDK.Models.DeliveryStatus getParcel() {
        return deliveryStatus$$0;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$4, int flags) {
        write(deliveryStatus$$0, parcel$$4, flags, new IdentityCollection());
    }

    public static void write(com.seltatix.NomNomCoreSDK.Models.DeliveryStatus deliveryStatus$$1, Parcel parcel$$5, int flags, IdentityCollection identityMap$$1) {
        // A result of -1 means this object is new to the current pass, so its full field list must
        // follow.
        int identity$$1 = identityMap$$1 .getKey(deliveryStatus$$1);
        if (identity$$1 != -1) {
            parcel$$5 .writeInt(identity$$1);
        } else {
            parcel$$5 .writeInt(identityMap$$1 .put(deliveryStatus$$1));
            parcel$$5 .writeString(deliveryStatus$$1 .getDeliveryService());
            parcel$$5 .writeString(deliveryStatus$$1 .getDriverName());
            // The long id sits between two strings in the stream; read takes it at the same
            // position, so reordering either side corrupts the fields that follow.
            parcel$$5 .writeLong(deliveryStatus$$1 .getId());
            parcel$$5 .writeString(deliveryStatus$$1 .getDriverPhoneNumber());
            parcel$$5 .writeString(deliveryStatus$$1 .getStatus());
        }
    }

    public static com.seltatix.NomNomCoreSDK.Models.DeliveryStatus read(Parcel parcel$$6, IdentityCollection identityMap$$2) {
        com.seltatix.NomNomCoreSDK.Models.DeliveryStatus deliveryStatus$$3;
        // Identity key written by write; seeing it again returns the instance decoded earlier
        // instead of reading fields.
        int identity$$2 = parcel$$6 .readInt();
        if (identityMap$$2 .containsKey(identity$$2)) {
            if (identityMap$$2 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            deliveryStatus$$3 = (com.seltatix.NomNomCoreSDK.Models.DeliveryStatus) identityMap$$2 .get(identity$$2);
        } else {
            // Reserves a slot and registers the empty object before its fields are read, as the
            // other wrappers do.
            int key$$3 = identityMap$$2 .reserve();
            deliveryStatus$$3 = new com.seltatix.NomNomCoreSDK.Models.DeliveryStatus();
            identityMap$$2 .put(key$$3, deliveryStatus$$3);
            deliveryStatus$$3 .setDeliveryService(parcel$$6 .readString());
            deliveryStatus$$3 .setDriverName(parcel$$6 .readString());
            deliveryStatus$$3 .setId(parcel$$6 .readLong());
            deliveryStatus$$3 .setDriverPhoneNumber(parcel$$6 .readString());
            deliveryStatus$$3 .setStatus(parcel$$6 .readString());
            // Maps the stream's key to this object so later key-only records resolve to it.
            identityMap$$2 .put(identity$$2, deliveryStatus$$3);
        }
        return deliveryStatus$$3;
    }

}
