/*
 * Wraps a RealmAutoReload so it can pass through an Android Parcel, writing seven fields in a
 * fixed order and reading them back in the same order. write and read each share an
 * IdentityCollection that maps objects to integer keys. An instance already seen in the same pass
 * is written as just its key, and on read that key resolves back to the same object. CREATOR
 * drives read when unparcelling, and writeToParcel drives write with a fresh collection on each
 * call.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

public class RealmAutoReload$$Parcelable implements Parcelable, ParcelWrapper {

    public static final Parcelable.Creator<RealmAutoReload$$Parcelable> CREATOR = new Parcelable.Creator<RealmAutoReload$$Parcelable>() {
        @Override public RealmAutoReload$$Parcelable createFromParcel(Parcel parcel) {
            return new RealmAutoReload$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override public RealmAutoReload$$Parcelable[] newArray(int size) {
            return new RealmAutoReload$$Parcelable[size];
        }
    };
    /**
     * The wrapped instance, handed back unchanged by getParcel.
     */
    private RealmAutoReload realmAutoReload$$0;

    public RealmAutoReload$$Parcelable(RealmAutoReload reload) {
        realmAutoReload$$0 = reload;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        write(realmAutoReload$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * The first int is always the identity key. getKey returns -1 for an unseen object, which is
     * then registered and followed by its fields. The field order (amount, endDate, active,
     * threshold, source, startDate, billingZip) must match read exactly, because a Parcel carries
     * no field names.
     */
    public static void write(RealmAutoReload reload, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(reload);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(reload));
            parcel.writeDouble(reload.getAmount());
            parcel.writeSerializable(reload.getEndDate());
            // The boolean is written as the int 1 or 0, and read treats only 1 as true.
            parcel.writeInt(reload.isActive() ? 1 : 0);
            parcel.writeDouble(reload.getThreshold());
            parcel.writeString(reload.getSource());
            parcel.writeSerializable(reload.getStartDate());
            parcel.writeString(reload.getBillingZip());
        }
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Reads the identity key first. A known key returns the shared instance without consuming any
     * field data, which matches write emitting only the key for a repeat.
     */
    public static RealmAutoReload read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A key that is reserved but not yet filled means this object is being read inside its
            // own construction.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (RealmAutoReload) identityCollection.get(identity);
        } else {
            // Reserves a fresh slot and fills it with the new object before reading any fields.
            // The object is then also stored under the key from the stream, so later references to
            // that key resolve to it.
            int identity2 = identityCollection.reserve();
            RealmAutoReload reload = new RealmAutoReload();
            identityCollection.put(identity2, reload);
            reload.setAmount(parcel.readDouble());
            reload.setEndDate((Date) parcel.readSerializable());
            reload.setActive(parcel.readInt() == 1);
            reload.setThreshold(parcel.readDouble());
            reload.setSource(parcel.readString());
            reload.setStartDate((Date) parcel.readSerializable());
            reload.setBillingZip(parcel.readString());
            identityCollection.put(identity, reload);
            return reload;
        }
    }

    @Override public RealmAutoReload getParcel() {
        return realmAutoReload$$0;
    }
}
