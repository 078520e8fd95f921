/*
 * Sends a Discount through a Parcel as just an int key, because Discount has no fields to write.
 * write records the instance in the IdentityCollection and emits the key it gets back, or the key
 * already held. read maps each new key to a fresh empty Discount and each repeat key to the object
 * made earlier. A fresh collection is used per writeToParcel and per CREATOR call.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper that writes and reads a Discount field by field through a shared
 * IdentityCollection.
 */
public class Discount$$Parcelable
    implements Parcelable, ParcelWrapper<Discount> {

  private Discount discount$$0;

  /**
   * Android finds this field by name when unparceling a Discount$$Parcelable; newArray serves
   * Parcel's typed-array reads.
   */
  public static final Parcelable.Creator<Discount$$Parcelable> CREATOR =
      new Creator<Discount$$Parcelable>() {
        @Override
        public Discount$$Parcelable createFromParcel(Parcel parcel$$3) {
          return new Discount$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public Discount$$Parcelable[] newArray(int size) {
          return new Discount$$Parcelable[size];
        }
      };

  public Discount$$Parcelable(Discount discount$$2) {
    this.discount$$0 = discount$$2;
  }

  @Override
  public Discount getParcel() {
    return discount$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(discount$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(Discount discount$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(discount$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(discount$$1));
    }
  }

  public static Discount read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A reserved key means that instance is still being built; returning it would hand back an
      // unfinished object, so reading stops with an exception.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identityMap$$1.get(identity$$1);
    }
    int identity$$2 = identityMap$$1.reserve();
    Discount discount$$3 = new Discount();
    identityMap$$1.put(identity$$2, discount$$3);
    identityMap$$1.put(identity$$1, discount$$3);
    return discount$$3;
  }
}
