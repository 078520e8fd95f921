/*
 * Writes a BasketTransfer to a Parcel and reads it back: the basket goes through
 * Basket$$Parcelable, followed by the itemsNotTransferred string array. One IdentityCollection is
 * shared with the basket serializer, so object keys stay consistent across the whole graph and a
 * repeated instance is written once. writeToParcel and the CREATOR each start a fresh collection.
 * Read must take the key, the basket and then the array in the same order that write emits them.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BasketTransfer$$Parcelable
    implements Parcelable, ParcelWrapper<BasketTransfer>
{
    private BasketTransfer basketTransfer$$0;

    public BasketTransfer$$Parcelable(BasketTransfer basketTransfer$$0) {
        this.basketTransfer$$0 = basketTransfer$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        BasketTransfer$$Parcelable.write(basketTransfer$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(BasketTransfer basketTransfer$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0) {
        // A known object is written as its key alone; a new one is registered by put and followed
        // by its fields.
        int i$$0 = identityCollection$$0.getKey(basketTransfer$$1);
        if (i$$0 != -1) {
            parcel$$1 .writeInt(i$$0);
        } else {
            i$$0 = identityCollection$$0.put(basketTransfer$$1);
            parcel$$1 .writeInt(i$$0);
            // The basket is written inline with the shared collection and must come before the
            // array, because read consumes it first.
            Basket$$Parcelable.write(basketTransfer$$1.basket, parcel$$1 , flags, identityCollection$$0);
            // A null array is written as -1 and an empty one as 0, so read can restore each case
            // exactly; otherwise the length is followed by each string.
            if (basketTransfer$$1.itemsNotTransferred == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(basketTransfer$$1.itemsNotTransferred.length);
                for (java.lang.String String$$1: basketTransfer$$1.itemsNotTransferred) {
                    parcel$$1 .writeString(String$$1);
                }
            }
        }
    }

    @Override
    public BasketTransfer getParcel() {
        return basketTransfer$$0;
    }

    public static final Creator<BasketTransfer$$Parcelable> CREATOR = new Creator<BasketTransfer$$Parcelable>() {
        @Override
        public BasketTransfer$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new BasketTransfer$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public BasketTransfer$$Parcelable[] newArray(int size) {
            return new BasketTransfer$$Parcelable[size];
        }
    };

    /**
     * A known key returns the transfer already rebuilt; an unknown key means the basket and the
     * array follow.
     */
    public static BasketTransfer read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
        int i$$1 = parcel$$3.readInt();
        if (identityCollection$$1.containsKey(i$$1)) {
            // A reserved key belongs to a transfer still being filled further up the call chain;
            // resolving it would loop, so the read stops with an exception.
            if (identityCollection$$1.isReserved(i$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (BasketTransfer) identityCollection$$1.get(i$$1);
        } else {
            BasketTransfer basketTransfer$$1 = new BasketTransfer();
            // The new transfer is registered under a reserved slot before the nested basket is
            // read.
            int i$$2 = identityCollection$$1.reserve();
            identityCollection$$1.put(i$$2, basketTransfer$$1);
            basketTransfer$$1.basket = Basket$$Parcelable.read(parcel$$3, identityCollection$$1);
            int i$$3 = parcel$$3.readInt();
            String[] tmpItemsNotTransferred = null;
            // A count of -1 leaves the array null, 0 gives an empty array, and 2 reads two strings
            // into a new two-element array.
            if (i$$3 >= 0) {
                tmpItemsNotTransferred = new String[i$$3];
                for (int i$$4 = 0; i$$4 < i$$3; i$$4++) {
                    tmpItemsNotTransferred[i$$4] = parcel$$3.readString();
                }
            }
            basketTransfer$$1.itemsNotTransferred = tmpItemsNotTransferred;
            // The transfer is stored under its parcel key only after the basket and array are in
            // place, so later references to that key return the finished object.
            identityCollection$$1.put(i$$1, basketTransfer$$1);
            return basketTransfer$$1;
        }
    }
}
