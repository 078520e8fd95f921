/*
 * Lets an OrderChoice travel through an Android Parcel. write emits an identity int and, for an
 * instance not yet seen, its quantity and then its name. read consumes that same sequence in the
 * same order. Both sides share an IdentityCollection that maps identity keys to instances, so the
 * same object written twice in one parcel comes back as one shared reference. CREATOR rebuilds the
 * wrapper by calling read with a fresh collection, and getParcel hands back the wrapped object.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("all")
public class OrderChoice$$Parcelable
    implements Parcelable, ParcelWrapper
{

  private com.seltatix.NomNomCoreSDK.Models.OrderChoice orderChoice$$0;

  public OrderChoice$$Parcelable(com.seltatix.NomNomCoreSDK.Models.OrderChoice orderChoice$$2) {
    orderChoice$$0 = orderChoice$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    write(orderChoice$$0, parcel$$2, flags, new IdentityCollection());
  }

  /**
   * An instance already in the map writes only its existing key. A new instance writes the key
   * that put assigns, then quantity, then name, and read depends on exactly that order.
   */
  public static void write(com.seltatix.NomNomCoreSDK.Models.OrderChoice orderChoice$$1, Parcel parcel$$3, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(orderChoice$$1);
    if (identity$$0 != -1) {
      parcel$$3.writeInt(identity$$0);
    } else {
      parcel$$3.writeInt(identityMap$$0.put(orderChoice$$1));
      parcel$$3.writeInt(orderChoice$$1.quantity);
      parcel$$3.writeString(orderChoice$$1.name);
    }
  }

  @Override
  public com.seltatix.NomNomCoreSDK.Models.OrderChoice getParcel() {
    return orderChoice$$0;
  }

  public static final Parcelable.Creator<OrderChoice$$Parcelable> CREATOR = new Parcelable.Creator<OrderChoice$$Parcelable>() {
    @Override
    public com.seltatix.NomNomCoreSDK.Models.OrderChoice$$Parcelable createFromParcel(Parcel parcel$$4) {
      return new com.seltatix.NomNomCoreSDK.Models.OrderChoice$$Parcelable(read(parcel$$4, new IdentityCollection()));
    }

    @Override
    public com.seltatix.NomNomCoreSDK.Models.OrderChoice$$Parcelable[] newArray(int size) {
      return new com.seltatix.NomNomCoreSDK.Models.OrderChoice$$Parcelable[size];
    }
  };

  /**
   * Reads the identity int first. A known identity returns the mapped instance and reads no
   * fields, because write sent only the key for repeats.
   */
  public static com.seltatix.NomNomCoreSDK.Models.OrderChoice read(Parcel parcel$$5, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$5.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A key that is still only reserved points to an instance that is not finished yet, so
      // reading stops with an exception instead of returning it.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.seltatix.NomNomCoreSDK.Models.OrderChoice) identityMap$$1.get(identity$$1);
    }
    com.seltatix.NomNomCoreSDK.Models.OrderChoice orderChoice$$3 = null;
    // The new object is put under a freshly reserved key before its fields are read. After the
    // fields, it is also put under the identity read from the parcel, so later repeats resolve to
    // it.
    int key$$0 = identityMap$$1.reserve();
    orderChoice$$3 = new com.seltatix.NomNomCoreSDK.Models.OrderChoice();
    identityMap$$1.put(key$$0, orderChoice$$3);
    orderChoice$$3.quantity = parcel$$5.readInt();
    orderChoice$$3.name = parcel$$5.readString();
    identityMap$$1.put(identity$$1, orderChoice$$3);
    return orderChoice$$3;
  }
}
