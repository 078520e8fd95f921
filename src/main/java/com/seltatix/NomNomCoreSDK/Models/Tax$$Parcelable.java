/*
 * Writes a Tax into a Parcel as an int identity key plus, for an instance new to the
 * IdentityCollection, its tax amount as a double and its label, and reads it back in that order.
 * Repeated keys within one pass resolve to the one Tax already read, so shared references survive
 * the round trip as a single object.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper that writes and reads a Tax field by field through a shared
 * IdentityCollection.
 */
public class Tax$$Parcelable
    implements Parcelable, ParcelWrapper<Tax> {

  private Tax tax$$0;

  /**
   * Rebuilds a wrapper from a Parcel, starting a new collection for that read.
   */
  public static final Parcelable.Creator<Tax$$Parcelable> CREATOR =
      new Creator<Tax$$Parcelable>() {
        @Override
        public Tax$$Parcelable createFromParcel(Parcel parcel$$3) {
          return new Tax$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public Tax$$Parcelable[] newArray(int size) {
          return new Tax$$Parcelable[size];
        }
      };

  public Tax$$Parcelable(Tax tax$$2) {
    this.tax$$0 = tax$$2;
  }

  @Override
  public Tax getParcel() {
    return tax$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(tax$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(Tax tax$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(tax$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(tax$$1));
      // The double comes before the string here and in read; a Parcel keeps no field names, so
      // order alone ties each value to its field.
      parcel$$1.writeDouble(tax$$1.tax);
      parcel$$1.writeString(tax$$1.label);
    }
  }

  public static Tax read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identityMap$$1.get(identity$$1);
    }
    int identity$$2 = identityMap$$1.reserve();
    Tax tax$$3 = new Tax();
    identityMap$$1.put(identity$$2, tax$$3);
    tax$$3.tax = parcel$$2.readDouble();
    tax$$3.label = parcel$$2.readString();
    identityMap$$1.put(identity$$1, tax$$3);
    // Returned even when the label is null, since writeString and readString carry null through.
    return tax$$3;
  }
}
