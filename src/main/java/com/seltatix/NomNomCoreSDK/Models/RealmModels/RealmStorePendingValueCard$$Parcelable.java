/*
 * Lets Parceler flatten a RealmStorePendingValueCard into an Android Parcel and rebuild it. write
 * first emits an identity key, and only the first time it meets an object does it follow with
 * twelve values in a fixed order. read takes them back in that same order. An IdentityCollection
 * maps each object to an int key, so a repeated reference writes just its key and reads back as
 * the same instance. Android uses CREATOR to rebuild the wrapper.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

public class RealmStorePendingValueCard$$Parcelable
    implements Parcelable, ParcelWrapper
{

  /**
   * Holds the wrapped card. getParcel returns it unchanged, and writeToParcel serialises it.
   */
  private RealmStorePendingValueCard storePendingValueCard$$0;

  public RealmStorePendingValueCard$$Parcelable(RealmStorePendingValueCard realmStorePendingValueCard$$2) {
    storePendingValueCard$$0 = realmStorePendingValueCard$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // Each top-level write starts a new IdentityCollection, so keys are numbered afresh for every
    // parcel.
    write(storePendingValueCard$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(RealmStorePendingValueCard realmStorePendingValueCard$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0) {
    // getKey returns -1 for an object not yet written in this parcel. Otherwise only the earlier
    // key is written, and read turns that key back into the same instance.
    int identity$$0 = identityCollection$$0.getKey(realmStorePendingValueCard$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // put registers the card and returns its new key, which is written ahead of the fields so
      // read can register the rebuilt object under that number.
      parcel$$1 .writeInt(identityCollection$$0.put(realmStorePendingValueCard$$1));
      // The parcel carries no field names, so this order must match read exactly. Swapping two
      // same-typed lines on one side silently exchanges their values, and a type mismatch shifts
      // every later read.
      parcel$$1 .writeLong(realmStorePendingValueCard$$1.getBalanceTimeStamp());
      parcel$$1 .writeSerializable(realmStorePendingValueCard$$1.getCreatedAt());
      parcel$$1 .writeString(realmStorePendingValueCard$$1.getCardPin());
      parcel$$1 .writeDouble(realmStorePendingValueCard$$1.getBalance());
      parcel$$1 .writeString(realmStorePendingValueCard$$1.getCardName());
      parcel$$1 .writeString(realmStorePendingValueCard$$1.getCardId());
      parcel$$1 .writeString(realmStorePendingValueCard$$1.getImage());
      parcel$$1 .writeLong(realmStorePendingValueCard$$1.getDesignId());
      parcel$$1 .writeString(realmStorePendingValueCard$$1.getCardNumber());
      // The boolean goes out as 1 or 0, and read treats only exactly 1 as true.
      parcel$$1 .writeInt(realmStorePendingValueCard$$1.isPreferred() ? 1 : 0);
      parcel$$1 .writeString(realmStorePendingValueCard$$1.getStatus());
      parcel$$1 .writeSerializable(realmStorePendingValueCard$$1.getUpdatedAt());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public RealmStorePendingValueCard getParcel() {
    return storePendingValueCard$$0;
  }

  public static final Parcelable.Creator<com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStorePendingValueCard$$Parcelable> CREATOR = new Parcelable.Creator<com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStorePendingValueCard$$Parcelable>() {


    @Override
    public RealmStorePendingValueCard$$Parcelable createFromParcel(Parcel parcel$$2) {
      // Reading also starts with a new IdentityCollection, which matches the per-parcel keys made
      // by writeToParcel.
      return new RealmStorePendingValueCard$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public RealmStorePendingValueCard$$Parcelable[] newArray(int size) {
      return new RealmStorePendingValueCard$$Parcelable[size];
    }
  };

  public static RealmStorePendingValueCard read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
    int int$$0 = parcel$$3.readInt();
    // A known key is either reserved, meaning the object is still being built and a loop exists,
    // which throws, or already finished, in which case that instance is returned.
    if (identityCollection$$1.containsKey(int$$0)) {
      if (identityCollection$$1.isReserved(int$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (RealmStorePendingValueCard) identityCollection$$1.get(int$$0);
      }
    } else {
      // The new card is registered under a freshly reserved key before its fields are read, and
      // then under the key from the parcel, so later references carrying that key resolve to this
      // same instance.
      int reservation$$0 = identityCollection$$1.reserve();
      RealmStorePendingValueCard realmStorePendingValueCard$$4;
      String string$$0;
      {
        realmStorePendingValueCard$$4 = new RealmStorePendingValueCard();
        identityCollection$$1.put(reservation$$0, realmStorePendingValueCard$$4);
        realmStorePendingValueCard$$4.setBalanceTimeStamp(parcel$$3.readLong());
        java.util.Date date$$0;
        {
          date$$0 = ((java.util.Date) parcel$$3.readSerializable());
          realmStorePendingValueCard$$4.setCreatedAt(date$$0);
        }
        realmStorePendingValueCard$$4.setCardPin(parcel$$3.readString());
        realmStorePendingValueCard$$4.setBalance(parcel$$3.readDouble());
        realmStorePendingValueCard$$4.setCardName(parcel$$3.readString());
        string$$0 = parcel$$3.readString();
        realmStorePendingValueCard$$4.setCardId(string$$0);
        realmStorePendingValueCard$$4.setImage(parcel$$3.readString());
        realmStorePendingValueCard$$4.setDesignId(parcel$$3.readLong());
        realmStorePendingValueCard$$4.setCardNumber(parcel$$3.readString());
        // Any int other than 1 gives false. For example, a written 1 reads back as true, and a
        // written 0 reads back as false.
        realmStorePendingValueCard$$4.setPreferred(parcel$$3.readInt() == 1);
        realmStorePendingValueCard$$4.setStatus(parcel$$3.readString());
        realmStorePendingValueCard$$4.setUpdatedAt(((java.util.Date) parcel$$3.readSerializable()));
      }
      identityCollection$$1.put(int$$0, realmStorePendingValueCard$$4);
      return realmStorePendingValueCard$$4;
    }
  }

}
