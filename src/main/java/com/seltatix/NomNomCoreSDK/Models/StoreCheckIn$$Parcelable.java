/*
 * Wraps a StoreCheckIn so it can travel in an Android Parcel, using Parceler's IdentityCollection
 * to give each instance an integer id within one parcel. writeToParcel and CREATOR each start a
 * fresh IdentityCollection and then call the static write and read. Those two methods must handle
 * the seven fields in the same order and with the same types, because changing one side alone
 * shifts every later value.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

public class StoreCheckIn$$Parcelable
        implements Parcelable, ParcelWrapper {

    /**
     * The wrapped check-in; getParcel hands back this same reference.
     */
    private StoreCheckIn storeCheckIn$$0;

    public static final Parcelable.Creator<StoreCheckIn$$Parcelable> CREATOR = new Parcelable.Creator<StoreCheckIn$$Parcelable>() {
        public StoreCheckIn$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel gets its own identity map, so ids stay local to the parcel
            // being read.
            return new StoreCheckIn$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public StoreCheckIn$$Parcelable[] newArray(int size) {
            return new StoreCheckIn$$Parcelable[size];
        }
    };

    public StoreCheckIn$$Parcelable(StoreCheckIn storeCheckIn) {
        this.storeCheckIn$$0 = storeCheckIn;
    }

    /**
     * Reads an id first. An id already in the map means the instance was written earlier in this
     * parcel, so that instance is returned and nothing more is read. Otherwise the fields follow
     * in write's order: Date, double, int, String, int, String, String.
     */
    public static StoreCheckIn read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if(identityCollection.containsKey(identity))
        {
            if(identityCollection.isReserved(identity))
               throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (StoreCheckIn)identityCollection.get(identity);
        }
        // The new instance sits under a reserved key while its fields are read. Finding a reserved
        // id during that time is the loop the check above reports.
        int reservedKey = identityCollection.reserve();
        StoreCheckIn storeCheckIn = new StoreCheckIn();
        identityCollection.put(reservedKey, storeCheckIn);
        storeCheckIn.setCreatedAt(( Date ) parcel.readSerializable());
        storeCheckIn.setReceiptAmount(parcel.readDouble());
        storeCheckIn.setCheckInId(parcel.readInt());
        storeCheckIn.setStoreName(parcel.readString());
        storeCheckIn.setStoreId(parcel.readInt());
        storeCheckIn.setStoreCode(parcel.readString());
        storeCheckIn.setStatus(parcel.readString());
        // The instance is registered under its parcel id so that later references to the same id
        // resolve to it.
        identityCollection.put(identity, storeCheckIn);
        return storeCheckIn;
    }

    public static void write(StoreCheckIn storeCheckIn, Parcel parcel, int flags, IdentityCollection identityCollection){
        // getKey yields -1 for an instance not yet written in this parcel. A repeat writes only
        // its id, so the second occurrence of the same object costs one int.
        int identity = identityCollection.getKey(storeCheckIn);
        if(identity != -1)
            parcel.writeInt(identity);
        else
        {
            // put assigns the id, and read consumes that id before any field.
            parcel.writeInt(identityCollection.put(storeCheckIn));
            parcel.writeSerializable(storeCheckIn.getCreatedAt());
            parcel.writeDouble(storeCheckIn.getReceiptAmount());
            parcel.writeInt(storeCheckIn.getCheckInId());
            parcel.writeString(storeCheckIn.getStoreName());
            parcel.writeInt(storeCheckIn.getStoreId());
            parcel.writeString(storeCheckIn.getStoreCode());
            parcel.writeString(storeCheckIn.getStatus());
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.storeCheckIn$$0, parcel, flags, new IdentityCollection());
    }

    public int describeContents() {
        return 0;
    }
    public StoreCheckIn getParcel() {
        return storeCheckIn$$0;
    }
}
