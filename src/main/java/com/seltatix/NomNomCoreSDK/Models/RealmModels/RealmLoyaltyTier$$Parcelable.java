/*
 * Wraps a RealmLoyaltyTier as an Android Parcelable using Parceler's IdentityCollection to track
 * instances. write and read must handle the nine tier values in exactly the same order: int
 * minimumPoints, int maximumPoints, double currencyEarned, long tierId, String name, double
 * pointsMultiplier, String description, int pointsConversionThreshold, String backgroundImageUrl.
 * Each record starts with an identity key. For example, writing the same tier twice with one
 * IdentityCollection emits the key plus nine values the first time and only the key the second
 * time. When reading, that second key resolves to the instance already built.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

public class RealmLoyaltyTier$$Parcelable
    implements Parcelable, ParcelWrapper
{

    /**
     * Android looks up this static CREATOR to rebuild the wrapper. Each top-level read starts with
     * a fresh IdentityCollection, so identity keys only refer back within a single parcel.
     */
    public static final Parcelable.Creator<RealmLoyaltyTier$$Parcelable> CREATOR = new Creator<RealmLoyaltyTier$$Parcelable>() {


        @Override
        public RealmLoyaltyTier$$Parcelable createFromParcel(Parcel parcel) {
            return new RealmLoyaltyTier$$Parcelable(RealmLoyaltyTier$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public RealmLoyaltyTier$$Parcelable[] newArray(int size) {
            return new RealmLoyaltyTier$$Parcelable[size] ;
        }

    }
    ;
    /**
     * The wrapped tier, which writeToParcel serialises and getParcel returns.
     */
    private RealmLoyaltyTier realmLoyaltyTier$$0;

    public RealmLoyaltyTier$$Parcelable(RealmLoyaltyTier realmLoyaltyTier) {
        realmLoyaltyTier$$0 = realmLoyaltyTier;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only primitives and strings, with no file
        // descriptors.
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection is used per call, so repeated references are collapsed only
        // within this one write.
        write(realmLoyaltyTier$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * When the tier is already in identityMap, only its existing key is written. Otherwise put
     * assigns a new key, which is written ahead of the nine values in the fixed order that read
     * expects.
     */
    public static void write(RealmLoyaltyTier realmLoyaltyTier, Parcel parcel, int flags, IdentityCollection identityMap) {
        int key;
        key = identityMap.getKey(realmLoyaltyTier);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityMap.put(realmLoyaltyTier));
            parcel.writeInt(realmLoyaltyTier.getMinimumPoints());
            parcel.writeInt(realmLoyaltyTier.getMaximumPoints());
            parcel.writeDouble(realmLoyaltyTier.getCurrencyEarned());
            parcel.writeLong(realmLoyaltyTier.getTierId());
            parcel.writeString(realmLoyaltyTier.getName());
            parcel.writeDouble(realmLoyaltyTier.getPointsMultiplier());
            parcel.writeString(realmLoyaltyTier.getDescription());
            parcel.writeInt(realmLoyaltyTier.getPointsConversionThreshold());
            parcel.writeString(realmLoyaltyTier.getBackgroundImageUrl());
        }
    }

    @Override
    public RealmLoyaltyTier getParcel() {
        return realmLoyaltyTier$$0;
    }

    /**
     * The first int is the writer's key. A key that is already known returns the cached instance,
     * unless that key is still reserved, which means a build is still in progress and an error is
     * thrown. An unknown key is followed by the nine values, which are read in write's order.
     */
    public static RealmLoyaltyTier read(Parcel parcel, IdentityCollection identityMap) {
        int uuid;
        int key;
        uuid = parcel.readInt();
        if (identityMap.containsKey(uuid)) {
            if (identityMap.isReserved(uuid)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (RealmLoyaltyTier) identityMap.get(uuid);
        }
        // A key is reserved and the new tier is registered under it before any fields are read.
        // The tier is then also stored under the writer's key, so later records that carry that
        // key return this same object.
        key = identityMap.reserve();
        RealmLoyaltyTier realmLoyaltyTier;
        realmLoyaltyTier = new RealmLoyaltyTier();
        identityMap.put(key, realmLoyaltyTier );
        realmLoyaltyTier.setMinimumPoints(parcel.readInt());
        realmLoyaltyTier.setMaximumPoints(parcel.readInt());
        realmLoyaltyTier.setCurrencyEarned(parcel.readDouble());
        realmLoyaltyTier.setTierId((parcel.readLong()));
        realmLoyaltyTier.setName(parcel.readString());
        realmLoyaltyTier.setPointsMultiplier(parcel.readDouble());
        realmLoyaltyTier.setDescription(parcel.readString());
        realmLoyaltyTier.setPointsConversionThreshold(parcel.readInt());
        realmLoyaltyTier.setBackgroundImageUrl(parcel.readString());
        identityMap.put(uuid, realmLoyaltyTier );
        return realmLoyaltyTier;
    }

}
