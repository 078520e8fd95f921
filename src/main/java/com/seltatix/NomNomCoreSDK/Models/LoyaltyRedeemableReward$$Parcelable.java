/*
 * Wraps a LoyaltyRedeemableReward so Android can pass it through a Parcel. writeToParcel hands the
 * held reward to the static write, which emits an identity int and then the seven fields;
 * CREATOR.createFromParcel calls the static read, which consumes the same values in the same order
 * and rebuilds the reward. The IdentityCollection passed through each call lets a reward met twice
 * in one parcel be written once and shared again on reading. Read and write must keep an identical
 * field order, because parcel values carry no names and any shift makes every later value land in
 * the wrong field.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

public class LoyaltyRedeemableReward$$Parcelable
        implements Parcelable, ParcelWrapper {

    /**
     * Android finds this static CREATOR by name to rebuild the wrapper; each call starts a fresh
     * IdentityCollection, so identities never carry from one parcel to another.
     */
    public static final Parcelable.Creator<com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward$$Parcelable> CREATOR = new Creator<com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward$$Parcelable>() {
        @Override
        public com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward$$Parcelable createFromParcel(Parcel parcel) {
            return new com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward$$Parcelable[] newArray(int size) {
            return new com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward$$Parcelable[size];
        }
    };
    private com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward loyaltyRedeemableReward$$0;

    public LoyaltyRedeemableReward$$Parcelable(com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward reward) {
        loyaltyRedeemableReward$$0 = reward;
    }

    /**
     * For an identity that is already fully built, read returns the shared instance without
     * consuming any field values, which matches write emitting only the identity for a repeated
     * reward.
     */
    public static com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // an instance with this identity was already read (or is still being built)
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward) identityMap.get(identity);
        }
        // The new reward sits under a reserved key while its fields are read, and is stored under
        // the identity taken from the parcel only after the last field, at the put below.
        int reservedIdentity = identityMap.reserve();
        com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward reward = new LoyaltyRedeemableReward();
        identityMap.put(reservedIdentity, reward);
        reward.setRedeemableId(parcel.readInt());
        reward.setMetaData(parcel.readString());
        reward.setRedeemableProperties(parcel.readString());
        reward.setName(parcel.readString());
        reward.setPointsRequiredToRedeem(parcel.readInt());
        reward.setDescription(parcel.readString());
        reward.setRedeemableImageUrl(parcel.readString());
        identityMap.put(identity, reward);
        return reward;
    }

    /**
     * A reward already in identityMap, where getKey is not -1, is written as its identity alone;
     * otherwise put assigns a new identity, which goes first, followed by id, metadata,
     * properties, name, points, description and image URL in the order read expects.
     */
    public static void write(com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward reward, Parcel parcel, int flags, IdentityCollection identityMap) {
        int existingIdentity = identityMap.getKey(reward);
        if (existingIdentity != -1) {
            parcel.writeInt(existingIdentity);
        } else {
            parcel.writeInt(identityMap.put(reward));
            parcel.writeInt(reward.getRedeemableId());
            parcel.writeString(reward.getMetaData());
            parcel.writeString(reward.getRedeemableProperties());
            parcel.writeString(reward.getName());
            parcel.writeInt(reward.getPointsRequiredToRedeem());
            parcel.writeString(reward.getDescription());
            parcel.writeString(reward.getRedeemableImageUrl());
        }
    }

    @Override
    public com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward getParcel() {
        return loyaltyRedeemableReward$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection per top-level write matches the new one that CREATOR creates on
        // the read side.
        write(loyaltyRedeemableReward$$0, parcel, flags, new IdentityCollection());
    }
}
