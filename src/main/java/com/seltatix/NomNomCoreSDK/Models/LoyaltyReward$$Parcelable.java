/*
 * Wraps a LoyaltyReward for Android parcels: writeToParcel calls write with a fresh
 * IdentityCollection, and CREATOR calls read with another. write emits the reward's identity and
 * then its fields, with the nested redemption written in place by the LoyaltyRedemption wrapper
 * using the same identity map; read consumes the values in the same order. Sharing the map means
 * one redemption object referenced twice inside a parcel is written once and read back as a single
 * shared instance. Read and write must keep the same field order, because parcel values carry no
 * names.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

public class LoyaltyReward$$Parcelable
        implements Parcelable, ParcelWrapper {

    public static final Parcelable.Creator<com.seltatix.NomNomCoreSDK.Models.LoyaltyReward$$Parcelable> CREATOR = new Creator<com.seltatix.NomNomCoreSDK.Models.LoyaltyReward$$Parcelable>() {
        @Override
        public com.seltatix.NomNomCoreSDK.Models.LoyaltyReward$$Parcelable createFromParcel(Parcel parcel) {
            return new com.seltatix.NomNomCoreSDK.Models.LoyaltyReward$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.seltatix.NomNomCoreSDK.Models.LoyaltyReward$$Parcelable[] newArray(int size) {
            return new com.seltatix.NomNomCoreSDK.Models.LoyaltyReward$$Parcelable[size];
        }
    };
    private com.seltatix.NomNomCoreSDK.Models.LoyaltyReward loyaltyReward$$0;

    public LoyaltyReward$$Parcelable(com.seltatix.NomNomCoreSDK.Models.LoyaltyReward reward) {
        loyaltyReward$$0 = reward;
    }

    /**
     * Returns the already built reward for an identity seen earlier in this parcel; a reserved
     * identity means a reward is reached again while it is still being built, which is reported
     * rather than followed.
     */
    public static com.seltatix.NomNomCoreSDK.Models.LoyaltyReward read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // an instance with this identity was already read (or is still being built)
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (com.seltatix.NomNomCoreSDK.Models.LoyaltyReward) identityMap.get(identity);
        }
        int reservedIdentity = identityMap.reserve();
        com.seltatix.NomNomCoreSDK.Models.LoyaltyReward reward = new LoyaltyReward();
        // The reward is registered under a reserved key before its fields, the nested redemption
        // included, are read; it is stored under the parcel's identity only after the last field.
        identityMap.put(reservedIdentity, reward);
        reward.setQuantityAvailable(parcel.readInt());
        String string = parcel.readString();
        // campaignType travels by constant name, so valueOf needs "Loyalty" or "Other" exactly,
        // and null stays null; the case-insensitive fromString is not used here.
        reward.setCampaignType(string == null ? null : LoyaltyReward.LoyaltyRewardCampaign.valueOf(string));
        // The redemption's own identity int and fields sit at this point in the stream, between
        // the campaign name and the discount channel.
        reward.setLoyaltyRedemption(com.seltatix.NomNomCoreSDK.Models.LoyaltyRedemption$$Parcelable.read(parcel, identityMap));
        reward.setDiscountChannel(parcel.readString());
        reward.setDescription(parcel.readString());
        reward.setReadAt((Date) parcel.readSerializable());
        reward.setAvailableFrom((Date) parcel.readSerializable());
        reward.setReference(parcel.readString());
        reward.setExternalReference(parcel.readString());
        reward.setCreatedAt((Date) parcel.readSerializable());
        reward.setMetaData(parcel.readString());
        reward.setRewardId(parcel.readLong());
        reward.setRewardProperties(parcel.readString());
        reward.setImageUrl(parcel.readString());
        reward.setName(parcel.readString());
        reward.setExpiresOn((Date) parcel.readSerializable());
        identityMap.put(identity, reward);
        return reward;
    }

    /**
     * A reward already written in this parcel is emitted as its identity only, and the read side
     * then returns the earlier instance for it.
     */
    public static void write(com.seltatix.NomNomCoreSDK.Models.LoyaltyReward reward, Parcel parcel, int flags, IdentityCollection identityMap) {
        int existingIdentity = identityMap.getKey(reward);
        if (existingIdentity != -1) {
            parcel.writeInt(existingIdentity);
        } else {
            parcel.writeInt(identityMap.put(reward));
            parcel.writeInt(reward.getQuantityAvailable());
            LoyaltyReward.LoyaltyRewardCampaign loyaltyRewardCampaign = reward.getCampaignType();
            parcel.writeString(loyaltyRewardCampaign == null ? null : loyaltyRewardCampaign.name());
            // Passing the same identityMap lets a redemption written earlier in this parcel be
            // referenced by its identity instead of being repeated.
            com.seltatix.NomNomCoreSDK.Models.LoyaltyRedemption$$Parcelable.write(reward.getLoyaltyRedemption(), parcel, flags, identityMap);
            parcel.writeString(reward.getDiscountChannel());
            parcel.writeString(reward.getDescription());
            parcel.writeSerializable(reward.getReadAt());
            parcel.writeSerializable(reward.getAvailableFrom());
            parcel.writeString(reward.getReference());
            parcel.writeString(reward.getExternalReference());
            parcel.writeSerializable(reward.getCreatedAt());
            parcel.writeString(reward.getMetaData());
            parcel.writeLong(reward.getRewardId());
            parcel.writeString(reward.getRewardProperties());
            parcel.writeString(reward.getImageUrl());
            parcel.writeString(reward.getName());
            parcel.writeSerializable(reward.getExpiresOn());
        }
    }

    @Override
    public com.seltatix.NomNomCoreSDK.Models.LoyaltyReward getParcel() {
        return loyaltyReward$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(loyaltyReward$$0, parcel, flags, new IdentityCollection());
    }
}
