/*
 * Serializes a StoreValueCardTransaction into an Android Parcel and back, wrapping it as a
 * Parcelable. The static write emits an id, then, for a new transaction, its date, amount,
 * balance, event name, description, event type and the nested card. read rebuilds the same values
 * in that order through the setters. Each writeToParcel or createFromParcel call creates one
 * IdentityCollection and passes it into StoreValueCard$$Parcelable, so a card already written in
 * that pass is referenced by id instead of repeated.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StoreValueCardTransaction$$Parcelable
    implements Parcelable, ParcelWrapper<StoreValueCardTransaction>
{

    private StoreValueCardTransaction storeValueCardTransaction$$0;
    /**
     * createFromParcel wraps the rebuilt transaction; getParcel hands it back to callers.
     */
    public final static Creator<StoreValueCardTransaction$$Parcelable> CREATOR = new Creator<StoreValueCardTransaction$$Parcelable>() {


        @Override
        public StoreValueCardTransaction$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new StoreValueCardTransaction$$Parcelable(StoreValueCardTransaction$$Parcelable.read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public StoreValueCardTransaction$$Parcelable[] newArray(int size) {
            return new StoreValueCardTransaction$$Parcelable[size] ;
        }

    }
    ;

    public StoreValueCardTransaction$$Parcelable(StoreValueCardTransaction storeValueCardTransaction$$2) {
        storeValueCardTransaction$$0 = storeValueCardTransaction$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(storeValueCardTransaction$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(StoreValueCardTransaction storeValueCardTransaction$$1, Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(storeValueCardTransaction$$1);
        // A transaction already in the map is written as its id alone.
        if (identity$$0 != -1) {
            parcel$$0 .writeInt(identity$$0);
        }
        else {
            identity$$0 = identityMap$$0 .put(storeValueCardTransaction$$1);
            parcel$$0 .writeInt(identity$$0);
            // The Date goes as a Serializable, so null survives and comes back as null.
            parcel$$0 .writeSerializable(storeValueCardTransaction$$1.getDate());
            parcel$$0 .writeDouble(storeValueCardTransaction$$1.getAmount());
            parcel$$0 .writeDouble(storeValueCardTransaction$$1.getBalance());
            parcel$$0 .writeString(storeValueCardTransaction$$1.getEventName());
            parcel$$0 .writeString(storeValueCardTransaction$$1.getDescription());
            StoreValueCardTransaction.StoreValueCardEvent eventType$$0 = storeValueCardTransaction$$1.getEventType();
            // The event type is stored by constant name, e.g. Added as "Added" rather than
            // "card_added"; a null type stays null.
            parcel$$0 .writeString(((eventType$$0 == null) ? null : eventType$$0 .name()));
            StoreValueCard$$Parcelable.write(storeValueCardTransaction$$1.getCard(), parcel$$0, flags,
                identityMap$$0);
        }
    }

    public static StoreValueCardTransaction read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
        StoreValueCardTransaction storeValueCardTransaction$$3;
        int identity$$1 = parcel$$1 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // Meeting a reserved id means the transaction is needed while it is still being read,
            // so the read fails with ParcelerRuntimeException.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (StoreValueCardTransaction) identityMap$$1 .get(identity$$1);
        }
        else {
            int key$$0 = identityMap$$1 .reserve();
            storeValueCardTransaction$$3 = new StoreValueCardTransaction();
            identityMap$$1 .put(key$$0, storeValueCardTransaction$$3);
            storeValueCardTransaction$$3.setDate((Date) parcel$$1 .readSerializable());
            storeValueCardTransaction$$3.setAmount(parcel$$1 .readDouble());
            storeValueCardTransaction$$3.setBalance(parcel$$1 .readDouble());
            storeValueCardTransaction$$3.setEventName(parcel$$1 .readString());
            storeValueCardTransaction$$3.setDescription(parcel$$1 .readString());
            StoreValueCardTransaction.StoreValueCardEvent eventType$$1;
            String s = parcel$$1 .readString();
            // Enum.valueOf expects the constant name written above, unlike fromString, which
            // matches the val strings; an unmatched name throws IllegalArgumentException.
            eventType$$1 = ((s == null) ? null : Enum.valueOf(StoreValueCardTransaction.StoreValueCardEvent.class, s));
            storeValueCardTransaction$$3.setEventType(eventType$$1);
            // The card is read last because write placed it last; it shares the identity map, so a
            // card seen earlier in this pass comes back as the same instance.
            storeValueCardTransaction$$3.setCard(StoreValueCard$$Parcelable.read(parcel$$1, identityMap$$1));
            // Stores the finished transaction under its parcel id for later references in this
            // pass.
            identityMap$$1 .put(identity$$1, storeValueCardTransaction$$3);
            return storeValueCardTransaction$$3;
        }
    }

    @Override
    public StoreValueCardTransaction getParcel() {
        return storeValueCardTransaction$$0;
    }
}
