/*
 * Lets an OrderProduct travel through an Android Parcel, including its list of choices. write
 * sends the identity key and then, for a first-seen product, quantity, special instructions, the
 * choice count followed by each choice, totalCost and name. read takes those back in the same
 * order and restores null or empty lists exactly. One IdentityCollection is shared by the product
 * and its nested choices. Because of this, a choice object that appears twice in one parcel is
 * sent in full only once and comes back as a single shared instance.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("all")
public class OrderProduct$$Parcelable
    implements Parcelable, ParcelWrapper
{

  private com.seltatix.NomNomCoreSDK.Models.OrderProduct orderProduct$$0;

  public OrderProduct$$Parcelable(com.seltatix.NomNomCoreSDK.Models.OrderProduct orderProduct$$2) {
    orderProduct$$0 = orderProduct$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    write(orderProduct$$0, parcel$$2, flags, new IdentityCollection());
  }

  /**
   * Trace for quantity 2, instructions "x", two new choices and cost 3.5: the writes are the key,
   * 2, "x", 2, each choice's key, quantity and name, then 3.5 and the name.
   */
  public static void write(com.seltatix.NomNomCoreSDK.Models.OrderProduct orderProduct$$1, Parcel parcel$$3, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(orderProduct$$1);
    if (identity$$0 != -1) {
      parcel$$3.writeInt(identity$$0);
    } else {
      parcel$$3.writeInt(identityMap$$0.put(orderProduct$$1));
      parcel$$3.writeInt(orderProduct$$1.quantity);
      parcel$$3.writeString(orderProduct$$1.specialInstructions);
      // A null list is written as -1, while an empty list is written as 0. This lets read tell the
      // two cases apart.
      if (orderProduct$$1.choices == null) {
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(orderProduct$$1.choices.size());
        for (com.seltatix.NomNomCoreSDK.Models.OrderChoice orderChoice$$0 : orderProduct$$1.choices) {
          // Passing the same identityMap means a choice already written anywhere in this parcel is
          // sent only as its key.
          com.seltatix.NomNomCoreSDK.Models.OrderChoice$$Parcelable.write(orderChoice$$0, parcel$$3, flags$$0, identityMap$$0);
        }
      }
      parcel$$3.writeDouble(orderProduct$$1.totalCost);
      // The name goes through getName() on write and back through setName() on read, so the
      // restored name is whatever TextSanitizer.sanitize returned, not the raw field.
      parcel$$3.writeString(orderProduct$$1.getName());
    }
  }

  @Override
  public com.seltatix.NomNomCoreSDK.Models.OrderProduct getParcel() {
    return orderProduct$$0;
  }

  public static final Parcelable.Creator<OrderProduct$$Parcelable> CREATOR = new Parcelable.Creator<OrderProduct$$Parcelable>() {
    @Override
    public com.seltatix.NomNomCoreSDK.Models.OrderProduct$$Parcelable createFromParcel(Parcel parcel$$4) {
      return new com.seltatix.NomNomCoreSDK.Models.OrderProduct$$Parcelable(read(parcel$$4, new IdentityCollection()));
    }

    @Override
    public com.seltatix.NomNomCoreSDK.Models.OrderProduct$$Parcelable[] newArray(int size) {
      return new com.seltatix.NomNomCoreSDK.Models.OrderProduct$$Parcelable[size];
    }
  };

  /**
   * Mirrors write field by field. Moving any read out of order would shift every later value.
   */
  public static com.seltatix.NomNomCoreSDK.Models.OrderProduct read(Parcel parcel$$5, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$5.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.seltatix.NomNomCoreSDK.Models.OrderProduct) identityMap$$1.get(identity$$1);
    }
    com.seltatix.NomNomCoreSDK.Models.OrderProduct orderProduct$$3 = null;
    int key$$0 = identityMap$$1.reserve();
    orderProduct$$3 = new com.seltatix.NomNomCoreSDK.Models.OrderProduct();
    identityMap$$1.put(key$$0, orderProduct$$3);
    orderProduct$$3.quantity = parcel$$5.readInt();
    orderProduct$$3.specialInstructions = parcel$$5.readString();
    List<com.seltatix.NomNomCoreSDK.Models.OrderChoice> choices$$1 = null;
    int size$$0 = parcel$$5.readInt();
    // A count of -1 restores choices as null. A count of 0 gives an empty ArrayList.
    if (size$$0 < 0) {
      choices$$1 = null;
    } else {
      choices$$1 = new ArrayList<com.seltatix.NomNomCoreSDK.Models.OrderChoice>(size$$0);
      for (int i$$1 = 0; i$$1 < size$$0; i$$1++) {
        choices$$1.add(com.seltatix.NomNomCoreSDK.Models.OrderChoice$$Parcelable.read(parcel$$5, identityMap$$1));
      }
    }
    orderProduct$$3.choices = choices$$1;
    orderProduct$$3.totalCost = parcel$$5.readDouble();
    orderProduct$$3.setName(parcel$$5.readString());
    identityMap$$1.put(identity$$1, orderProduct$$3);
    return orderProduct$$3;
  }
}
