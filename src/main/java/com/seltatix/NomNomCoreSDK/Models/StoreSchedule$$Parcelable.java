/*
 * Parcels a StoreSchedule, including its dated StartEndTime list and its seven weekday entries, by
 * passing each StartEndTime to StartEndTime$$Parcelable with the same IdentityCollection. Because
 * that collection is shared, a StartEndTime reached twice is written in full only once and
 * referenced by id afterwards. For example, an object that appears both in the list and as a
 * weekday comes back as one shared instance. read and write must keep an identical field order.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

public class StoreSchedule$$Parcelable
        implements Parcelable, ParcelWrapper {

    private StoreSchedule storeSchedule$$0;

    public static final Parcelable.Creator<StoreSchedule$$Parcelable> CREATOR = new Parcelable.Creator<StoreSchedule$$Parcelable>() {
        public StoreSchedule$$Parcelable createFromParcel(Parcel parcel) {
            // A new identity map per unparcel keeps ids local to that parcel.
            return new StoreSchedule$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public StoreSchedule$$Parcelable[] newArray(int size) {
            return new StoreSchedule$$Parcelable[size];
        }
    };

    public StoreSchedule$$Parcelable(StoreSchedule storeSchedule) {
        this.storeSchedule$$0 = storeSchedule;
    }

    /**
     * Returns the instance already built for a repeated id. Otherwise it reads, in order: the list
     * size and entries, label, type, Sunday, Saturday, Tuesday, Wednesday, Thursday, Friday, the
     * long store id, then Monday.
     */
    public static StoreSchedule read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if(identityCollection.containsKey(identity))
        {
            if(identityCollection.isReserved(identity))
               throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (StoreSchedule)identityCollection.get(identity);
        }
        // The schedule is registered under a reserved key before nested values are read, and under
        // its parcel id only once every field is set.
        int reservedKey = identityCollection.reserve();
        StoreSchedule storeSchedule = new StoreSchedule();
        identityCollection.put(reservedKey, storeSchedule);
        int size = parcel.readInt();
        // A negative size stands for a null list, matching the -1 that write emits. A size of 0
        // gives an empty list, so null and empty stay distinct across the round trip.
        ArrayList<StartEndTime> schedule$$0 = size < 0 ? null: new ArrayList<StartEndTime>(size);
        for(int i1 = 0; i1 < size; ++i1)
            schedule$$0.add(StartEndTime$$Parcelable.read(parcel, identityCollection));
        // mSchedule, label and type are assigned as fields rather than through setters. mSchedule
        // is package-private, so this class must stay in StoreSchedule's package.
        storeSchedule.mSchedule = schedule$$0;
        storeSchedule.label = parcel.readString();
        storeSchedule.type = parcel.readString();
        storeSchedule.setSunday(StartEndTime$$Parcelable.read(parcel, identityCollection));
        storeSchedule.setSaturday(StartEndTime$$Parcelable.read(parcel, identityCollection));
        storeSchedule.setTuesday(StartEndTime$$Parcelable.read(parcel, identityCollection));
        storeSchedule.setWednesday(StartEndTime$$Parcelable.read(parcel, identityCollection));
        storeSchedule.setThursday(StartEndTime$$Parcelable.read(parcel, identityCollection));
        storeSchedule.setFriday(StartEndTime$$Parcelable.read(parcel, identityCollection));
        // The store id is read as a long between Friday and Monday because write places it there.
        storeSchedule.setStoreId(parcel.readLong());
        storeSchedule.setMonday(StartEndTime$$Parcelable.read(parcel, identityCollection));
        identityCollection.put(identity, storeSchedule);
        return storeSchedule;
    }

    public static void write(StoreSchedule storeSchedule, Parcel parcel, int flags, IdentityCollection identityCollection){
        // -1 means this schedule has not yet been written in this parcel; otherwise only its id is
        // written.
        int identity = identityCollection.getKey(storeSchedule);
        if(identity != -1)
            parcel.writeInt(identity);
        else
        {
            parcel.writeInt(identityCollection.put(storeSchedule));
            // -1 marks a null list; otherwise the size precedes the entries. For example, a
            // two-entry list writes 2 and then two StartEndTime records.
            if(storeSchedule.mSchedule == null)
                parcel.writeInt(-1);
            else {
                parcel.writeInt(storeSchedule.mSchedule.size());
                for(StartEndTime startEndTime$$0 : storeSchedule.mSchedule)
                {
                    StartEndTime$$Parcelable.write(startEndTime$$0, parcel, flags, identityCollection);
                }
            }

            parcel.writeString(storeSchedule.label);
            parcel.writeString(storeSchedule.type);
            // This weekday order (Sunday, Saturday, Tuesday to Friday, store id, Monday) is
            // exactly what read expects, so reordering one side alone corrupts every later value.
            StartEndTime$$Parcelable.write(storeSchedule.getSunday(), parcel, flags, identityCollection);
            StartEndTime$$Parcelable.write(storeSchedule.getSaturday(), parcel, flags, identityCollection);
            StartEndTime$$Parcelable.write(storeSchedule.getTuesday(), parcel, flags, identityCollection);
            StartEndTime$$Parcelable.write(storeSchedule.getWednesday(), parcel, flags, identityCollection);
            StartEndTime$$Parcelable.write(storeSchedule.getThursday(), parcel, flags, identityCollection);
            StartEndTime$$Parcelable.write(storeSchedule.getFriday(), parcel, flags, identityCollection);
            parcel.writeLong(storeSchedule.getStoreId());
            StartEndTime$$Parcelable.write(storeSchedule.getMonday(), parcel, flags, identityCollection);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.storeSchedule$$0, parcel, flags, new IdentityCollection());
    }

    public int describeContents() {
        return 0;
    }
    public StoreSchedule getParcel() {
        return storeSchedule$$0;
    }
}
