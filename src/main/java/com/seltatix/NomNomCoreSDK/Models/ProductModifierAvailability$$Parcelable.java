/*
 * Moves a ProductModifierAvailability through an Android Parcel. write and read share an
 * IdentityCollection with the caller, so when the ProductModifier wrapper serializes several
 * modifiers that point at one availability object, that object is written once and later
 * occurrences become integer back-references. The order is fixed: identity, always, endDate, now,
 * description, startDate, with the two booleans written as int 1 or 0.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

// $$Parcelable implementation for ProductModifierAvailability
public class ProductModifierAvailability$$Parcelable implements Parcelable, ParcelWrapper {

	private ProductModifierAvailability productModifierAvailability;

	public ProductModifierAvailability$$Parcelable(ProductModifierAvailability availability) {
		productModifierAvailability = availability;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		write(productModifierAvailability, out, flags, new IdentityCollection());
	}

	public static void write(ProductModifierAvailability productModifierAvailability, Parcel parcel, int flags, IdentityCollection identityMap) {
		// -1 means this object has not yet been written in this parcel; otherwise only its
		// identity key is emitted.
		int identity = identityMap.getKey(productModifierAvailability);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			// put registers the object and returns its new key, which read later uses to rebuild
			// the same sharing.
			parcel.writeInt(identityMap.put(productModifierAvailability));
			parcel.writeInt(productModifierAvailability.always ? 1 : 0);
			parcel.writeString(productModifierAvailability.endDate);
			parcel.writeInt(productModifierAvailability.now ? 1 : 0);
			parcel.writeString(productModifierAvailability.description);
			parcel.writeString(productModifierAvailability.startDate);
		}
	}

	@Override
	public ProductModifierAvailability getParcel() {
		return productModifierAvailability;
	}

	public static ProductModifierAvailability read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			// A reserved identity means the object is still being built further up the read chain,
			// so read throws rather than hand out a half-filled object.
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (ProductModifierAvailability) identityMap.get(identity);
		}
		// The empty object is tied to a reservation before its fields are read, and it is
		// registered under the written identity only after all five fields are in place.
		int reservation = identityMap.reserve();
		ProductModifierAvailability productModifierAvailability = new ProductModifierAvailability();
		identityMap.put(reservation, productModifierAvailability);
		productModifierAvailability.always = (parcel.readInt() == 1);
		productModifierAvailability.endDate = parcel.readString();
		productModifierAvailability.now = (parcel.readInt() == 1);
		productModifierAvailability.description = parcel.readString();
		productModifierAvailability.startDate = parcel.readString();
		identityMap.put(identity, productModifierAvailability);
		return productModifierAvailability;
	}

	public static final Parcelable.Creator<ProductModifierAvailability$$Parcelable> CREATOR = new Parcelable.Creator<ProductModifierAvailability$$Parcelable>() {
		@Override
		public ProductModifierAvailability$$Parcelable[] newArray(int size) {
			return new ProductModifierAvailability$$Parcelable[size];
		}

		@Override
		public ProductModifierAvailability$$Parcelable createFromParcel(Parcel parcel) {
			// Top-level reads start a new identity map, matching writeToParcel, which also starts
			// one.
			return new ProductModifierAvailability$$Parcelable(read(parcel, new IdentityCollection()));
		}
	};
}
