/*
 * Wraps a ProductMetaData so it can travel in an Android Parcel, using the Parceler
 * IdentityCollection to write each instance once and refer back to it later by an integer key.
 * writeToParcel and createFromParcel each start a fresh identity map. The static write and read
 * are also called by the ProductModifier wrapper with a shared map, so a metadata object repeated
 * inside one modifier tree is stored only once. read must consume values in the order write
 * produced them: identity, then val, then key.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

// $$Parcelable implementation for ProductMetaData
public class ProductMetaData$$Parcelable implements Parcelable, ParcelWrapper {

	private ProductMetaData productMetaData;

	public ProductMetaData$$Parcelable(ProductMetaData data) {
		productMetaData = data;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		write(productMetaData, out, flags, new IdentityCollection());
	}

	public static void write(ProductMetaData productMetaData, Parcel parcel, int flags, IdentityCollection identityMap) {
		// getKey returns -1 for an object not yet seen in this map; an object already seen is
		// written as its identity alone, with no fields.
		int identity = identityMap.getKey(productMetaData);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityMap.put(productMetaData));
			parcel.writeString(productMetaData.val);
			parcel.writeString(productMetaData.key);
		}
	}

	@Override
	public ProductMetaData getParcel() {
		return productMetaData;
	}

	public static ProductMetaData read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (ProductMetaData) identityMap.get(identity);
		}
		// A placeholder slot is reserved and bound to the new object before its fields are read;
		// the object is registered under the written identity only after both strings are read.
		int reservation = identityMap.reserve();

        ProductMetaData productMetaData = new ProductMetaData();

        identityMap.put(reservation, productMetaData);
        productMetaData.val = parcel.readString();
        productMetaData.key = parcel.readString();
        identityMap.put(identity, productMetaData);
        return productMetaData;
	}

	public static final Parcelable.Creator<ProductMetaData$$Parcelable> CREATOR = new Parcelable.Creator<ProductMetaData$$Parcelable>() {
		@Override
		public ProductMetaData$$Parcelable[] newArray(int size) {
			return new ProductMetaData$$Parcelable[size];
		}

		@Override
		public ProductMetaData$$Parcelable createFromParcel(Parcel parcel) {
			// Each top-level unparcel starts with an empty identity map, so back-references
			// resolve only within the data of one writeToParcel call.
			return new ProductMetaData$$Parcelable(read(parcel, new IdentityCollection()));
		}
	};
}
