/*
 * Turns a Fee into Parcel data and back. It writes an int key from the IdentityCollection,
 * followed, for a first-seen instance, by the amount as a double and the description and note
 * strings. read consumes the same sequence and registers the new Fee under that key. A key already
 * registered returns the stored Fee without reading any fields.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper that writes and reads a Fee field by field through a shared
 * IdentityCollection.
 */
public class Fee$$Parcelable
    implements Parcelable, ParcelWrapper<Fee> {

  private Fee fee$$0;

  public static final Parcelable.Creator<Fee$$Parcelable> CREATOR =
      new Creator<Fee$$Parcelable>() {
        @Override
        public Fee$$Parcelable createFromParcel(Parcel parcel$$3) {
          return new Fee$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public Fee$$Parcelable[] newArray(int size) {
          return new Fee$$Parcelable[size];
        }
      };

  public Fee$$Parcelable(Fee fee$$2) {
    this.fee$$0 = fee$$2;
  }

  @Override
  public Fee getParcel() {
    return fee$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(fee$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Code holding a larger object can pass its own collection here, so a Fee referenced twice in
   * that object is written in full once and as a bare key after that.
   */
  public static void write(Fee fee$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(fee$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(fee$$1));
      parcel$$1.writeDouble(fee$$1.amount);
      parcel$$1.writeString(fee$$1.description);
      parcel$$1.writeString(fee$$1.note);
    }
  }

  public static Fee read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identityMap$$1.get(identity$$1);
    }
    // Seen for the first time: build an empty Fee and fill it in the order write used, amount,
    // description, note.
    int identity$$2 = identityMap$$1.reserve();
    Fee fee$$3 = new Fee();
    identityMap$$1.put(identity$$2, fee$$3);
    fee$$3.amount = parcel$$2.readDouble();
    fee$$3.description = parcel$$2.readString();
    fee$$3.note = parcel$$2.readString();
    identityMap$$1.put(identity$$1, fee$$3);
    return fee$$3;
  }
}
