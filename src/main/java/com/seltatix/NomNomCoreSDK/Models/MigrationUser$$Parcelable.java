/*
 * Parcels a MigrationUser by reading and writing its public fields directly, with no accessors
 * involved. write emits the identity int, seven strings, the push flag, the relation list, the
 * email flag and two more strings, and read consumes them in that order, so reordering either side
 * misaligns every later value. Each UserRelation goes through its own wrapper with the shared
 * IdentityCollection, so a relation repeated in the list is written once and restored as one
 * instance. CREATOR and writeToParcel each begin with a new collection.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

public class MigrationUser$$Parcelable implements Parcelable, ParcelWrapper {
   private MigrationUser migrationUser$$0;
   public static final Parcelable.Creator<MigrationUser$$Parcelable> CREATOR = new Parcelable.Creator<MigrationUser$$Parcelable>() {
      @Override
      public MigrationUser$$Parcelable createFromParcel(Parcel parcel) {
         return new MigrationUser$$Parcelable(read(parcel, new IdentityCollection()));
      }

      @Override
      public MigrationUser$$Parcelable[] newArray(int size) {
         return new MigrationUser$$Parcelable[size];
      }
   };

   public MigrationUser$$Parcelable(MigrationUser user) {
      this.migrationUser$$0 = user;
   }

   /**
    * A known identity returns the cached user. A reserved one throws, because that user is still
    * being filled in.
    */
   public static MigrationUser read(Parcel parcel, IdentityCollection identityMap) {
      int identity = parcel.readInt();
      if (identityMap.containsKey(identity)) {
         if (identityMap.isReserved(identity)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
         } else {
            return (MigrationUser)identityMap.get(identity);
         }
      } else {
         int reservation = identityMap.reserve();
         MigrationUser user = new MigrationUser();
         identityMap.put(reservation, user);
         user.birthday = parcel.readString();
         user.firstName = parcel.readString();
         user.lastName = parcel.readString();
         user.zipCode = parcel.readString();
         user.favouriteLocation = parcel.readString();
         user.address = parcel.readString();
         user.phone = parcel.readString();
         // The email flag starts true and is cleared below unless the parcel holds 1, so it ends
         // up equal to readInt() == 1, just like the push flag.
         boolean emailSubscription = true;
         boolean pushSubscription;
         // Any value other than 1 reads as false, while write only ever emits 1 or 0.
         if (parcel.readInt() == 1) {
            pushSubscription = true;
         } else {
            pushSubscription = false;
         }

         user.pushNotificationSubscription = pushSubscription;
         // a negative size marks a null list
         int size = parcel.readInt();
         ArrayList<UserRelation> relations;
         if (size < 0) {
            relations = null;
         } else {
            // A size of 0 yields an empty ArrayList rather than null, so null and empty lists stay
            // distinct across the trip.
            relations = new ArrayList<>(size);

            // Each element is either a full UserRelation record or, for a repeat, just its
            // identity; a size of 2 reads two such entries.
            for(int index = 0; index < size; ++index) {
               relations.add(UserRelation$$Parcelable.read(parcel, identityMap));
            }
         }

         // The list always comes back as an ArrayList, whatever List type was written.
         user.userRelations = relations;
         // This read must come after the list, because write emits the email flag after the
         // relations.
         if (parcel.readInt() != 1) {
            emailSubscription = false;
         }

         user.emailSubscription = emailSubscription;
         user.email = parcel.readString();
         user.anniversary = parcel.readString();
         identityMap.put(identity, user);
         return user;
      }
   }

   public static void write(MigrationUser user, Parcel parcel, int flags, IdentityCollection identityMap) {
      int identity = identityMap.getKey(user);
      if (identity != -1) {
         parcel.writeInt(identity);
      } else {
         parcel.writeInt(identityMap.put(user));
         parcel.writeString(user.birthday);
         parcel.writeString(user.firstName);
         parcel.writeString(user.lastName);
         parcel.writeString(user.zipCode);
         parcel.writeString(user.favouriteLocation);
         parcel.writeString(user.address);
         parcel.writeString(user.phone);
         // Flags are written as int 1 or 0, and read treats only 1 as true.
         byte pushSubscription;
         if (user.pushNotificationSubscription) {
            pushSubscription = 1;
         } else {
            pushSubscription = 0;
         }

         parcel.writeInt(pushSubscription);
         if (user.userRelations == null) {
            // -1 stands for a null list, and any non-negative value is the element count.
            parcel.writeInt(-1);
         } else {
            // The count goes before the elements (for example 3, then three relation records) so
            // that read can size its ArrayList and know when to stop.
            parcel.writeInt(user.userRelations.size());
            Iterator<UserRelation> iterator = user.userRelations.iterator();

            while(iterator.hasNext()) {
               UserRelation relation = iterator.next();
               UserRelation$$Parcelable.write(relation, parcel, flags, identityMap);
            }
         }

         byte emailSubscription;
         if (user.emailSubscription) {
            emailSubscription = 1;
         } else {
            emailSubscription = 0;
         }

         parcel.writeInt(emailSubscription);
         parcel.writeString(user.email);
         parcel.writeString(user.anniversary);
      }
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public MigrationUser getParcel() {
      return this.migrationUser$$0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // A new collection is created for each top-level write, so identities are local to this
      // parcel.
      write(this.migrationUser$$0, parcel, flags, new IdentityCollection());
   }
}
