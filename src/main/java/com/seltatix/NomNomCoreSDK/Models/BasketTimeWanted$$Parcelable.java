/*
 * Writes a BasketTimeWanted to a Parcel and reads it back, using an IdentityCollection so that a
 * repeated instance is written once and restored as the same object. writeToParcel and the CREATOR
 * each start a fresh collection, and an enclosing serializer can call the static write and read
 * with a shared one. Six values follow each new key: month, hour, year, the manual flag, day,
 * minute. This is not the order of the field declarations, and both sides must keep it.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BasketTimeWanted$$Parcelable
    implements Parcelable, ParcelWrapper<BasketTimeWanted>
{
    private BasketTimeWanted basketTimeWanted$$0;

    public BasketTimeWanted$$Parcelable(BasketTimeWanted basketTimeWanted$$0) {
        this.basketTimeWanted$$0 = basketTimeWanted$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        BasketTimeWanted$$Parcelable.write(basketTimeWanted$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(BasketTimeWanted basketTimeWanted$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0) {
        // A key the collection already holds means this object was written earlier in the parcel,
        // so only the key is emitted.
        int i$$0 = identityCollection$$0.getKey(basketTimeWanted$$1);
        if (i$$0 != -1) {
            parcel$$1 .writeInt(i$$0);
        } else {
            i$$0 = identityCollection$$0.put(basketTimeWanted$$1);
            parcel$$1 .writeInt(i$$0);
            // The order here is month, hour, year, flag, day, minute; read mirrors it exactly, and
            // a swap on one side would, for example, load the hour into year.
            parcel$$1 .writeInt(basketTimeWanted$$1.month);
            parcel$$1 .writeInt(basketTimeWanted$$1.hour);
            parcel$$1 .writeInt(basketTimeWanted$$1.year);
            // The boolean is stored as 1 or 0; read treats only 1 as true.
            parcel$$1 .writeInt(basketTimeWanted$$1.isManualFire ? 1: 0);
            parcel$$1 .writeInt(basketTimeWanted$$1.day);
            parcel$$1 .writeInt(basketTimeWanted$$1.minute);
        }
    }

    @Override
    public BasketTimeWanted getParcel() {
        return basketTimeWanted$$0;
    }

    public static final Creator<BasketTimeWanted$$Parcelable> CREATOR = new Creator<BasketTimeWanted$$Parcelable>() {
        @Override
        public BasketTimeWanted$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new BasketTimeWanted$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public BasketTimeWanted$$Parcelable[] newArray(int size) {
            return new BasketTimeWanted$$Parcelable[size];
        }
    };

    /**
     * A known key returns the instance already built, because write emitted nothing more for a
     * repeat; otherwise six ints follow.
     */
    public static BasketTimeWanted read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
        int i$$1 = parcel$$3.readInt();
        if (identityCollection$$1.containsKey(i$$1)) {
            // A reserved key marks an instance whose fields are still being read up the call
            // chain; following it would loop, so the read stops with an exception.
            if (identityCollection$$1.isReserved(i$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (BasketTimeWanted) identityCollection$$1.get(i$$1);
        } else {
            // The no-argument constructor first fills the fields from the current time; each one
            // is overwritten below with the parcel's value.
            BasketTimeWanted basketTimeWanted$$1 = new BasketTimeWanted();
            int i$$2 = identityCollection$$1.reserve();
            identityCollection$$1.put(i$$2, basketTimeWanted$$1);
            basketTimeWanted$$1.month = parcel$$3.readInt();
            basketTimeWanted$$1.hour = parcel$$3.readInt();
            basketTimeWanted$$1.year = parcel$$3.readInt();
            basketTimeWanted$$1.isManualFire = parcel$$3.readInt() == 1;
            basketTimeWanted$$1.day = parcel$$3.readInt();
            basketTimeWanted$$1.minute = parcel$$3.readInt();
            // The instance is stored under the parcel key only after all six values are set, so
            // later references to that key return the finished object.
            identityCollection$$1.put(i$$1, basketTimeWanted$$1);
            return basketTimeWanted$$1;
        }
    }
}
