/*
 * Wraps a TipDetails so Android can pass it through a Parcel. writeToParcel and
 * CREATOR.createFromParcel start a fresh IdentityCollection and delegate to the static write and
 * read, which share that collection with any enclosing wrapper. An instance already written is
 * sent as just its key. Otherwise the key comes first, followed by tipping time, paid-by type and
 * tip amount, and read consumes them in that same order.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class TipDetails$$Parcelable
    implements Parcelable, ParcelWrapper
{

    private com.seltatix.NomNomCoreSDK.Models.TipDetails tipDetails$$0;
    public final static Creator<TipDetails$$Parcelable> CREATOR = new Creator<TipDetails$$Parcelable>() {


        @Override
        public TipDetails$$Parcelable createFromParcel(Parcel parcel) {
            return new TipDetails$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public TipDetails$$Parcelable[] newArray(int size) {
            return new TipDetails$$Parcelable[size] ;
        }

    }
    ;

    public TipDetails$$Parcelable(com.seltatix.NomNomCoreSDK.Models.TipDetails tipDetails$$2) {
        this.tipDetails$$0 = tipDetails$$2;
    }

    @Override
    public int describeContents() {
        return  0 ;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(tipDetails$$0, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.seltatix.NomNomCoreSDK.Models.TipDetails tipDetails$$1, Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        // -1 means the instance is unseen; any other key is written alone and resolved by the
        // reader to the object built earlier.
        int identity = identityMap.getKey(tipDetails$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        }
        else
        {
            parcel.writeInt(identityMap.put(tipDetails$$1));
            // The Date goes through Java serialization, and read casts the result back to Date.
            parcel.writeSerializable(tipDetails$$1.getTippingTime());
            parcel.writeString(tipDetails$$1.getPaidByType());
            parcel.writeDouble(tipDetails$$1.getTip());
        }
    }

    public static com.seltatix.NomNomCoreSDK.Models.TipDetails read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key belongs to an object still under construction, so meeting it again
            // means a reference loop.
            if (identityMap.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        }
        // The slot is reserved before the fields are read so that a self-reference during
        // construction is caught as a loop.
        int key$$0 = identityMap.reserve();
        com.seltatix.NomNomCoreSDK.Models.TipDetails tipDetails$$3 = new com.seltatix.NomNomCoreSDK.Models.TipDetails();
        identityMap.put(key$$0, tipDetails$$3);
        tipDetails$$3.setTippingTime(((java.util.Date) parcel.readSerializable()));
        tipDetails$$3.setPaidByType(parcel.readString());
        tipDetails$$3.setTip(parcel.readDouble());
        // Registers the object under the key from the parcel so later back-references return this
        // instance.
        identityMap.put(identity, tipDetails$$3);
        return tipDetails$$3;
    }

    @Override
    public com.seltatix.NomNomCoreSDK.Models.TipDetails getParcel() {
        return tipDetails$$0;
    }

}
