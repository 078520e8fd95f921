/*
 * Moves a Basket and all of its nested models through an Android Parcel using the Parceler
 * runtime. write emits an identity int and then, for a basket not yet seen, every field in a fixed
 * order. It passes nested objects and list elements to their own wrappers' static write with the
 * same IdentityCollection, so the whole graph shares one numbering. read rebuilds the basket by
 * consuming exactly that sequence, so any field added, removed or reordered in one method must
 * change the same way in the other. Lists carry a length prefix in which -1 stands for null.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

public class Basket$$Parcelable
    implements Parcelable, ParcelWrapper {

  /**
   * Wrapped basket, handed back unchanged by getParcel.
   */
  private com.seltatix.NomNomCoreSDK.Models.Basket basket$$2;

  public static final Parcelable.Creator<com.seltatix.NomNomCoreSDK.Models.Basket$$Parcelable> CREATOR =
      new Creator<com.seltatix.NomNomCoreSDK.Models.Basket$$Parcelable>() {
        @Override
        public com.seltatix.NomNomCoreSDK.Models.Basket$$Parcelable createFromParcel(Parcel parcel$$9) {
          // Unparcelling through CREATOR starts with an empty identity collection, so
          // back-references resolve only within this one parcel.
          return new com.seltatix.NomNomCoreSDK.Models.Basket$$Parcelable(read(parcel$$9, new IdentityCollection()));
        }

        @Override
        public com.seltatix.NomNomCoreSDK.Models.Basket$$Parcelable[] newArray(int size) {
          // newArray only allocates; its slots start out null.
          return new com.seltatix.NomNomCoreSDK.Models.Basket$$Parcelable[size];
        }
      };

  /**
   * Wraps an existing basket for parcelling; no field is read or checked here.
   */
  public Basket$$Parcelable(com.seltatix.NomNomCoreSDK.Models.Basket basket$$1) {
    this.basket$$2 = basket$$1;
  }

  @Override
  public com.seltatix.NomNomCoreSDK.Models.Basket getParcel() {
    return basket$$2;
  }

  @Override
  public int describeContents() {
    // 0 means the parcel carries no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$7, int flags) {
    // A fresh collection per call means two separately written parcels never share identity keys.
    write(basket$$2, parcel$$7, flags, new IdentityCollection());
  }

  public static void write(com.seltatix.NomNomCoreSDK.Models.Basket basket$$3, Parcel parcel$$8, int flags, IdentityCollection identityMap$$3) {
    // A key other than -1 means this basket was already written under the same collection, so only
    // that key is emitted.
    int identity$$3 = identityMap$$3.getKey(basket$$3);
    if (identity$$3 != -1) {
      parcel$$8.writeInt(identity$$3);
    } else {
			parcel$$8.writeInt(identityMap$$3.put(basket$$3));

			parcel$$8.writeString(basket$$3.basketId);
			// Lists carry a length prefix. A null list writes -1 and nothing else, and an empty
			// list writes 0. Three fees write 3 followed by three fee records, and read tells null
			// from empty by the sign of this number.
			if (basket$$3.fees == null) {
				parcel$$8.writeInt(-1);
			} else {
				parcel$$8.writeInt(basket$$3.fees.size());
				for (com.seltatix.NomNomCoreSDK.Models.Fee fee$$5 : basket$$3.fees) {
					com.seltatix.NomNomCoreSDK.Models.Fee$$Parcelable.write(fee$$5, parcel$$8, flags, identityMap$$3);
				}
			}
			// Nested objects are written inline by their own wrapper, sharing identityMap$$3 so
			// object identities are counted across the whole basket rather than per field.
			com.seltatix.NomNomCoreSDK.Models.FavoriteOrder$$Parcelable.write(basket$$3.favoriteOrder, parcel$$8, flags, identityMap$$3);

			if (basket$$3.donations == null) {
				parcel$$8.writeInt(-1);
			} else {
				parcel$$8.writeInt(basket$$3.donations.size());
				for (com.seltatix.NomNomCoreSDK.Models.Donation donation$$5 : basket$$3.donations) {
					com.seltatix.NomNomCoreSDK.Models.Donation$$Parcelable.write(donation$$5, parcel$$8, flags, identityMap$$3);
				}
			}
			if (basket$$3.customFields == null) {
				parcel$$8.writeInt(-1);
			} else {
				parcel$$8.writeInt(basket$$3.customFields.size());
				for (com.seltatix.NomNomCoreSDK.Models.BasketCustomField basketCustomField$$3 : basket$$3.customFields) {
					com.seltatix.NomNomCoreSDK.Models.BasketCustomField$$Parcelable.write(basketCustomField$$3, parcel$$8, flags, identityMap$$3);
				}
			}
			if (basket$$3.appliedDiscounts == null) {
				parcel$$8.writeInt(-1);
			} else {
				parcel$$8.writeInt(basket$$3.appliedDiscounts.size());
				for (com.seltatix.NomNomCoreSDK.Models.Discount discount$$1 : basket$$3.appliedDiscounts) {
					com.seltatix.NomNomCoreSDK.Models.Discount$$Parcelable.write(discount$$1, parcel$$8, flags, identityMap$$3);
				}
			}
			// read fixes the field order here. Swapping two scalars of the same type would
			// silently exchange their values, and a type mismatch shifts every later read.
			parcel$$8.writeDouble(basket$$3.discount);
			parcel$$8.writeLong(basket$$3.vendorId);
			if (basket$$3.taxes == null) {
				parcel$$8.writeInt(-1);
			} else {
				parcel$$8.writeInt(basket$$3.taxes.size());
				for (com.seltatix.NomNomCoreSDK.Models.Tax tax$$3 : basket$$3.taxes) {
					com.seltatix.NomNomCoreSDK.Models.Tax$$Parcelable.write(tax$$3, parcel$$8, flags, identityMap$$3);
				}
			}
			parcel$$8.writeInt(basket$$3.allowsTip ? 1 : 0);
			parcel$$8.writeDouble(basket$$3.salesTax);
			com.seltatix.NomNomCoreSDK.Models.FavoriteOrder$$Parcelable.write(basket$$3.initialFavoriteOrder, parcel$$8, flags, identityMap$$3);

			if (basket$$3.products == null) {
				parcel$$8.writeInt(-1);
			} else {
				parcel$$8.writeInt(basket$$3.products.size());
				for (com.seltatix.NomNomCoreSDK.Models.BasketProduct basketProduct$$3 : basket$$3.products) {
					com.seltatix.NomNomCoreSDK.Models.BasketProduct$$Parcelable.write(basketProduct$$3, parcel$$8, flags, identityMap$$3);
				}
			}

			if (basket$$3.appliedRewards == null) {
				parcel$$8.writeInt(-1);
			} else {
				parcel$$8.writeInt(basket$$3.appliedRewards.size());
				for (com.seltatix.NomNomCoreSDK.Models.LoyaltyReward loyaltyReward$$3 : basket$$3.appliedRewards) {
					com.seltatix.NomNomCoreSDK.Models.LoyaltyReward$$Parcelable.write(loyaltyReward$$3, parcel$$8, flags, identityMap$$3);
				}
			}

			// timeWanted, deliveryMode, contactNumber and earliestReadyTime travel as raw strings,
			// so Basket's own parsing, such as getDeliveryMode, runs only after read.
			parcel$$8.writeString(basket$$3.timeWanted);
			parcel$$8.writeDouble(basket$$3.total);
			parcel$$8.writeString(basket$$3.deliveryMode);
			com.seltatix.NomNomCoreSDK.Models.DeliveryAddress$$Parcelable.write(basket$$3.deliveryAddress, parcel$$8, flags, identityMap$$3);
			parcel$$8.writeInt(basket$$3.isDeliveryModeSelected ? 1 : 0);
			parcel$$8.writeString(basket$$3.contactNumber);

			// leadEstimateTimeInMins is a double, so it goes through writeDouble even though it
			// counts minutes.
			parcel$$8.writeDouble(basket$$3.leadEstimateTimeInMins);
			parcel$$8.writeDouble(basket$$3.tip);
			parcel$$8.writeInt(basket$$3.isAsapOrder ? 1 : 0);
			parcel$$8.writeInt(basket$$3.vendorOnline ? 1 : 0);
			com.seltatix.NomNomCoreSDK.Models.Coupon$$Parcelable.write(basket$$3.coupon, parcel$$8, flags, identityMap$$3);
			parcel$$8.writeString(basket$$3.earliestReadyTime);
			com.seltatix.NomNomCoreSDK.Models.Store$$Parcelable.write(basket$$3.store, parcel$$8, flags, identityMap$$3);
			parcel$$8.writeDouble(basket$$3.totalfees);
			parcel$$8.writeDouble(basket$$3.couponDiscount);
			parcel$$8.writeDouble(basket$$3.deliveryFee);
			parcel$$8.writeDouble(basket$$3.subtotal);
			// autoAdjustAsap is private, so its value is read by reflection on the field name;
			// renaming the field in Basket without updating this string makes the lookup fail at
			// run time.
			parcel$$8.writeInt((Boolean)InjectionUtil.getField(boolean.class, com.seltatix.NomNomCoreSDK.Models.Basket.class, basket$$3, "autoAdjustAsap") ? 1 : 0);
			parcel$$8.writeDouble(basket$$3.tipPercentage);
			// initialFavoriteProducts is written last, so read also finishes with it.
			if (basket$$3.initialFavoriteProducts == null) {
				parcel$$8.writeInt(-1);
			} else {
				parcel$$8.writeInt(basket$$3.initialFavoriteProducts.size());
				for (com.seltatix.NomNomCoreSDK.Models.BasketProduct basketProduct$$4 : basket$$3.initialFavoriteProducts) {
					com.seltatix.NomNomCoreSDK.Models.BasketProduct$$Parcelable.write(basketProduct$$4, parcel$$8, flags, identityMap$$3);
				}
			}
		}
  }

  /**
   * Rebuilds a Basket from the parcel's current position and leaves the parcel just past the
   * basket's data, so a caller can read the next value.
   */
  public static com.seltatix.NomNomCoreSDK.Models.Basket read(Parcel parcel$$10, IdentityCollection identityMap$$4) {
    int identity$$4 = parcel$$10.readInt();
    // A known identity means this basket was already rebuilt from this parcel; that instance is
    // returned, and no field data follows in the stream.
    if (identityMap$$4.containsKey(identity$$4)) {
      if (identityMap$$4.isReserved(identity$$4)) {
        // A reserved identity means the object is still being built further up the call chain;
        // returning it would expose a half-filled instance, so reading stops.
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.seltatix.NomNomCoreSDK.Models.Basket) identityMap$$4.get(identity$$4);
    }
    // The empty basket is registered under a reserved key before its fields are read, which marks
    // it as under construction while nested reads run.
    int identity$$5 = identityMap$$4.reserve();
    com.seltatix.NomNomCoreSDK.Models.Basket basket$$4 = new com.seltatix.NomNomCoreSDK.Models.Basket();
    identityMap$$4.put(identity$$5, basket$$4);
			basket$$4.basketId = parcel$$10.readString();
			int fees$$7_size = parcel$$10.readInt();
			ArrayList<com.seltatix.NomNomCoreSDK.Models.Fee> fees$$7 = null;
			// A negative size restores null, and zero gives an empty list, which keeps the
			// writer's split between null and empty.
			if (fees$$7_size < 0) {
				fees$$7 = null;
			} else {
				// The list is presized to the element count just read.
				fees$$7 = new ArrayList<com.seltatix.NomNomCoreSDK.Models.Fee>(fees$$7_size);
				for (int ii = 0; ii < fees$$7_size; ii++) {
					// Each element is read by its wrapper with the same collection, so an element
					// written as a back-reference resolves to an object rebuilt earlier in this
					// parcel.
					fees$$7.add(com.seltatix.NomNomCoreSDK.Models.Fee$$Parcelable.read(parcel$$10, identityMap$$4));
				}
			}
			basket$$4.fees = fees$$7;
			// Nested objects are rebuilt inline, at the same position where they were written,
			// using the shared collection.
			basket$$4.favoriteOrder = com.seltatix.NomNomCoreSDK.Models.FavoriteOrder$$Parcelable.read(parcel$$10, identityMap$$4);
			int donations$$8_size = parcel$$10.readInt();
			ArrayList<com.seltatix.NomNomCoreSDK.Models.Donation> donations$$8 = null;
			if (donations$$8_size < 0) {
				donations$$8 = null;
			} else {
				donations$$8 = new ArrayList<com.seltatix.NomNomCoreSDK.Models.Donation>(donations$$8_size);
				for (int ii = 0; ii < donations$$8_size; ii++) {
					donations$$8.add(com.seltatix.NomNomCoreSDK.Models.Donation$$Parcelable.read(parcel$$10, identityMap$$4));
				}
			}
			basket$$4.donations = donations$$8;
			int customFields$$7_size = parcel$$10.readInt();
			ArrayList<com.seltatix.NomNomCoreSDK.Models.BasketCustomField> customFields$$7 = null;
			if (customFields$$7_size < 0) {
				customFields$$7 = null;
			} else {
				customFields$$7 = new ArrayList<com.seltatix.NomNomCoreSDK.Models.BasketCustomField>(customFields$$7_size);
				for (int ii = 0; ii < customFields$$7_size; ii++) {
					customFields$$7.add(com.seltatix.NomNomCoreSDK.Models.BasketCustomField$$Parcelable.read(parcel$$10, identityMap$$4));
				}
			}
			basket$$4.customFields = customFields$$7;
			int appliedDiscounts$$7_size = parcel$$10.readInt();
			ArrayList<com.seltatix.NomNomCoreSDK.Models.Discount> appliedDiscounts$$7 = null;
			if (appliedDiscounts$$7_size < 0) {
				appliedDiscounts$$7 = null;
			} else {
				appliedDiscounts$$7 = new ArrayList<com.seltatix.NomNomCoreSDK.Models.Discount>(appliedDiscounts$$7_size);
				for (int ii = 0; ii < appliedDiscounts$$7_size; ii++) {
					appliedDiscounts$$7.add(com.seltatix.NomNomCoreSDK.Models.Discount$$Parcelable.read(parcel$$10, identityMap$$4));
				}
			}
			basket$$4.appliedDiscounts = appliedDiscounts$$7;
			basket$$4.discount = parcel$$10.readDouble();
			// vendorId is a long and is read with readLong to match writeLong; reading it as an
			// int would shift every later field.
			basket$$4.vendorId = parcel$$10.readLong();
			int taxes$$7_size = parcel$$10.readInt();
			ArrayList<com.seltatix.NomNomCoreSDK.Models.Tax> taxes$$7 = null;
			if (taxes$$7_size < 0) {
				taxes$$7 = null;
			} else {
				taxes$$7 = new ArrayList<com.seltatix.NomNomCoreSDK.Models.Tax>(taxes$$7_size);
				for (int ii = 0; ii < taxes$$7_size; ii++) {
					taxes$$7.add(com.seltatix.NomNomCoreSDK.Models.Tax$$Parcelable.read(parcel$$10, identityMap$$4));
				}
			}
			basket$$4.taxes = taxes$$7;
			// Only 1 counts as true, matching the 1/0 that write uses for booleans.
			basket$$4.allowsTip = parcel$$10.readInt() == 1;
			basket$$4.salesTax = parcel$$10.readDouble();
			basket$$4.initialFavoriteOrder = com.seltatix.NomNomCoreSDK.Models.FavoriteOrder$$Parcelable.read(parcel$$10, identityMap$$4);
			int products$$7_size = parcel$$10.readInt();
			ArrayList<com.seltatix.NomNomCoreSDK.Models.BasketProduct> products$$7 = null;
			if (products$$7_size < 0) {
				products$$7 = null;
			} else {
				products$$7 = new ArrayList<com.seltatix.NomNomCoreSDK.Models.BasketProduct>(products$$7_size);
				for (int ii = 0; ii < products$$7_size; ii++) {
					products$$7.add(com.seltatix.NomNomCoreSDK.Models.BasketProduct$$Parcelable.read(parcel$$10, identityMap$$4));
				}
			}
			basket$$4.products = products$$7;

			int appliedRewards$$7_size = parcel$$10.readInt();
			ArrayList<com.seltatix.NomNomCoreSDK.Models.LoyaltyReward> appliedRewards$$7 = null;
			if (appliedRewards$$7_size < 0) {
				appliedRewards$$7 = null;
			} else {
				appliedRewards$$7 = new ArrayList<com.seltatix.NomNomCoreSDK.Models.LoyaltyReward>(appliedRewards$$7_size);
				for (int ii = 0; ii < appliedRewards$$7_size; ii++) {
					appliedRewards$$7.add(com.seltatix.NomNomCoreSDK.Models.LoyaltyReward$$Parcelable.read(parcel$$10, identityMap$$4));
				}
			}
			basket$$4.appliedRewards = appliedRewards$$7;
			// Strings may be null, since writeString and readString carry null through.
			basket$$4.timeWanted = parcel$$10.readString();
			basket$$4.total = parcel$$10.readDouble();
			basket$$4.deliveryMode = parcel$$10.readString();
			basket$$4.deliveryAddress = com.seltatix.NomNomCoreSDK.Models.DeliveryAddress$$Parcelable.read(parcel$$10, identityMap$$4);
			basket$$4.isDeliveryModeSelected = parcel$$10.readInt() == 1;
			basket$$4.contactNumber = parcel$$10.readString();

			basket$$4.leadEstimateTimeInMins = parcel$$10.readDouble();
			basket$$4.tip = parcel$$10.readDouble();
			basket$$4.isAsapOrder = parcel$$10.readInt() == 1;
			basket$$4.vendorOnline = parcel$$10.readInt() == 1;
			basket$$4.coupon = com.seltatix.NomNomCoreSDK.Models.Coupon$$Parcelable.read(parcel$$10, identityMap$$4);
			basket$$4.earliestReadyTime = parcel$$10.readString();
			basket$$4.store = com.seltatix.NomNomCoreSDK.Models.Store$$Parcelable.read(parcel$$10, identityMap$$4);
			basket$$4.totalfees = parcel$$10.readDouble();
			basket$$4.couponDiscount = parcel$$10.readDouble();
			basket$$4.deliveryFee = parcel$$10.readDouble();
			basket$$4.subtotal = parcel$$10.readDouble();
			// setField writes the private autoAdjustAsap by reflection, mirroring the getField
			// call in write.
			InjectionUtil.setField(com.seltatix.NomNomCoreSDK.Models.Basket.class, basket$$4, "autoAdjustAsap", parcel$$10.readInt() == 1);
			basket$$4.tipPercentage = parcel$$10.readDouble();
			int initialFavoriteProducts$$7_size = parcel$$10.readInt();
			ArrayList<com.seltatix.NomNomCoreSDK.Models.BasketProduct> initialFavoriteProducts$$7 = null;
			if (initialFavoriteProducts$$7_size < 0) {
				initialFavoriteProducts$$7 = null;
			} else {
				initialFavoriteProducts$$7 = new ArrayList<com.seltatix.NomNomCoreSDK.Models.BasketProduct>(initialFavoriteProducts$$7_size);
				for (int ii = 0; ii < initialFavoriteProducts$$7_size; ii++) {
					initialFavoriteProducts$$7.add(com.seltatix.NomNomCoreSDK.Models.BasketProduct$$Parcelable.read(parcel$$10, identityMap$$4));
				}
			}
			basket$$4.initialFavoriteProducts = initialFavoriteProducts$$7;

			// Only now is the basket registered under the identity read from the parcel, so later
			// back-references carrying that key get this instance.
			identityMap$$4.put(identity$$4, basket$$4);
    return basket$$4;
  }
}
