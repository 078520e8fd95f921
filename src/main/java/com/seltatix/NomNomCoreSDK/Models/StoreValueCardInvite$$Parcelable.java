/*
 * Carries a StoreValueCardInvite across an Android Parcel by reading and writing its fields
 * directly rather than through accessors. The static write sends an id and, for a first-seen
 * invite, amount, invitationType, claimToken, the nested giftCard, invitationId, invitationDate
 * and status. read takes them back in that order. The giftCard goes through
 * StoreValueCard$$Parcelable with the same identity map, so the card's own nested data is embedded
 * at that point in the stream.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StoreValueCardInvite$$Parcelable
    implements Parcelable, ParcelWrapper<StoreValueCardInvite>
{

    private StoreValueCardInvite storeValueCardInvite$$0;
    /**
     * Every parcel read starts with an empty IdentityCollection, so ids written into another
     * parcel mean nothing here.
     */
    public final static Creator<StoreValueCardInvite$$Parcelable> CREATOR = new Creator<StoreValueCardInvite$$Parcelable>() {


        @Override
        public StoreValueCardInvite$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new StoreValueCardInvite$$Parcelable(StoreValueCardInvite$$Parcelable.read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public StoreValueCardInvite$$Parcelable[] newArray(int size) {
            return new StoreValueCardInvite$$Parcelable[size] ;
        }

    }
    ;

    public StoreValueCardInvite$$Parcelable(StoreValueCardInvite storeValueCardInvite$$2) {
        storeValueCardInvite$$0 = storeValueCardInvite$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(storeValueCardInvite$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(StoreValueCardInvite storeValueCardInvite$$1, Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(storeValueCardInvite$$1);
        if (identity$$0 != -1) {
            parcel$$0 .writeInt(identity$$0);
        }
        else {
            identity$$0 = identityMap$$0 .put(storeValueCardInvite$$1);
            parcel$$0 .writeInt(identity$$0);
            // Fields are accessed directly, so they must stay reachable from this package, and
            // renaming or retyping one needs matching changes in both write and read.
            parcel$$0 .writeDouble(storeValueCardInvite$$1.amount);
            parcel$$0 .writeString(storeValueCardInvite$$1.invitationType);
            parcel$$0 .writeString(storeValueCardInvite$$1.claimToken);
            // The nested card writes its own id first; if that card was already written earlier in
            // this pass, only its id appears here.
            StoreValueCard$$Parcelable.write(storeValueCardInvite$$1.giftCard, parcel$$0, flags,
                identityMap$$0);
            parcel$$0 .writeLong(storeValueCardInvite$$1.invitationId);
            // writeSerializable stores the Date, or null, as a serialized object; read casts it
            // back to Date.
            parcel$$0 .writeSerializable(storeValueCardInvite$$1.invitationDate);
            parcel$$0 .writeString(storeValueCardInvite$$1.status);
        }
    }

    public static StoreValueCardInvite read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
        StoreValueCardInvite storeValueCardInvite$$3;
        int identity$$1 = parcel$$1 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A reserved id is an invite still being read, so building it again would loop; the
            // reader throws instead.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (StoreValueCardInvite) identityMap$$1 .get(identity$$1);
        }
        else {
            int key$$0 = identityMap$$1 .reserve();
            storeValueCardInvite$$3 = new StoreValueCardInvite();
            identityMap$$1 .put(key$$0, storeValueCardInvite$$3);
            storeValueCardInvite$$3.amount = parcel$$1 .readDouble();
            storeValueCardInvite$$3.invitationType = parcel$$1 .readString();
            storeValueCardInvite$$3.claimToken = parcel$$1 .readString();
            // Reading the card here, between claimToken and invitationId, matches where write
            // placed it; moving either side shifts every later field.
            storeValueCardInvite$$3.giftCard = StoreValueCard$$Parcelable.read(parcel$$1, identityMap$$1);
            storeValueCardInvite$$3.invitationId = parcel$$1 .readLong();
            storeValueCardInvite$$3.invitationDate = ((Date) parcel$$1 .readSerializable());
            storeValueCardInvite$$3.status = parcel$$1 .readString();
            identityMap$$1 .put(identity$$1, storeValueCardInvite$$3);
            return storeValueCardInvite$$3;
        }
    }

    @Override
    public StoreValueCardInvite getParcel() {
        return storeValueCardInvite$$0;
    }
}
