package com.seltatix.apps.nomnomstock.model.upsell;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper for UpSellProductType. Write and read keep the same field order: an int
 * identity first, then, on first sight only, the enum name.
 */
public class UpSellProductType$$Parcelable
    implements Parcelable, ParcelWrapper
{
    private UpSellProductType upSellProductType$$0;
    /**
     * Every createFromParcel starts a fresh IdentityCollection, so identities are resolved only
     * within one parcel.
     */
    public final static Creator<UpSellProductType$$Parcelable> CREATOR = new Creator<UpSellProductType$$Parcelable>() {
        @Override
        public UpSellProductType$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new UpSellProductType$$Parcelable(UpSellProductType$$Parcelable.read(parcel$$0, new org.parceler.IdentityCollection()));
        }

        @Override
        public UpSellProductType$$Parcelable[] newArray(int size) {
            return new UpSellProductType$$Parcelable[size] ;
        }

    };

    public UpSellProductType$$Parcelable(UpSellProductType UpSellProductType$$0) {
        this.upSellProductType$$0 = UpSellProductType$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        // Uses a fresh IdentityCollection per top-level write, matching the fresh one created in
        // createFromParcel.
        UpSellProductType$$Parcelable.write(upSellProductType$$0, parcel$$2, flags, new org.parceler.IdentityCollection());
    }

    public static void write(UpSellProductType UpSellProductType, Parcel parcel$$2, int flags, org.parceler.IdentityCollection identityCollection$$2) {
        // When getKey returns anything other than -1, only that int goes out and no name follows;
        // read depends on this to know whether a string comes next.
        int identity$$5 = identityCollection$$2.getKey(UpSellProductType);
        if (identity$$5 != -1) {
            parcel$$2 .writeInt(identity$$5);
        } else {
            // The int from put is written before the name, so read sees the identity first. A null
            // value still gets an identity and a null string.
            parcel$$2 .writeInt(identityCollection$$2.put(UpSellProductType));
            parcel$$2 .writeString(UpSellProductType == null? null: UpSellProductType.name());
        }
    }

    public static UpSellProductType read(Parcel parcel$$3, org.parceler.IdentityCollection identityCollection$$5) {
        int identity$$8 = parcel$$3 .readInt();
        // When containsKey finds this identity, the value comes from get and no string is read,
        // mirroring the short form written above.
        if (identityCollection$$5.containsKey(identity$$8)) {
            // If isReserved holds for this identity, reading stops with an exception rather than
            // returning a value.
            if (identityCollection$$5.isReserved(identity$$8)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((UpSellProductType) identityCollection$$5.get(identity$$8));
        }
        String string$$0 = parcel$$3 .readString();
        UpSellProductType UpSellProductType$$1;
        // A null string gives a null enum. A name that is not a constant makes Enum.valueOf throw
        // IllegalArgumentException.
        UpSellProductType$$1 = string$$0 == null ? null : (UpSellProductType) Enum.valueOf(UpSellProductType.class, string$$0);
        // Registers the value under its identity so later references in the same parcel resolve to
        // it.
        identityCollection$$5.put(identity$$8, UpSellProductType$$1);
        return UpSellProductType$$1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public UpSellProductType getParcel() {
        return upSellProductType$$0;
    }

}
