/*
 * Wraps a DeliveryAddress so it can be written to and read from an Android Parcel. writeToParcel
 * and the CREATOR each start a fresh IdentityCollection and hand it to the static write and read
 * methods, which other wrappers can also call with a shared collection. Each record begins with an
 * int identity key. The first time an object is seen, its fields follow the key; a repeat writes
 * only the key, and read returns the instance it already built. Field order in write and read must
 * match exactly.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.InjectionUtil;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

public class DeliveryAddress$$Parcelable
    implements Parcelable, ParcelWrapper<com.seltatix.NomNomCoreSDK.Models.DeliveryAddress>
{

    /**
     * The wrapped address, set by the constructor and returned unchanged by getParcel;
     * writeToParcel serializes it.
     */
    private com.seltatix.NomNomCoreSDK.Models.DeliveryAddress deliveryAddress$$0;
    /**
     * Rebuilds a wrapper from a Parcel by decoding one address record with a new, empty identity
     * map.
     */
    public final static Creator<DeliveryAddress$$Parcelable> CREATOR = new Creator<DeliveryAddress$$Parcelable>() {

        public DeliveryAddress$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new DeliveryAddress$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public DeliveryAddress$$Parcelable[] newArray(int size) {
            return new DeliveryAddress$$Parcelable[size] ;
        }

    }
    ;

    public DeliveryAddress$$Parcelable(com.seltatix.NomNomCoreSDK.Models.DeliveryAddress deliveryAddress$$2) {
        deliveryAddress$$0 = deliveryAddress$$2;
    }

    public com.seltatix.NomNomCoreSDK.Models.DeliveryAddress getParcel() {
        return deliveryAddress$$0;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$3, int flags) {
        write(deliveryAddress$$0, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(com.seltatix.NomNomCoreSDK.Models.DeliveryAddress deliveryAddress$$1, Parcel parcel$$4, int flags, IdentityCollection identityMap$$1) {
        // getKey answers -1 when this object has not yet been written in the current pass; any
        // other value is the key it was given earlier.
        int identity$$1 = identityMap$$1 .getKey(deliveryAddress$$1);
        if (identity$$1 != -1) {
            parcel$$4 .writeInt(identity$$1);
        } else {
            parcel$$4 .writeInt(identityMap$$1 .put(deliveryAddress$$1));
            // streetNumber is written twice: here straight from the private field through
            // InjectionUtil, and again later through getStreetNumber. read consumes both slots, so
            // removing one shifts every value after it.
            parcel$$4 .writeString((String) InjectionUtil.getField(String.class, com.seltatix.NomNomCoreSDK.Models.DeliveryAddress.class, deliveryAddress$$1, "streetNumber"));
            parcel$$4 .writeString(deliveryAddress$$1 .getZipCode());
            parcel$$4 .writeString(deliveryAddress$$1 .getPhoneNumber());
            parcel$$4 .writeString(deliveryAddress$$1 .getStreetAddress());
            parcel$$4 .writeString(deliveryAddress$$1 .getCity());
            parcel$$4 .writeString(deliveryAddress$$1 .getSpecialInstructions());
            parcel$$4 .writeString(deliveryAddress$$1 .getStreetNumber());
            parcel$$4 .writeLong(deliveryAddress$$1 .getId());
            parcel$$4 .writeString(deliveryAddress$$1 .getBuilding());
        }
    }

    public static com.seltatix.NomNomCoreSDK.Models.DeliveryAddress read(Parcel parcel$$5, IdentityCollection identityMap$$2) {
        com.seltatix.NomNomCoreSDK.Models.DeliveryAddress deliveryAddress$$3;
        // The leading int is the identity key that write produced; a key already in the map means
        // this address was decoded earlier in the same pass.
        int identity$$2 = parcel$$5 .readInt();
        if (identityMap$$2 .containsKey(identity$$2)) {
            if (identityMap$$2 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            deliveryAddress$$3 = (com.seltatix.NomNomCoreSDK.Models.DeliveryAddress) identityMap$$2 .get(identity$$2);
        } else {
            // The key is reserved and the empty instance is registered before any field is read,
            // so a nested record pointing back here can find it.
            int key$$3 = identityMap$$2 .reserve();
            deliveryAddress$$3 = new com.seltatix.NomNomCoreSDK.Models.DeliveryAddress();
            identityMap$$2 .put(key$$3, deliveryAddress$$3);
            InjectionUtil.setField(com.seltatix.NomNomCoreSDK.Models.DeliveryAddress.class, deliveryAddress$$3, "streetNumber", ((String) parcel$$5 .readString()));
            deliveryAddress$$3 .setZipCode(parcel$$5 .readString());
            deliveryAddress$$3 .setPhoneNumber(parcel$$5 .readString());
            deliveryAddress$$3 .setStreetAddress(parcel$$5 .readString());
            deliveryAddress$$3 .setCity(parcel$$5 .readString());
            deliveryAddress$$3 .setSpecialInstructions(parcel$$5 .readString());
            // This setter overwrites the value that was injected into streetNumber above with the
            // second string from the stream.
            deliveryAddress$$3 .setStreetNumber(parcel$$5 .readString());
            deliveryAddress$$3 .setId(parcel$$5 .readLong());
            deliveryAddress$$3 .setBuilding(parcel$$5 .readString());
            // Registers the instance under the key read from the stream, so a later record
            // carrying only that key resolves to this same object.
            identityMap$$2 .put(identity$$2, deliveryAddress$$3);
        }
        return deliveryAddress$$3;
    }

}
