/*
 * Parcels a LoyaltyTransaction, including its nested redemption, tip details and stored-value
 * card. Each nested object is delegated to its own wrapper's read or write, with the same
 * IdentityCollection passed along. Because the collection is shared, a nested object reached twice
 * in one pass is written once and restored as one shared instance. After the identity int, write
 * and read walk the same eleven values in the same order, so adding a field to one side without
 * the other shifts every later read. CREATOR and writeToParcel each start a new collection.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

public class LoyaltyTransaction$$Parcelable implements Parcelable, ParcelWrapper {
   private LoyaltyTransaction loyaltyTransaction$$0;
   public static final Parcelable.Creator<LoyaltyTransaction$$Parcelable> CREATOR = new Parcelable.Creator<LoyaltyTransaction$$Parcelable>() {
      @Override
      public LoyaltyTransaction$$Parcelable createFromParcel(Parcel parcel) {
         return new LoyaltyTransaction$$Parcelable(read(parcel, new IdentityCollection()));
      }

      @Override
      public LoyaltyTransaction$$Parcelable[] newArray(int size) {
         return new LoyaltyTransaction$$Parcelable[size];
      }
   };

   public LoyaltyTransaction$$Parcelable(LoyaltyTransaction transaction) {
      this.loyaltyTransaction$$0 = transaction;
   }

   /**
    * Uses the same identity protocol as the other wrappers. A known, finished identity returns the
    * cached transaction, and a reserved one throws because that transaction is still being filled
    * in.
    */
   public static LoyaltyTransaction read(Parcel parcel, IdentityCollection identityMap) {
      int identity = parcel.readInt();
      if (identityMap.containsKey(identity)) {
         if (identityMap.isReserved(identity)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
         } else {
            return (LoyaltyTransaction)identityMap.get(identity);
         }
      } else {
         // Reserving a slot before the nested objects are read marks this transaction as under
         // construction until the final put under its parcel identity.
         int reservation = identityMap.reserve();
         LoyaltyTransaction transaction = new LoyaltyTransaction();
         identityMap.put(reservation, transaction);
         // The Date comes back through Java serialization and is cast here, so write must keep
         // using writeSerializable for this value.
         transaction.setDate((Date)parcel.readSerializable());
         transaction.setEventTitle(parcel.readString());
         transaction.setStoreNumber(parcel.readString());
         transaction.setEventValue(parcel.readString());
         transaction.setEventAmount(parcel.readDouble());
         transaction.setLoyaltyRedemption(LoyaltyRedemption$$Parcelable.read(parcel, identityMap));
         transaction.setDescription(parcel.readString());
         transaction.setTipDetails(TipDetails$$Parcelable.read(parcel, identityMap));
         transaction.setEventType(parcel.readString());
         // Booleans travel as ints: 1 reads as true and any other value as false, matching the 1
         // or 0 written below.
         transaction.setPendingRefresh(parcel.readInt() == 1);
         transaction.setCard(StoreValueCard$$Parcelable.read(parcel, identityMap));
         identityMap.put(identity, transaction);
         return transaction;
      }
   }

   public static void write(LoyaltyTransaction transaction, Parcel parcel, int flags, IdentityCollection identityMap) {
      // An unknown instance gives -1 and triggers a full write, while a repeat writes only its
      // identity.
      int identity = identityMap.getKey(transaction);
      if (identity != -1) {
         parcel.writeInt(identity);
      } else {
         parcel.writeInt(identityMap.put(transaction));
         parcel.writeSerializable(transaction.getDate());
         parcel.writeString(transaction.getEventTitle());
         parcel.writeString(transaction.getStoreNumber());
         parcel.writeString(transaction.getEventValue());
         parcel.writeDouble(transaction.getEventAmount());
         // The nested writes reuse identityMap, so a redemption, tip or card shared within one
         // pass is written in full only once.
         LoyaltyRedemption$$Parcelable.write(transaction.getLoyaltyRedemption(), parcel, flags, identityMap);
         parcel.writeString(transaction.getDescription());
         TipDetails$$Parcelable.write(transaction.getTipDetails(), parcel, flags, identityMap);
         parcel.writeString(transaction.getEventType());
         parcel.writeInt(transaction.isPendingRefresh() ? 1 : 0);
         StoreValueCard$$Parcelable.write(transaction.getCard(), parcel, flags, identityMap);
      }
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public LoyaltyTransaction getParcel() {
      return this.loyaltyTransaction$$0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // Each top-level write starts a new collection, so identities never carry over between
      // parcels.
      write(this.loyaltyTransaction$$0, parcel, flags, new IdentityCollection());
   }
}
