/*
 * Wraps a FavoriteOrder for an Android Parcel by reading and writing its public fields directly.
 * The nested store is written and read through Store$$Parcelable with the same IdentityCollection,
 * so a store object met twice in one pass is stored once and then referenced by its key. Booleans
 * travel as ints. Write and read must keep the same field order.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

public class FavoriteOrder$$Parcelable
    implements Parcelable, ParcelWrapper<com.seltatix.NomNomCoreSDK.Models.FavoriteOrder>
{

    /**
     * The wrapped favorite order, returned by getParcel and serialized by writeToParcel.
     */
    private com.seltatix.NomNomCoreSDK.Models.FavoriteOrder favoriteOrder$$0;
    /**
     * Decodes one favorite-order record, including its nested store, with a fresh identity map.
     */
    public final static Creator<FavoriteOrder$$Parcelable> CREATOR = new Creator<FavoriteOrder$$Parcelable>() {


        public FavoriteOrder$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new FavoriteOrder$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        public FavoriteOrder$$Parcelable[] newArray(int size) {
            return new FavoriteOrder$$Parcelable[size] ;
        }

    }
    ;

    public FavoriteOrder$$Parcelable(com.seltatix.NomNomCoreSDK.Models.FavoriteOrder favoriteOrder$$2) {
        favoriteOrder$$0 = favoriteOrder$$2;
    }

    public com.seltatix.NomNomCoreSDK.Models.FavoriteOrder getParcel() {
        return favoriteOrder$$0;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$4, int flags) {
        write(favoriteOrder$$0, parcel$$4, flags, new IdentityCollection());
    }

    public static void write(com.seltatix.NomNomCoreSDK.Models.FavoriteOrder favoriteOrder$$1, Parcel parcel$$5, int flags, IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1 .getKey(favoriteOrder$$1);
        if (identity$$1 != -1) {
            parcel$$5 .writeInt(identity$$1);
        } else {
            parcel$$5 .writeInt(identityMap$$1 .put(favoriteOrder$$1));
            parcel$$5 .writeString(favoriteOrder$$1 .name);
            parcel$$5 .writeLong(favoriteOrder$$1 .vendorId);
            // Booleans go out as ints: 1 for true, and -0 for false, which is simply 0.
            parcel$$5 .writeInt(favoriteOrder$$1 .online ?1 : -0);
            parcel$$5 .writeInt(favoriteOrder$$1 .disabled ?1 : -0);
            parcel$$5 .writeLong(favoriteOrder$$1 .favoriteOrderId);
            // The store is written inline with the shared identity map; a store already written
            // earlier in this pass costs only its key.
            com.seltatix.NomNomCoreSDK.Models.Store$$Parcelable.write(favoriteOrder$$1 .store, parcel$$5 , flags, identityMap$$1);
            parcel$$5 .writeString(favoriteOrder$$1 .vendorName);
        }
    }

    public static com.seltatix.NomNomCoreSDK.Models.FavoriteOrder read(Parcel parcel$$6, IdentityCollection identityMap$$2) {
        com.seltatix.NomNomCoreSDK.Models.FavoriteOrder favoriteOrder$$3;
        int identity$$2 = parcel$$6 .readInt();
        if (identityMap$$2 .containsKey(identity$$2)) {
            if (identityMap$$2 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            favoriteOrder$$3 = ((com.seltatix.NomNomCoreSDK.Models.FavoriteOrder) identityMap$$2 .get(identity$$2));
        } else {
            // The empty order is reserved and registered before any field is read, so a nested
            // store record that refers back to it can resolve.
            int key$$3 = identityMap$$2 .reserve();
            favoriteOrder$$3 = new com.seltatix.NomNomCoreSDK.Models.FavoriteOrder();
            identityMap$$2 .put(key$$3, favoriteOrder$$3);
            favoriteOrder$$3 .name = parcel$$6 .readString();
            favoriteOrder$$3 .vendorId = parcel$$6 .readLong();
            // Only an int equal to exactly 1 reads back as true; the 0 written for false, or any
            // other value, gives false.
            favoriteOrder$$3 .online = ((parcel$$6 .readInt() == 1) ?true : false);
            favoriteOrder$$3 .disabled = ((parcel$$6 .readInt() == 1) ?true : false);
            favoriteOrder$$3 .favoriteOrderId = parcel$$6 .readLong();
            // The nested store is read at the same point it was written, between favoriteOrderId
            // and vendorName; moving either call breaks every field after it.
            favoriteOrder$$3 .store = com.seltatix.NomNomCoreSDK.Models.Store$$Parcelable.read(parcel$$6, identityMap$$2);
            favoriteOrder$$3 .vendorName = parcel$$6 .readString();
            // Maps the stream's key to this order so later key-only records return it.
            identityMap$$2 .put(identity$$2, favoriteOrder$$3);
        }
        return favoriteOrder$$3;
    }

}
