/*
 * Wraps a LoyaltyRedemption for Android parcels: write emits an identity int and then each field,
 * and read consumes them in that exact order to rebuild the object. Dates go through
 * writeSerializable and readSerializable and are cast back to Date, and the status enum travels as
 * its constant name, not its val string. Besides CREATOR, the LoyaltyReward wrapper calls read and
 * write directly and passes its own IdentityCollection, so a redemption nested in a reward shares
 * that reward's identity map.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

public class LoyaltyRedemption$$Parcelable
        implements Parcelable, ParcelWrapper {

    public static final Parcelable.Creator<com.seltatix.NomNomCoreSDK.Models.LoyaltyRedemption$$Parcelable> CREATOR = new Creator<com.seltatix.NomNomCoreSDK.Models.LoyaltyRedemption$$Parcelable>() {
        @Override
        public com.seltatix.NomNomCoreSDK.Models.LoyaltyRedemption$$Parcelable createFromParcel(Parcel parcel) {
            return new com.seltatix.NomNomCoreSDK.Models.LoyaltyRedemption$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.seltatix.NomNomCoreSDK.Models.LoyaltyRedemption$$Parcelable[] newArray(int size) {
            return new com.seltatix.NomNomCoreSDK.Models.LoyaltyRedemption$$Parcelable[size];
        }
    };
    private com.seltatix.NomNomCoreSDK.Models.LoyaltyRedemption loyaltyRedemption$$0;

    public LoyaltyRedemption$$Parcelable(com.seltatix.NomNomCoreSDK.Models.LoyaltyRedemption redemption) {
        loyaltyRedemption$$0 = redemption;
    }

    /**
     * A repeated identity returns the instance read earlier; a reserved one means that object is
     * still being filled in, so the loop is reported through ParcelerRuntimeException instead of
     * recursing.
     */
    public static com.seltatix.NomNomCoreSDK.Models.LoyaltyRedemption read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // an instance with this identity was already read (or is still being built)
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (com.seltatix.NomNomCoreSDK.Models.LoyaltyRedemption) identityMap.get(identity);
        }
        int reservedIdentity = identityMap.reserve();
        com.seltatix.NomNomCoreSDK.Models.LoyaltyRedemption redemption = new LoyaltyRedemption();
        // The empty redemption is registered under a reserved key before any field is read, and
        // moves to the parcel's identity only after the last field.
        identityMap.put(reservedIdentity, redemption);
        redemption.setRedeemableId(parcel.readLong());
        redemption.setCreatedAt((Date) parcel.readSerializable());
        redemption.setRedeemableName(parcel.readString());
        redemption.setRedeemedValue(parcel.readDouble());
        redemption.setImageUrl(parcel.readString());
        redemption.setRedemptionId(parcel.readLong());
        redemption.setTrackingCode(parcel.readString());
        redemption.setMessage(parcel.readString());
        redemption.setExpiringAt((Date) parcel.readSerializable());
        // Status was written with name(), so Enum.valueOf needs the exact constant, such as
        // "Honoured" and not "honoured", and a null string yields a null status. valueOf throws
        // IllegalArgumentException for text that is not a constant name; fromString is not used on
        // this path.
        String string = parcel.readString();
        redemption.setStatus(string == null ? (LoyaltyRedemption.LoyaltyRedemptionStatus) null : Enum.valueOf(LoyaltyRedemption.LoyaltyRedemptionStatus.class, string));
        redemption.setUpdatedAt((Date) parcel.readSerializable());
        identityMap.put(identity, redemption);
        return redemption;
    }

    /**
     * The order here is redeemable id, created, name, value, image URL, redemption id, tracking
     * code, message, expiry, status, updated; adding or moving a field needs the same change in
     * read.
     */
    public static void write(com.seltatix.NomNomCoreSDK.Models.LoyaltyRedemption redemption, Parcel parcel, int flags, IdentityCollection identityMap) {
        int existingIdentity = identityMap.getKey(redemption);
        if (existingIdentity != -1) {
            parcel.writeInt(existingIdentity);
        } else {
            parcel.writeInt(identityMap.put(redemption));
            parcel.writeLong(redemption.getRedeemableId());
            parcel.writeSerializable(redemption.getCreatedAt());
            parcel.writeString(redemption.getRedeemableName());
            parcel.writeDouble(redemption.getRedeemedValue());
            parcel.writeString(redemption.getImageUrl());
            parcel.writeLong(redemption.getRedemptionId());
            parcel.writeString(redemption.getTrackingCode());
            parcel.writeString(redemption.getMessage());
            parcel.writeSerializable(redemption.getExpiringAt());
            LoyaltyRedemption.LoyaltyRedemptionStatus loyaltyRedemptionStatus = redemption.getStatus();
            parcel.writeString(loyaltyRedemptionStatus == null ? null : loyaltyRedemptionStatus.name());
            parcel.writeSerializable(redemption.getUpdatedAt());
        }
    }

    @Override
    public com.seltatix.NomNomCoreSDK.Models.LoyaltyRedemption getParcel() {
        return loyaltyRedemption$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(loyaltyRedemption$$0, parcel, flags, new IdentityCollection());
    }
}
