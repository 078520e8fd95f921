/*
 * Flattens a ProductModifier into an Android Parcel and rebuilds it. Metadata, availability and
 * category objects are handed to their own wrappers with the same IdentityCollection, so a shared
 * instance is written once and restored as the same object. The layout is strictly positional:
 * read consumes metaDataList, cost, caloriesSeparator, modifierId, menuLabelsHash,
 * adjustsParentPrice, modifierAvailability, isDefault, modifierCategories, adjustsParentCalories,
 * name, baseCalories and maxCalories in exactly the order write emits them. Adding or moving a
 * field therefore means changing both methods together. Collections carry a count prefix, with -1
 * standing for null.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

// $$Parcelable implementation for ProductModifier
public class ProductModifier$$Parcelable implements Parcelable, ParcelWrapper {

	private ProductModifier productModifier;

	public ProductModifier$$Parcelable(ProductModifier modifier) {
		productModifier = modifier;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		write(productModifier, out, flags, new IdentityCollection());
	}

	public static void write(final ProductModifier productModifier, final Parcel parcel, final int flags, final IdentityCollection identityMap) {
		// A modifier already written earlier in this parcel is emitted as its identity integer
		// alone; read finds that identity in its map and returns the earlier object.
		int identity = identityMap.getKey(productModifier);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityMap.put(productModifier));
			if (productModifier.metaDataList == null) {
				// -1 marks a null list, distinct from 0 for an empty one, so read restores null
				// rather than an empty list.
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(productModifier.metaDataList.size());
				for (Iterator<ProductMetaData> iterator = productModifier.metaDataList.iterator(); iterator.hasNext();) {
					ProductMetaData$$Parcelable.write(iterator.next(), parcel, flags, identityMap);
				}
			}
			parcel.writeDouble(productModifier.cost);
			parcel.writeString(productModifier.caloriesSeparator);
			parcel.writeLong(productModifier.modifierId);
			if (productModifier.menuLabelsHash == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(productModifier.menuLabelsHash.size());
				// Entries are written in the map's iteration order, and read refills a new
				// HashMap, so only the content of the map is kept, not its order.
				for (Entry<String, Map<String, String>> labelEntry : productModifier.menuLabelsHash.entrySet())
				{
					parcel.writeString(labelEntry.getKey());
					// An inner map can itself be null and gets its own -1 marker; for example
					// {"a": null} is written as count 1, key "a", then -1.
					if (labelEntry.getValue() == null) {
						parcel.writeInt(-1);
					} else {
						parcel.writeInt(labelEntry.getValue().size());
						for (Entry<String, String> valueEntry : labelEntry.getValue().entrySet())
						{
							parcel.writeString(valueEntry.getKey());
							parcel.writeString(valueEntry.getValue());
						}
					}
				}
			}
			// Booleans are stored as int 1 or 0, and read treats only 1 as true.
			parcel.writeInt(productModifier.adjustsParentPrice ? 1 : 0);
			// Passes the shared identityMap to the nested writer, so an availability object reused
			// by several modifiers is stored once.
			ProductModifierAvailability$$Parcelable.write(productModifier.modifierAvailability, parcel, flags, identityMap);
			parcel.writeInt(productModifier.isDefault ? 1 : 0);
			if (productModifier.modifierCategories == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(productModifier.modifierCategories.size());
				for (Iterator<ProductModifierCategory> iterator = productModifier.modifierCategories.iterator(); iterator.hasNext();) {
					// Categories go through the ProductModifierCategory wrapper with the same
					// identity map; if a category refers back to this modifier, that write emits
					// only this modifier's identity.
					ProductModifierCategory$$Parcelable.write(iterator.next(), parcel, flags, identityMap);
				}
			}
			parcel.writeInt(productModifier.adjustsParentCalories ? 1 : 0);
			parcel.writeString(productModifier.name);
			parcel.writeString(productModifier.baseCalories);
			parcel.writeString(productModifier.maxCalories);
		}
	}

	@Override
	public ProductModifier getParcel() {
		return productModifier;
	}

	public static ProductModifier read(Parcel parcel, IdentityCollection identityMap) {
		final int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (ProductModifier) identityMap.get(identity);
		}
		// The reservation is bound to the empty modifier before any nested read, and the real
		// identity is registered only at the end, once every field is filled.
		final int reservation = identityMap.reserve();

        final ProductModifier productModifier = new ProductModifier();

        identityMap.put(reservation, productModifier);
        List<ProductMetaData> metaDataList;
        int metaDataSize = parcel.readInt();
        // Any negative count, normally the -1 written for null, yields a null list.
        if (metaDataSize < 0) {
            metaDataList = null;
        } else {
            metaDataList = new ArrayList<ProductMetaData>(metaDataSize);
            for (int i = 0; i < metaDataSize; i++) {
				metaDataList.add((ProductMetaData$$Parcelable.read(parcel, identityMap)));
			}
        }
        productModifier.metaDataList = metaDataList;
        productModifier.cost = parcel.readDouble();
        productModifier.caloriesSeparator = parcel.readString();
        productModifier.modifierId = parcel.readLong();
        Map<String, Map<String, String>> menuLabels;
        int menuLabelsSize = parcel.readInt();
        if (menuLabelsSize < 0) {
            menuLabels = null;
        } else {
            // MapsUtil.initialHashMapCapacity sizes the map from the entry count so it need not grow while
            // filling.
            menuLabels = new HashMap<String, Map<String, String>>(MapsUtil.initialHashMapCapacity(menuLabelsSize));
            for (int i = 0; i < menuLabelsSize; i++) {
				String labelKey = parcel.readString();
                Map<String, String> labelValues;
                int labelValuesSize = parcel.readInt();
                if (labelValuesSize < 0) {
                    labelValues = null;
                } else {
                    labelValues = new HashMap<String, String>(MapsUtil.initialHashMapCapacity(labelValuesSize));
                    for (int j = 0; j < labelValuesSize; j++) {
						String key = parcel.readString();
                        String value = parcel.readString();
                        labelValues.put(key, value);
                    }
                }
                menuLabels.put(labelKey, labelValues);
            }
        }
        productModifier.menuLabelsHash = menuLabels;
        // Only the value 1 maps to true, matching the 1/0 encoding used by write.
        productModifier.adjustsParentPrice = (parcel.readInt() == 1);
        productModifier.modifierAvailability = ProductModifierAvailability$$Parcelable.read(parcel, identityMap);
        productModifier.isDefault = (parcel.readInt() == 1);
        List<ProductModifierCategory> categories;
        int categoriesSize = parcel.readInt();
        if (categoriesSize < 0) {
            categories = null;
        } else {
            categories = new ArrayList<ProductModifierCategory>(categoriesSize);
            for (int i = 0; i < categoriesSize; i++) {
				categories.add((ProductModifierCategory$$Parcelable.read(parcel, identityMap)));
			}
        }
        productModifier.modifierCategories = categories;
        productModifier.adjustsParentCalories = (parcel.readInt() == 1);
        productModifier.name = parcel.readString();
        productModifier.baseCalories = parcel.readString();
        productModifier.maxCalories = parcel.readString();
        // Registering under the written identity last means any later back-reference in the same
        // parcel resolves to this fully built object.
        identityMap.put(identity, productModifier);
        return productModifier;
	}

	public static final Parcelable.Creator<ProductModifier$$Parcelable> CREATOR = new Parcelable.Creator<ProductModifier$$Parcelable>() {
		@Override
		public ProductModifier$$Parcelable[] newArray(int size) {
			return new ProductModifier$$Parcelable[size];
		}

		@Override
		public ProductModifier$$Parcelable createFromParcel(Parcel parcel) {
			return new ProductModifier$$Parcelable(read(parcel, new IdentityCollection()));
		}
	};
}
