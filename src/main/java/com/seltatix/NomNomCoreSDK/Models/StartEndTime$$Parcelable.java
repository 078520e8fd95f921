/*
 * Sends a StartEndTime through an Android Parcel as an identity id, the previous-day entry, the
 * start and end dates, and the next-day entry. The neighbouring entries are written and read by
 * recursive calls that pass the same IdentityCollection, so a chain of days that point back at
 * each other has each object written once. Repeats are reduced to their ids. read has to mirror
 * write's order exactly, because the nested entries sit inline between this object's own values.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

public class StartEndTime$$Parcelable
    implements Parcelable, ParcelWrapper
{

    private com.seltatix.NomNomCoreSDK.Models.StartEndTime startEndTime;

    /**
     * Rebuilds a standalone wrapper, reading with a new identity map so ids start over for each
     * parcel.
     */
    public static final Parcelable.Creator<StartEndTime$$Parcelable> CREATOR = new Parcelable.Creator<StartEndTime$$Parcelable>()
    {


        @Override
        public StartEndTime$$Parcelable createFromParcel(Parcel parcel$$1)
        {
            return new StartEndTime$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public StartEndTime$$Parcelable[] newArray(int size)
        {
            return new StartEndTime$$Parcelable[size] ;
        }

    }
    ;

    public StartEndTime$$Parcelable(com.seltatix.NomNomCoreSDK.Models.StartEndTime startEndTime$$2)
    {
        startEndTime = startEndTime$$2;
    }

    @Override
    public com.seltatix.NomNomCoreSDK.Models.StartEndTime getParcel()
    {
        return startEndTime;
    }

    @Override
    public int describeContents()
    {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags)
    {
        write(startEndTime, parcel$$0, flags, new IdentityCollection());
    }

    public static com.seltatix.NomNomCoreSDK.Models.StartEndTime read(Parcel parcel$$2, IdentityCollection identityMap$$0)
    {
        // An id already in the map means this entry appeared earlier in the parcel, for example as
        // another day's neighbour, and its instance is returned.
        int nextId$$0 = parcel$$2.readInt();

        if (identityMap$$0.containsKey(nextId$$0))
        {
            // A reserved id marks an entry still being read, so reaching it again is a loop that
            // stops deserialization.
            if (identityMap$$0.isReserved(nextId$$0))
            {
                throw  new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (com.seltatix.NomNomCoreSDK.Models.StartEndTime) identityMap$$0.get(nextId$$0);
        }

        // The empty instance is registered under a reserved id before the recursive reads, so they
        // can recognise it.
        int reservedId$$0 = identityMap$$0.reserve();
        com.seltatix.NomNomCoreSDK.Models.StartEndTime startEndTime$$3 = new com.seltatix.NomNomCoreSDK.Models.StartEndTime();
        identityMap$$0.put(reservedId$$0, startEndTime$$3);
        // prevDay comes first because write emitted it before the two dates.
        startEndTime$$3.setPrevDay(read(parcel$$2, identityMap$$0));
        startEndTime$$3.setStartTime((java.util.Date) parcel$$2.readSerializable());
        startEndTime$$3.setEndTime((java.util.Date) parcel$$2.readSerializable());
        startEndTime$$3.setNextDay(read(parcel$$2, identityMap$$0));
        // Storing the finished object under the parcel's id lets later references to it resolve to
        // this instance.
        identityMap$$0.put(nextId$$0, startEndTime$$3);
        return  startEndTime$$3;
    }

    public static void write(com.seltatix.NomNomCoreSDK.Models.StartEndTime startEndTime$$4, Parcel parcel$$3, int flags$$0, IdentityCollection identityMap$$1)
    {
        // -1 means this entry has not yet been written into this parcel.
        int identity$$0 = identityMap$$1.getKey(startEndTime$$4);

        if (identity$$0 != -1)
        {
            parcel$$3.writeInt(identity$$0);
        }
        else
        {
            // put assigns a new id, which is written first; each neighbour's recursive write then
            // reuses ids for entries already put.
            parcel$$3.writeInt(identityMap$$1.put(startEndTime$$4));
            write(startEndTime$$4.getPrevDay(), parcel$$3, flags$$0, identityMap$$1);
            parcel$$3.writeSerializable(startEndTime$$4.getStartTime());
            parcel$$3.writeSerializable(startEndTime$$4.getEndTime());
            write(startEndTime$$4.getNexDay(), parcel$$3, flags$$0, identityMap$$1);
        }
    }
}
