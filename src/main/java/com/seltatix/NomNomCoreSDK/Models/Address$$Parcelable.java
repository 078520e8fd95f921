/*
 * Moves an Address across a Parcel and back. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection and hand it to the static write or read, which code holding a larger object
 * can also call directly with a shared collection. write emits an int key and, for an instance not
 * yet in the collection, the four strings. read takes the key and either returns the object
 * already built for it or builds a new one from the strings.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper that writes and reads a Address field by field through a shared
 * IdentityCollection.
 */
public class Address$$Parcelable
    implements Parcelable, ParcelWrapper<Address> {

  private Address address$$0;

  public static final Parcelable.Creator<Address$$Parcelable> CREATOR =
      new Creator<Address$$Parcelable>() {
        @Override
        public Address$$Parcelable createFromParcel(Parcel parcel$$3) {
          return new Address$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public Address$$Parcelable[] newArray(int size) {
          return new Address$$Parcelable[size];
        }
      };

  public Address$$Parcelable(Address address$$2) {
    this.address$$0 = address$$2;
  }

  @Override
  public Address getParcel() {
    return address$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(address$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * The field order here (street, city, state, zipCode) must match read exactly, since a Parcel
   * holds no names; a swap would put each value in the wrong field.
   */
  public static void write(Address address$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(address$$1);
    // Seen before in this pass: only its key goes out, and read hands back the same Address
    // object.
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(address$$1));
      parcel$$1.writeString(address$$1.street);
      parcel$$1.writeString(address$$1.city);
      parcel$$1.writeString(address$$1.state);
      parcel$$1.writeString(address$$1.zipCode);
    }
  }

  public static Address read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identityMap$$1.get(identity$$1);
    }
    int identity$$2 = identityMap$$1.reserve();
    Address address$$3 = new Address();
    identityMap$$1.put(identity$$2, address$$3);
    address$$3.street = parcel$$2.readString();
    address$$3.city = parcel$$2.readString();
    address$$3.state = parcel$$2.readString();
    address$$3.zipCode = parcel$$2.readString();
    identityMap$$1.put(identity$$1, address$$3);
    return address$$3;
  }
}
