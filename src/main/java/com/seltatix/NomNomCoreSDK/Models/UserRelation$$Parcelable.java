/*
 * Converts a UserRelation to Parcel data and back through an IdentityCollection that numbers each
 * instance. write emits the instance's key and, only when the instance is new to the collection,
 * its int id followed by name, relation and birthday as strings. read takes the key and returns
 * the object already built for a known key. Otherwise it creates a UserRelation and fills its four
 * fields in the same sequence.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper that writes and reads a UserRelation field by field through a shared
 * IdentityCollection.
 */
public class UserRelation$$Parcelable
    implements Parcelable, ParcelWrapper<UserRelation> {

  private UserRelation userRelation$$0;

  public static final Parcelable.Creator<UserRelation$$Parcelable> CREATOR =
      new Creator<UserRelation$$Parcelable>() {
        @Override
        public UserRelation$$Parcelable createFromParcel(Parcel parcel$$3) {
          return new UserRelation$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public UserRelation$$Parcelable[] newArray(int size) {
          return new UserRelation$$Parcelable[size];
        }
      };

  public UserRelation$$Parcelable(UserRelation userRelation$$2) {
    this.userRelation$$0 = userRelation$$2;
  }

  @Override
  public UserRelation getParcel() {
    return userRelation$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(userRelation$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(UserRelation userRelation$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(userRelation$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(userRelation$$1));
      // id goes out with writeInt and must come back with readInt; using another width would
      // misalign name, relation and birthday after it.
      parcel$$1.writeInt(userRelation$$1.id);
      parcel$$1.writeString(userRelation$$1.name);
      parcel$$1.writeString(userRelation$$1.relation);
      parcel$$1.writeString(userRelation$$1.birthday);
    }
  }

  public static UserRelation read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // Reading stops with an exception when the key is only reserved, meaning its instance has
      // not been fully built.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identityMap$$1.get(identity$$1);
    }
    int identity$$2 = identityMap$$1.reserve();
    UserRelation userRelation$$3 = new UserRelation();
    identityMap$$1.put(identity$$2, userRelation$$3);
    userRelation$$3.id = parcel$$2.readInt();
    userRelation$$3.name = parcel$$2.readString();
    userRelation$$3.relation = parcel$$2.readString();
    userRelation$$3.birthday = parcel$$2.readString();
    // After this, the key from the Parcel maps to this object, so later references in the same
    // pass get it instead of new copies.
    identityMap$$1.put(identity$$1, userRelation$$3);
    return userRelation$$3;
  }
}
