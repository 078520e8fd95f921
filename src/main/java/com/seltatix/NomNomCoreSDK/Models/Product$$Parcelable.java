/*
 * Wraps a Product so Android can pass it through a Parcel, writing its fields and reading them
 * back in one fixed order. writeToParcel and the CREATOR each start a new IdentityCollection and
 * hand it to the static write or read. Those pass the same collection down to the ProductMetaData
 * and ProductModifierCategory writers and readers, so an object met twice in one parcel is stored
 * once and afterwards referred to by its number. Collections are written as a count followed by
 * their items, with -1 standing for null. Private Product fields are reached through InjectionUtil
 * by field name, and the name through its getter and setter.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.InjectionUtil;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

public class Product$$Parcelable
    implements Parcelable, ParcelWrapper<com.seltatix.NomNomCoreSDK.Models.Product>
{

    /**
     * The wrapped Product; set by the constructor, written by writeToParcel and returned by
     * getParcel.
     */
    private com.seltatix.NomNomCoreSDK.Models.Product product$$0;
    /**
     * Android looks up this static CREATOR to rebuild the wrapper; each createFromParcel call
     * reads with a new IdentityCollection, so identity numbers from one parcel never resolve
     * against another.
     */
    public final static Parcelable.Creator<Product$$Parcelable> CREATOR = new Parcelable.Creator<Product$$Parcelable>() {


        public Product$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new Product$$Parcelable(com.seltatix.NomNomCoreSDK.Models.Product$$Parcelable.read(parcel$$4, new IdentityCollection()));
        }

        public Product$$Parcelable[] newArray(int size) {
            return new Product$$Parcelable[size] ;
        }

    }
    ;

    public Product$$Parcelable(com.seltatix.NomNomCoreSDK.Models.Product product$$2) {
        product$$0 = product$$2;
    }

    /**
     * Returns 0 because only numbers and strings are written into the parcel, no file descriptors.
     */
    public int describeContents() {
        return  0;
    }

    /**
     * Starts identity numbering fresh for each write, matching the fresh collection
     * createFromParcel uses on the reading side.
     */
    public void writeToParcel(Parcel parcel$$5, int flags) {
        com.seltatix.NomNomCoreSDK.Models.Product$$Parcelable.write(product$$0, parcel$$5, flags, new IdentityCollection());
    }

    /**
     * Writes product$$1 into the parcel, or only its identity number if this collection has
     * already seen the same instance. The field order below must match read() exactly; moving or
     * adding a field on one side only shifts every later value and corrupts the rest of the read.
     */
    public static void write(com.seltatix.NomNomCoreSDK.Models.Product product$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // getKey returns -1 for an instance not yet written with this collection.
        int identity$$0 = identityMap$$0 .getKey(product$$1);
        if (identity$$0 != -1) {
            // Back-reference: the reader finds this number in its own collection and returns the
            // instance it already built, without reading any fields.
            parcel$$1 .writeInt(identity$$0);
        } else {
            // put assigns the next identity number, which goes ahead of the fields so read() can
            // register the instance under it.
            parcel$$1 .writeInt(identityMap$$0 .put(product$$1));
            // A null map is written as -1 and an empty one as 0, so read() gives back null and
            // empty distinctly; a map {"small": "a.png"} becomes 1, "small", "a.png".
            if (product$$1 .imagesHash == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(product$$1 .imagesHash.size());
                for (java.util.Map.Entry object$$4 : product$$1 .imagesHash.entrySet()) {
                    parcel$$1 .writeString(((String) object$$4 .getKey()));
                    parcel$$1 .writeString(((String) object$$4 .getValue()));
                }
            }
            if (product$$1 .metaDataList == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(product$$1 .metaDataList.size());
                for (com.seltatix.NomNomCoreSDK.Models.ProductMetaData object$$5 : product$$1 .metaDataList) {
                    // Nested metadata shares this identity collection, so a ProductMetaData
                    // instance repeated in the list is written once and then referenced by number.
                    com.seltatix.NomNomCoreSDK.Models.ProductMetaData$$Parcelable.write(object$$5, parcel$$1 , flags, identityMap$$0);
                }
            }
            parcel$$1 .writeLong(product$$1 .chainProductId);
            // Booleans travel as ints, 1 for true and 0 for false; read() treats only 1 as true.
            parcel$$1 .writeInt(product$$1 .featured  ?  1  :  0);
            parcel$$1 .writeDouble(product$$1 .cost);
            parcel$$1 .writeLong(product$$1 .productId);
            parcel$$1 .writeString(product$$1 .caloriesSeparator);
            parcel$$1 .writeString(product$$1 .description);
            if (product$$1 .unavailableHandoffModes == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(product$$1 .unavailableHandoffModes.size());
                for (String object$$8 : product$$1 .unavailableHandoffModes) {
                    parcel$$1 .writeString(object$$8);
                }
            }
            // Two levels of counts: the outer map size, then for each key its inner map size (or
            // -1 for a null inner map) followed by that many key and value strings. With {"veg":
            // {"small": "v.png"}} this writes 1, "veg", 1, "small", "v.png".
            if (product$$1 .menuLabelsHash == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(product$$1 .menuLabelsHash.size());
                for (java.util.Map.Entry object$$11 : product$$1 .menuLabelsHash.entrySet()) {
                    parcel$$1 .writeString(((String) object$$11 .getKey()));
                    if (((Map) object$$11 .getValue()) == null) {
                        parcel$$1 .writeInt(-1);
                    } else {
                        parcel$$1 .writeInt(((Map) object$$11 .getValue()).size());
                        for (java.util.Map.Entry object$$12 : ((Map<? extends String,? extends String> ) ((Map) object$$11 .getValue())).entrySet()) {
                            parcel$$1 .writeString(((String) object$$12 .getKey()));
                            parcel$$1 .writeString(((String) object$$12 .getValue()));
                        }
                    }
                }
            }
            // categoryName, slug and the boolean flag below are private, so they are read
            // reflectively by field name; renaming any of them in Product breaks this lookup at
            // runtime rather than at compile time.
            parcel$$1 .writeString(((String) InjectionUtil.getField(java.lang.String.class, com.seltatix.NomNomCoreSDK.Models.Product.class, product$$1, "categoryName")));
            parcel$$1 .writeInt(product$$1 .endHour);
            if (product$$1 .modifierCategories == null) {
                parcel$$1 .writeInt(-1);
            } else {
                // Arrays use length rather than size, with the same -1 marker for null.
                parcel$$1 .writeInt(product$$1 .modifierCategories.length);
                for (com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory object$$15 : product$$1 .modifierCategories) {
                    com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory$$Parcelable.write(object$$15, parcel$$1 , flags, identityMap$$0);
                }
            }
            parcel$$1 .writeInt(((boolean)((Boolean) InjectionUtil.getField(boolean.class, com.seltatix.NomNomCoreSDK.Models.Product.class, product$$1, "isEvergageProduct")))  ?  1  :  0);
            parcel$$1 .writeInt(product$$1 .startHour);
            parcel$$1 .writeString(product$$1 .imageUrl);
            parcel$$1 .writeString(product$$1 .baseCalories);
            parcel$$1 .writeString(product$$1 .maxCalories);
            parcel$$1 .writeString(product$$1 .featuredMessage);
            parcel$$1 .writeString(((String) InjectionUtil.getField(java.lang.String.class, com.seltatix.NomNomCoreSDK.Models.Product.class, product$$1, "slug")));
            // The name is private and reached through getFullName, which returns the raw stored
            // name rather than the split form.
            parcel$$1 .writeString(product$$1 .getFullName());
        }
    }

    /**
     * Rebuilds a Product from the parcel, or returns the instance already built in this collection
     * when the leading identity number has been seen before. Each read here mirrors one write in
     * write(), in the same order.
     */
    public static com.seltatix.NomNomCoreSDK.Models.Product read(Parcel parcel$$6, IdentityCollection identityMap$$1) {
        ArrayList<com.seltatix.NomNomCoreSDK.Models.ProductMetaData> list$$0;
        Map<String, String> map$$0;
        Map<String, Map<String, String>> map$$1;
        List<String> list$$1;
        com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory[] array$$0;
        com.seltatix.NomNomCoreSDK.Models.Product product$$3;
        int identity$$0 = parcel$$6 .readInt();
        // A known number means the instance was already read earlier in this parcel, so the same
        // object is returned and shared references survive the round trip.
        if (identityMap$$1 .containsKey(identity$$0)) {
            // A number that is only reserved belongs to an object still being built, which can
            // only be reached again through a reference loop; that case cannot be completed and is
            // rejected.
            if (identityMap$$1 .isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.seltatix.NomNomCoreSDK.Models.Product) identityMap$$1 .get(identity$$0));
        } else {
            // Reserving and binding the empty Product before any field is read keeps the
            // collection's numbering in step with the order write() gave numbers to nested
            // objects.
            int reservation$$0 = identityMap$$1 .reserve();
            product$$3 = new com.seltatix.NomNomCoreSDK.Models.Product();
            identityMap$$1 .put(reservation$$0, product$$3);
            int int$$1 = parcel$$6 .readInt();
            // A negative count is the null marker from write(), so the field becomes null instead
            // of an empty map.
            if (int$$1 < 0) {
                map$$0 = null;
            } else {
                // MapsUtil sizes the HashMap from the entry count so that filling it does not
                // force a resize.
                map$$0 = new HashMap<String, String>(MapsUtil.initialHashMapCapacity(int$$1));
                int int$$2 = 0;
                for (; int$$2 < int$$1; int$$2++) {
                    String key$$1 = parcel$$6 .readString();
                    String value$$1 = parcel$$6 .readString();
                    map$$0 .put(key$$1, value$$1);
                }
            }
            product$$3 .imagesHash = map$$0;
            int int$$2 = parcel$$6 .readInt();
            if (int$$2 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new ArrayList<com.seltatix.NomNomCoreSDK.Models.ProductMetaData>(int$$2);
                int int$$3 = 0;
                for (; int$$3 < int$$2; int$$3++) {
                    com.seltatix.NomNomCoreSDK.Models.ProductMetaData productMetaData$$Parcelable$$0 = com.seltatix.NomNomCoreSDK.Models.ProductMetaData$$Parcelable.read(parcel$$6, identityMap$$1);
                    list$$0 .add(productMetaData$$Parcelable$$0);
                }
            }
            product$$3 .metaDataList = list$$0;
            product$$3 .chainProductId = parcel$$6 .readLong();
            // Any value other than 1 reads as false.
            product$$3 .featured = (parcel$$6 .readInt() == 1);
            product$$3 .cost = parcel$$6 .readDouble();
            product$$3 .productId = parcel$$6 .readLong();
            product$$3 .caloriesSeparator = parcel$$6 .readString();
            product$$3 .description = parcel$$6 .readString();
            int int$$3 = parcel$$6 .readInt();
            if (int$$3 < 0) {
                list$$1 = null;
            } else {
                list$$1 = new ArrayList<String>(int$$3);
                int int$$4$$0 = 0;
                for (; int$$4$$0 < int$$3; int$$4$$0++) {
                    String string$$1 = parcel$$6 .readString();
                    list$$1 .add(string$$1);
                }
            }
            product$$3 .unavailableHandoffModes = list$$1;
            int int$$5$$0 = parcel$$6 .readInt();
            if (int$$5$$0 < 0) {
                map$$1 = null;
            } else {
                // Inner maps are rebuilt one per outer key; a -1 inner count restores a null value
                // under that key rather than dropping the key.
                map$$1 = new HashMap<String, Map<String, String>>(MapsUtil.initialHashMapCapacity(int$$5$$0));
                int int$$6$$0 = 0;
                for (; int$$6$$0 < int$$5$$0; int$$6$$0++) {
                    String key$$2 = parcel$$6 .readString();
                    int int$$7 = parcel$$6 .readInt();
                    Map<String, String> map$$2;
                    if (int$$7 < 0) {
                        map$$2 = null;
                    } else {
                        map$$2 = new HashMap<String, String>(MapsUtil.initialHashMapCapacity(int$$7));
                        int i = 0;
                        for (; i < int$$7; i++) {
                            String key$$3 = parcel$$6 .readString();
                            String value$$2 = parcel$$6 .readString();
                            map$$2 .put(key$$3, value$$2);
                        }
                    }
                    map$$1 .put(key$$2, map$$2);
                }
            }
            product$$3 .menuLabelsHash = map$$1;
            // Private fields are set reflectively by name, at the same positions where write()
            // read them.
            InjectionUtil.setField(com.seltatix.NomNomCoreSDK.Models.Product.class, product$$3, "categoryName", parcel$$6 .readString());
            product$$3 .endHour = parcel$$6 .readInt();
            int int$$7$$0 = parcel$$6 .readInt();
            if (int$$7$$0 < 0) {
                array$$0 = null;
            } else {
                // The array is allocated at the written length and filled in place, so its length
                // always equals the count.
                array$$0 = new com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory[int$$7$$0];
                int int$$8$$0 = 0;
                for (; int$$8$$0 < int$$7$$0; int$$8$$0++) {
                    com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory productModifierCategory$$Parcelable$$0 = com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory$$Parcelable.read(parcel$$6, identityMap$$1);
                    array$$0 [int$$8$$0] = productModifierCategory$$Parcelable$$0;
                }
            }
            product$$3 .modifierCategories = array$$0;
            InjectionUtil.setField(com.seltatix.NomNomCoreSDK.Models.Product.class, product$$3, "isEvergageProduct", (parcel$$6 .readInt() == 1));
            product$$3 .startHour = parcel$$6 .readInt();
            product$$3 .imageUrl = parcel$$6 .readString();
            product$$3 .baseCalories = parcel$$6 .readString();
            product$$3 .maxCalories = parcel$$6 .readString();
            product$$3 .featuredMessage = parcel$$6 .readString();
            InjectionUtil.setField(com.seltatix.NomNomCoreSDK.Models.Product.class, product$$3, "slug", parcel$$6 .readString());
            // The name goes through setFullName, which stores the raw string unchanged.
            product$$3 .setFullName(parcel$$6 .readString());
            // The finished Product is also stored under the identity number read at the start, so
            // later back-references in this parcel resolve to it.
            identityMap$$1 .put(identity$$0, product$$3);
            return product$$3;
        }
    }

    /**
     * Returns the wrapped Product, which after createFromParcel is the instance read() built.
     */
    public com.seltatix.NomNomCoreSDK.Models.Product getParcel() {
        return product$$0;
    }

}
