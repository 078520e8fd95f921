/*
 * Moves a Donation through a Parcel. It writes an int identity key, then, the first time an
 * instance is met in the IdentityCollection, its id as a long, its amount as a double and the two
 * strings. read mirrors that sequence and reuses the object already built when a key repeats. Two
 * references to one Donation in a shared pass therefore come back as one object.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper that writes and reads a Donation field by field through a shared
 * IdentityCollection.
 */
public class Donation$$Parcelable
    implements Parcelable, ParcelWrapper<Donation> {

  private Donation donation$$0;

  public static final Parcelable.Creator<Donation$$Parcelable> CREATOR =
      new Creator<Donation$$Parcelable>() {
        @Override
        public Donation$$Parcelable createFromParcel(Parcel parcel$$3) {
          return new Donation$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public Donation$$Parcelable[] newArray(int size) {
          return new Donation$$Parcelable[size];
        }
      };

  public Donation$$Parcelable(Donation donation$$2) {
    this.donation$$0 = donation$$2;
  }

  @Override
  public Donation getParcel() {
    return donation$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Each call starts a new collection, so keys from different writeToParcel calls never refer to
   * each other.
   */
  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(donation$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(Donation donation$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(donation$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(donation$$1));
      // Types and order must match read: writeLong/readLong, writeDouble/readDouble, then
      // description before note. A mismatch shifts every later value in the Parcel.
      parcel$$1.writeLong(donation$$1.id);
      parcel$$1.writeDouble(donation$$1.amount);
      parcel$$1.writeString(donation$$1.description);
      parcel$$1.writeString(donation$$1.note);
    }
  }

  public static Donation read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identityMap$$1.get(identity$$1);
    }
    int identity$$2 = identityMap$$1.reserve();
    Donation donation$$3 = new Donation();
    identityMap$$1.put(identity$$2, donation$$3);
    donation$$3.id = parcel$$2.readLong();
    donation$$3.amount = parcel$$2.readDouble();
    donation$$3.description = parcel$$2.readString();
    donation$$3.note = parcel$$2.readString();
    // Filing the Donation under the key read from the Parcel lets a later occurrence of that key
    // return this object instead of reading the fields again.
    identityMap$$1.put(identity$$1, donation$$3);
    return donation$$3;
  }
}
