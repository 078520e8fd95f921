/*
 * Parcels a NewsItem through its getters and setters. After the identity int, write emits the
 * creation date, survey id, kind, image URL, item id, message, read date and title, and read
 * restores them in exactly that order. The two dates go through Java serialization, while the rest
 * use typed Parcel writes. An IdentityCollection per top-level call lets an item repeated within
 * one pass be written once as an identity and rebuilt as the same instance.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

public class NewsItem$$Parcelable implements Parcelable, ParcelWrapper {
   private NewsItem newsItem$$0;
   public static final Parcelable.Creator<NewsItem$$Parcelable> CREATOR = new Parcelable.Creator<NewsItem$$Parcelable>() {
      @Override
      public NewsItem$$Parcelable createFromParcel(Parcel parcel) {
         return new NewsItem$$Parcelable(read(parcel, new IdentityCollection()));
      }

      @Override
      public NewsItem$$Parcelable[] newArray(int size) {
         return new NewsItem$$Parcelable[size];
      }
   };

   public NewsItem$$Parcelable(NewsItem item) {
      this.newsItem$$0 = item;
   }

   /**
    * A known, finished identity returns the cached item. A reserved one means that item is still
    * being read, so an exception is thrown.
    */
   public static NewsItem read(Parcel parcel, IdentityCollection identityMap) {
      int identity = parcel.readInt();
      if (identityMap.containsKey(identity)) {
         if (identityMap.isReserved(identity)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
         } else {
            return (NewsItem)identityMap.get(identity);
         }
      } else {
         // Reserving before the fields are filled marks the item as under construction until the
         // final put under its parcel identity.
         int reservation = identityMap.reserve();
         NewsItem item = new NewsItem();
         identityMap.put(reservation, item);
         // The cast to Date matches the Date written by writeSerializable, and readAt below
         // follows the same pattern.
         item.setCreatedAt((Date)parcel.readSerializable());
         item.setUserSurveyId(parcel.readString());
         item.setKind(parcel.readString());
         item.setImageUrl(parcel.readString());
         item.setNewsItemId(parcel.readLong());
         item.setMessage(parcel.readString());
         item.setReadAt((Date)parcel.readSerializable());
         item.setTitle(parcel.readString());
         identityMap.put(identity, item);
         return item;
      }
   }

   public static void write(NewsItem item, Parcel parcel, int flags, IdentityCollection identityMap) {
      // -1 means the item has not yet been written in this pass, and a repeat emits only its
      // identity.
      int identity = identityMap.getKey(item);
      if (identity != -1) {
         parcel.writeInt(identity);
      } else {
         parcel.writeInt(identityMap.put(item));
         parcel.writeSerializable(item.getCreatedAt());
         parcel.writeString(item.getUserSurveyId());
         parcel.writeString(item.getKind());
         parcel.writeString(item.getImageUrl());
         parcel.writeLong(item.getNewsItemId());
         parcel.writeString(item.getMessage());
         parcel.writeSerializable(item.getReadAt());
         parcel.writeString(item.getTitle());
      }
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public NewsItem getParcel() {
      return this.newsItem$$0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      write(this.newsItem$$0, parcel, flags, new IdentityCollection());
   }
}
