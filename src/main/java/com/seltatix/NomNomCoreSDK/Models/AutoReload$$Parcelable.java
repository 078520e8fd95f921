/*
 * Lets an AutoReload travel through an Android Parcel using the Parceler runtime. writeToParcel
 * and CREATOR each start a fresh IdentityCollection and hand off to the static write and read.
 * Those two take the collection as a parameter, so an enclosing wrapper can share one numbering
 * across a whole object graph. write emits an identity int and then, only for an instance not yet
 * seen, its seven fields. read consumes the same sequence in the same order, so the two field
 * lists must stay in step.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

public class AutoReload$$Parcelable
    implements Parcelable, ParcelWrapper {

  /**
   * The wrapped model; getParcel returns this same reference.
   */
  private com.seltatix.NomNomCoreSDK.Models.AutoReload autoReload$$0;

  public static final Parcelable.Creator<com.seltatix.NomNomCoreSDK.Models.AutoReload$$Parcelable> CREATOR =
      new Creator<com.seltatix.NomNomCoreSDK.Models.AutoReload$$Parcelable>() {
        @Override
        public com.seltatix.NomNomCoreSDK.Models.AutoReload$$Parcelable createFromParcel(Parcel parcel$$3) {
          return new com.seltatix.NomNomCoreSDK.Models.AutoReload$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public com.seltatix.NomNomCoreSDK.Models.AutoReload$$Parcelable[] newArray(int size) {
          return new com.seltatix.NomNomCoreSDK.Models.AutoReload$$Parcelable[size];
        }
      };

  public AutoReload$$Parcelable(com.seltatix.NomNomCoreSDK.Models.AutoReload autoReload$$2) {
    this.autoReload$$0 = autoReload$$2;
  }

  @Override
  public com.seltatix.NomNomCoreSDK.Models.AutoReload getParcel() {
    return autoReload$$0;
  }

  @Override
  public int describeContents() {
    // 0 means the parcel carries no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(autoReload$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.seltatix.NomNomCoreSDK.Models.AutoReload autoReload$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // getKey yields -1 for an instance not yet written under this collection; otherwise its
    // earlier key is written alone as a back-reference.
    int identity$$0 = identityMap$$0.getKey(autoReload$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
			// Registers the instance and writes its new key before the fields, so read can map
			// that key to the object it rebuilds.
			parcel$$1.writeInt(identityMap$$0.put(autoReload$$1));

			parcel$$1.writeDouble(autoReload$$1.amount);
			parcel$$1.writeSerializable(autoReload$$1.enddate);
      // Booleans travel as ints, 1 for true and 0 for false, and read treats only 1 as true.
      parcel$$1.writeInt(autoReload$$1.active ? 1 : 0);
			parcel$$1.writeDouble(autoReload$$1.threshold);
      parcel$$1.writeString(autoReload$$1.source);
			parcel$$1.writeSerializable(autoReload$$1.startdate);
      parcel$$1.writeString(autoReload$$1.billingZip);
    }
  }

  public static com.seltatix.NomNomCoreSDK.Models.AutoReload read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A reserved identity belongs to an object still being built, so returning it would hand out
      // a half-filled instance.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.seltatix.NomNomCoreSDK.Models.AutoReload) identityMap$$1.get(identity$$1);
    }
    int identity$$2 = identityMap$$1.reserve();
    com.seltatix.NomNomCoreSDK.Models.AutoReload autoReload$$3 = new com.seltatix.NomNomCoreSDK.Models.AutoReload();
    identityMap$$1.put(identity$$2, autoReload$$3);
    autoReload$$3.amount = parcel$$2.readDouble();
    autoReload$$3.enddate = (java.util.Date) parcel$$2.readSerializable();
    autoReload$$3.active = parcel$$2.readInt() == 1;
    autoReload$$3.threshold = parcel$$2.readDouble();
    autoReload$$3.source = parcel$$2.readString();
    autoReload$$3.startdate = (java.util.Date) parcel$$2.readSerializable();
    autoReload$$3.billingZip = parcel$$2.readString();
    // Registering under the key read from the parcel lets a later back-reference carrying that key
    // resolve to this instance.
    identityMap$$1.put(identity$$1, autoReload$$3);
    return autoReload$$3;
  }
}
