/*
 * Carries a Coupon through a Parcel as a single int key and no fields, since Coupon declares none.
 * write puts the instance into the IdentityCollection and emits its key. read turns an unseen key
 * into a fresh empty Coupon, or returns the one already made for a known key. The CREATOR and
 * writeToParcel each use their own new collection, so keys only match inside one pass.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper that writes and reads a Coupon field by field through a shared
 * IdentityCollection.
 */
public class Coupon$$Parcelable
    implements Parcelable, ParcelWrapper<Coupon> {

  private Coupon coupon$$0;

  public static final Parcelable.Creator<Coupon$$Parcelable> CREATOR =
      new Creator<Coupon$$Parcelable>() {
        @Override
        public Coupon$$Parcelable createFromParcel(Parcel parcel$$3) {
          return new Coupon$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public Coupon$$Parcelable[] newArray(int size) {
          return new Coupon$$Parcelable[size];
        }
      };

  public Coupon$$Parcelable(Coupon coupon$$2) {
    this.coupon$$0 = coupon$$2;
  }

  @Override
  public Coupon getParcel() {
    return coupon$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(coupon$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(Coupon coupon$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(coupon$$1);
    // When a caller passes one collection for several writes, a Coupon already recorded is written
    // as its existing key again, and read yields the same object for both.
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(coupon$$1));
    }
  }

  public static Coupon read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identityMap$$1.get(identity$$1);
    }
    // The reserved key is filled at once, as nothing more is read before the Coupon is complete.
    int identity$$2 = identityMap$$1.reserve();
    Coupon coupon$$3 = new Coupon();
    identityMap$$1.put(identity$$2, coupon$$3);
    identityMap$$1.put(identity$$1, coupon$$3);
    return coupon$$3;
  }
}
