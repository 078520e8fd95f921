/*
 * Flattens a LoyaltyTier into an Android Parcel and rebuilds it, so a tier can travel as a
 * Parcelable. write emits an identity int followed by nine fields in a fixed order, and read
 * consumes the same sequence in the same order, so the two lists must always change together. One
 * IdentityCollection is shared through a pass: a tier seen before is written as its identity alone
 * and read back as the same instance. CREATOR and writeToParcel are the entry points, and each
 * starts a fresh collection.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

public class LoyaltyTier$$Parcelable implements Parcelable, ParcelWrapper {
   /**
    * Tier that getParcel hands out and writeToParcel writes.
    */
   private LoyaltyTier loyaltyTier$$0;
   public static final Parcelable.Creator<LoyaltyTier$$Parcelable> CREATOR = new Parcelable.Creator<LoyaltyTier$$Parcelable>() {
      @Override
      public LoyaltyTier$$Parcelable createFromParcel(Parcel parcel) {
         // A new IdentityCollection for each parcel means identities only match within this one
         // read, as in writeToParcel.
         return new LoyaltyTier$$Parcelable(read(parcel, new IdentityCollection()));
      }

      @Override
      public LoyaltyTier$$Parcelable[] newArray(int size) {
         return new LoyaltyTier$$Parcelable[size];
      }
   };

   public LoyaltyTier$$Parcelable(LoyaltyTier tier) {
      this.loyaltyTier$$0 = tier;
   }

   /**
    * Reads the identity first. A known, finished identity returns the earlier instance. A reserved
    * one means that instance is still being built, so reading it again would loop, and an
    * exception is thrown instead.
    */
   public static LoyaltyTier read(Parcel parcel, IdentityCollection identityMap) {
      int identity = parcel.readInt();
      if (identityMap.containsKey(identity)) {
         if (identityMap.isReserved(identity)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
         } else {
            return (LoyaltyTier)identityMap.get(identity);
         }
      } else {
         // The instance is registered under a reserved slot before its fields are read, and under
         // its real identity only afterwards, so the reserved state marks an object under
         // construction.
         int reservation = identityMap.reserve();
         LoyaltyTier tier = new LoyaltyTier();
         identityMap.put(reservation, tier);
         tier.setMinimumPoints(parcel.readInt());
         tier.setMaximumPoints(parcel.readInt());
         tier.setCurrencyEarned(parcel.readDouble());
         tier.setTierId(parcel.readLong());
         tier.setName(parcel.readString());
         tier.setPointsMultiplier(parcel.readDouble());
         tier.setDescription(parcel.readString());
         tier.setPointsConversionThreshold(parcel.readInt());
         tier.setBackgroundImageUrl(parcel.readString());
         identityMap.put(identity, tier);
         return tier;
      }
   }

   public static void write(LoyaltyTier tier, Parcel parcel, int flags, IdentityCollection identityMap) {
      // A key of -1 means this tier has not been written in this pass. Otherwise only its identity
      // is written, so a tier written twice costs one full record plus one int.
      int identity = identityMap.getKey(tier);
      if (identity != -1) {
         parcel.writeInt(identity);
      } else {
         // put assigns the identity that read later uses as its key, and the field order below
         // must match read exactly.
         parcel.writeInt(identityMap.put(tier));
         parcel.writeInt(tier.getMinimumPoints());
         parcel.writeInt(tier.getMaximumPoints());
         parcel.writeDouble(tier.getCurrencyEarned());
         parcel.writeLong(tier.getTierId());
         parcel.writeString(tier.getName());
         parcel.writeDouble(tier.getPointsMultiplier());
         parcel.writeString(tier.getDescription());
         parcel.writeInt(tier.getPointsConversionThreshold());
         parcel.writeString(tier.getBackgroundImageUrl());
      }
   }

   @Override
   public int describeContents() {
      // 0 signals that the parcel carries no file descriptors.
      return 0;
   }

   @Override
   public LoyaltyTier getParcel() {
      return this.loyaltyTier$$0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      write(this.loyaltyTier$$0, parcel, flags, new IdentityCollection());
   }
}
