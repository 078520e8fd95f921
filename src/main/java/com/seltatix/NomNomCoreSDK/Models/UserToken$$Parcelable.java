/*
 * Moves a UserToken through an Android Parcel. writeToParcel and CREATOR each start a fresh
 * IdentityCollection, and the static write and read share it, so an instance met twice is written
 * once and later referred to by its identity number. write emits an int identity and, on first
 * sight, the name and then the value; read must consume them in that same order.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper that writes and reads a UserToken field by field through a shared
 * IdentityCollection.
 */
public class UserToken$$Parcelable
    implements Parcelable, ParcelWrapper<UserToken> {

  private UserToken userToken$$0;

  public static final Parcelable.Creator<UserToken$$Parcelable> CREATOR =
      new Creator<UserToken$$Parcelable>() {
        @Override
        public UserToken$$Parcelable createFromParcel(Parcel parcel$$3) {
          return new UserToken$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public UserToken$$Parcelable[] newArray(int size) {
          return new UserToken$$Parcelable[size];
        }
      };

  public UserToken$$Parcelable(UserToken userToken$$2) {
    this.userToken$$0 = userToken$$2;
  }

  @Override
  public UserToken getParcel() {
    return userToken$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(userToken$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(UserToken userToken$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // getKey returns -1 for an instance not yet in the map. A known instance is written as its
    // identity alone, so the reader returns the object it has already built.
    int identity$$0 = identityMap$$0.getKey(userToken$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // put assigns the next identity. The two strings follow only the first time an instance is
      // written.
      parcel$$1.writeInt(identityMap$$0.put(userToken$$1));
      parcel$$1.writeString(userToken$$1.name);
      parcel$$1.writeString(userToken$$1.value);
    }
  }

  public static UserToken read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    // An id already in the map is either finished, and returned as is, or still reserved, meaning
    // its object is being built; a reserved id stops reading with an exception.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identityMap$$1.get(identity$$1);
    }
    // The new object is registered under a reserved slot before its fields are read. It is then
    // stored under the identity read from the parcel, so later references to it resolve to this
    // instance.
    int identity$$2 = identityMap$$1.reserve();
    UserToken userToken$$3 = new UserToken();
    identityMap$$1.put(identity$$2, userToken$$3);
    userToken$$3.name = parcel$$2.readString();
    userToken$$3.value = parcel$$2.readString();
    identityMap$$1.put(identity$$1, userToken$$3);
    return userToken$$3;
  }
}
