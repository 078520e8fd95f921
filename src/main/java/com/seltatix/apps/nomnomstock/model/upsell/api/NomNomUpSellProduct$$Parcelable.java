/*
 * Parcels a NomNomUpSellProduct for Android: CREATOR and writeToParcel each start a fresh
 * IdentityCollection and hand off to the static write and read, which walk the fields in one fixed
 * order. Each object is prefixed by an identity int, so an instance already written to the same
 * parcel goes out again as that int alone and is read back as the same object. Null collections
 * and arrays are written as a count of -1 and read back as null. Nested ProductMetaData and
 * ProductModifierCategory values go through their own wrappers with the shared IdentityCollection.
 */
package com.seltatix.apps.nomnomstock.model.upsell.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.ProductMetaData;
import com.seltatix.NomNomCoreSDK.Models.ProductMetaData$$Parcelable;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory$$Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.InjectionUtil;
import org.parceler.MapsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NomNomUpSellProduct$$Parcelable
    implements Parcelable, ParcelWrapper
{
    /**
     * The product being wrapped; writeToParcel parcels it and getParcel hands it back.
     */
    private NomNomUpSellProduct nomNomUpSellProduct$$0;
    /**
     * Android finds this static field by the name CREATOR to rebuild the wrapper; each
     * createFromParcel starts from an empty IdentityCollection, so identities never carry across
     * separate parcels.
     */
    public final static Creator<NomNomUpSellProduct$$Parcelable> CREATOR = new Creator<NomNomUpSellProduct$$Parcelable>() {
        @Override
        public NomNomUpSellProduct$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new NomNomUpSellProduct$$Parcelable(NomNomUpSellProduct$$Parcelable.read(parcel$$0, new org.parceler.IdentityCollection()));
        }

        @Override
        public NomNomUpSellProduct$$Parcelable[] newArray(int size) {
            // Only allocates the array; every slot stays null until the caller fills it.
            return new NomNomUpSellProduct$$Parcelable[size] ;
        }

    };

    /**
     * Only keeps a reference; nothing is parceled until writeToParcel runs.
     */
    public NomNomUpSellProduct$$Parcelable(NomNomUpSellProduct NomNomUpSellProduct$$0) {
        this.nomNomUpSellProduct$$0 = NomNomUpSellProduct$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        // A new IdentityCollection per call means repeated references are shared only within this
        // one write, matching the fresh collection CREATOR uses on the read side.
        NomNomUpSellProduct$$Parcelable.write(nomNomUpSellProduct$$0, parcel$$2, flags, new org.parceler.IdentityCollection());
    }

    /**
     * A non -1 value from getKey means only the identity int is written, and read returns the earlier
     * instance without reading any fields.
     */
    public static void write(NomNomUpSellProduct NomNomUpSellProduct, Parcel parcel$$2, int flags, org.parceler.IdentityCollection identityCollection$$2) {
        int identity$$5 = identityCollection$$2.getKey(NomNomUpSellProduct);
        if (identity$$5 != -1) {
            parcel$$2 .writeInt(identity$$5);
        } else {
            // put registers the instance and returns its new identity, written before any field so
            // read can record the object under it.
            parcel$$2 .writeInt(identityCollection$$2.put(NomNomUpSellProduct));
            // Private fields are read through InjectionUtil by class and field name, so renaming "metadata",
            // "id", "categoryName", "isEvergageProduct" or "slug" also needs a change here and in
            // read.
            if ((InjectionUtil.getField(new InjectionUtil.GenericType(), NomNomUpSellProduct.class, NomNomUpSellProduct, "metadata")) == null) {
                // -1 marks a null list so read can tell it apart from an empty one, which is
                // written as size 0.
                parcel$$2 .writeInt(-1);
            } else {
                // getField is called again here for the size and once more for the loop, so the
                // same list is fetched three times per write.
                parcel$$2 .writeInt(((List)InjectionUtil.getField(new InjectionUtil.GenericType(), NomNomUpSellProduct.class, NomNomUpSellProduct, "metadata")).size());
                for (NomNomMetaData nomnommetadata$$0 : ((List<NomNomMetaData>) InjectionUtil.getField(new InjectionUtil.GenericType(), NomNomUpSellProduct.class, NomNomUpSellProduct, "metadata"))) {
                    // Each NomNomMetaData goes through Java serialization rather than a Parceler
                    // wrapper, so every element must be Serializable and none is tracked in the
                    // IdentityCollection.
                    parcel$$2 .writeSerializable(nomnommetadata$$0);
                }
            }
            // The cast to Long unboxes, so a null return from InjectionUtil.getField throws NullPointerException
            // here.
            parcel$$2 .writeLong(((Long)InjectionUtil.getField(long.class, NomNomUpSellProduct.class, NomNomUpSellProduct, "id")));
            // Example: imagesHash {"small": "a.png"} writes 1, then "small", then "a.png"; a null
            // map writes only -1. Entries go out in the map's iteration order.
            if (((Map)NomNomUpSellProduct.imagesHash )== null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(((Map)NomNomUpSellProduct.imagesHash).size());
                for (Map.Entry<java.lang.String, java.lang.String> string$$9 : ((Map<java.lang.String, java.lang.String>)NomNomUpSellProduct.imagesHash).entrySet()) {
                    parcel$$2 .writeString(string$$9 .getKey());
                    parcel$$2 .writeString(string$$9 .getValue());
                }
            }
            if (((List)NomNomUpSellProduct.metaDataList )== null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(((List)NomNomUpSellProduct.metaDataList).size());
                for (ProductMetaData productmetadata$$0 : ((List<ProductMetaData>)NomNomUpSellProduct.metaDataList)) {
                    // Passes the shared IdentityCollection so nested metadata joins the same
                    // identity numbering as this product.
                    ProductMetaData$$Parcelable.write(productmetadata$$0, parcel$$2, flags, identityCollection$$2);
                }
            }
            // From here the fields are written one after another with no names or tags, so this
            // order must match the assignments in read exactly or every later value shifts.
            parcel$$2 .writeLong(NomNomUpSellProduct.chainProductId);
            // The boolean is stored as the int 1 or 0.
            parcel$$2 .writeInt((NomNomUpSellProduct.featured ?1 : 0));
            parcel$$2 .writeDouble(NomNomUpSellProduct.cost);
            parcel$$2 .writeLong(NomNomUpSellProduct.productId);
            parcel$$2 .writeString(NomNomUpSellProduct.caloriesSeparator);
            parcel$$2 .writeString(NomNomUpSellProduct.description);
            if (((List)NomNomUpSellProduct.unavailableHandoffModes )== null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(((List)NomNomUpSellProduct.unavailableHandoffModes).size());
                for (java.lang.String string$$10 : ((List<java.lang.String>)NomNomUpSellProduct.unavailableHandoffModes)) {
                    parcel$$2 .writeString(string$$10);
                }
            }
            if (((Map)NomNomUpSellProduct.menuLabelsHash )== null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(((Map)NomNomUpSellProduct.menuLabelsHash).size());
                // Two-level map: each outer key is followed by its inner map as a count plus
                // key/value pairs, with -1 for a null inner map, so a null inner value survives
                // the round trip.
                for (Map.Entry<java.lang.String, java.util.Map<java.lang.String, java.lang.String>> stringmapentry$$0 : ((Map<java.lang.String, java.util.Map<java.lang.String, java.lang.String>>)NomNomUpSellProduct.menuLabelsHash).entrySet()) {
                    parcel$$2 .writeString(stringmapentry$$0 .getKey());
                    if (stringmapentry$$0 .getValue() == null) {
                        parcel$$2 .writeInt(-1);
                    } else {
                        parcel$$2 .writeInt(stringmapentry$$0 .getValue().size());
                        for (Map.Entry<java.lang.String, java.lang.String> string$$13 : ((Map<java.lang.String, java.lang.String>)stringmapentry$$0 .getValue()).entrySet()) {
                            parcel$$2 .writeString(string$$13 .getKey());
                            parcel$$2 .writeString(string$$13 .getValue());
                        }
                    }
                }
            }
            // categoryName, like the later slug and boolean flag, is accessed on Product.class
            // because the field is private to Product.
            parcel$$2 .writeString(((String)InjectionUtil.getField(String.class, Product.class, NomNomUpSellProduct, "categoryName")));
            parcel$$2 .writeInt(NomNomUpSellProduct.endHour);
            if (NomNomUpSellProduct.modifierCategories == null) {
                parcel$$2 .writeInt(-1);
            } else {
                // Arrays go out as length then elements; read allocates an array of exactly that
                // length.
                parcel$$2 .writeInt(NomNomUpSellProduct.modifierCategories.length);
                for (ProductModifierCategory productmodifiercategory$$0 : NomNomUpSellProduct.modifierCategories) {
                    ProductModifierCategory$$Parcelable.write(productmodifiercategory$$0, parcel$$2, flags, identityCollection$$2);
                }
            }
            // Unboxes the Boolean from InjectionUtil.getField; a null return throws NullPointerException.
            parcel$$2 .writeInt((((Boolean) InjectionUtil.getField(boolean.class, Product.class, NomNomUpSellProduct, "isEvergageProduct")).booleanValue()?1:0));
            parcel$$2 .writeInt(NomNomUpSellProduct.startHour);
            parcel$$2 .writeString(NomNomUpSellProduct.imageUrl);
            parcel$$2 .writeString(NomNomUpSellProduct.baseCalories);
            parcel$$2 .writeString(NomNomUpSellProduct.maxCalories);
            parcel$$2 .writeString(NomNomUpSellProduct.featuredMessage);
            parcel$$2 .writeString(((String)InjectionUtil.getField(String.class, Product.class, NomNomUpSellProduct, "slug")));
            // fullName is the final value of the record and is taken through the getter rather
            // than a field.
            parcel$$2 .writeString(NomNomUpSellProduct.getFullName());
        }
    }

    /**
     * Consumes values in the same order write emitted them; any mismatch in layout makes every
     * later read pick up the wrong value.
     */
    public static NomNomUpSellProduct read(Parcel parcel$$3, org.parceler.IdentityCollection identityCollection$$5) {
        int identity$$8 = parcel$$3 .readInt();
        if (identityCollection$$5.containsKey(identity$$8)) {
            if (identityCollection$$5.isReserved(identity$$8)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((NomNomUpSellProduct) identityCollection$$5.get(identity$$8));
        }
        // The instance is registered under a new reservation from reserve before any fields are
        // read. Nested reads in this parcel that refer back to it then get this partly filled object
        // instead of looping.
        int reservation$$0 = identityCollection$$5.reserve();
        NomNomUpSellProduct NomNomUpSellProduct$$1;
        // The no-argument constructor gives an empty product that the following reads fill in
        // field by field.
        NomNomUpSellProduct$$1 = new NomNomUpSellProduct();
        identityCollection$$5.put(reservation$$0, NomNomUpSellProduct$$1);
        int int$$13 = parcel$$3 .readInt();
        ArrayList<NomNomMetaData> arraylist$$0;
        // Any negative count, not only -1, yields null; zero yields an empty list.
        if (int$$13 < 0) {
            arraylist$$0 = null;
        } else {
            // Capacity comes straight from the count in the parcel, before any element is read.
            arraylist$$0 = new ArrayList<NomNomMetaData>(int$$13);
            for (int int$$14 = 0; int$$14 < int$$13; int$$14++) {
                NomNomMetaData nomnommetadata$$1;
                // The cast assumes the parcel holds a NomNomMetaData at this position; any other
                // Serializable throws ClassCastException.
                nomnommetadata$$1 = ((NomNomMetaData) parcel$$3 .readSerializable());
                arraylist$$0 .add(nomnommetadata$$1);
            }
        }
        // InjectionUtil sets the private fields by name, mirroring the getField calls in write.
        InjectionUtil.setField(NomNomUpSellProduct.class, NomNomUpSellProduct$$1, "metadata", arraylist$$0);
        InjectionUtil.setField(NomNomUpSellProduct.class, NomNomUpSellProduct$$1, "id", ((long) parcel$$3 .readLong()));
        Map<java.lang.String, java.lang.String> map$$1;
        int int$$18 = parcel$$3 .readInt();
        if (int$$18 < 0) {
            map$$1 = null;
        } else {
            // MapsUtil.initialHashMapCapacity turns the entry count into the initial HashMap size. Duplicate keys collapse,
            // so the last value read wins.
            map$$1 = new HashMap<java.lang.String, java.lang.String>(MapsUtil.initialHashMapCapacity(int$$18));
            for (int int$$19 = 0; int$$19 < int$$18; int$$19++) {
                java.lang.String string$$2;
                string$$2 = parcel$$3 .readString();
                java.lang.String string$$3;
                string$$3 = parcel$$3 .readString();
                map$$1 .put(string$$2, string$$3);
            }
        }
        NomNomUpSellProduct$$1.imagesHash = map$$1;
        List<ProductMetaData> list$$1;
        int int$$24 = parcel$$3 .readInt();
        if (int$$24 < 0) {
            list$$1 = null;
        } else {
            list$$1 = new ArrayList<ProductMetaData>(int$$24);
            for (int int$$25 = 0; int$$25 < int$$24; int$$25++) {
                ProductMetaData productmetadata$$2;
                // The same IdentityCollection lets a nested value resolve identities already read
                // from this parcel.
                productmetadata$$2 = ProductMetaData$$Parcelable.read(parcel$$3, identityCollection$$5);
                list$$1 .add(productmetadata$$2);
            }
        }
        NomNomUpSellProduct$$1.metaDataList = list$$1;
        NomNomUpSellProduct$$1.chainProductId = parcel$$3 .readLong();
        // Only 1 reads as true; any other int gives false.
        NomNomUpSellProduct$$1.featured = parcel$$3 .readInt()==1;
        NomNomUpSellProduct$$1.cost = parcel$$3 .readDouble();
        NomNomUpSellProduct$$1.productId = parcel$$3 .readLong();
        NomNomUpSellProduct$$1.caloriesSeparator = parcel$$3 .readString();
        NomNomUpSellProduct$$1.description = parcel$$3 .readString();
        List<java.lang.String> list$$2;
        int int$$30 = parcel$$3 .readInt();
        if (int$$30 < 0) {
            list$$2 = null;
        } else {
            list$$2 = new ArrayList<java.lang.String>(int$$30);
            for (int int$$31 = 0; int$$31 < int$$30; int$$31++) {
                java.lang.String string$$4;
                string$$4 = parcel$$3 .readString();
                list$$2 .add(string$$4);
            }
        }
        NomNomUpSellProduct$$1.unavailableHandoffModes = list$$2;
        Map<java.lang.String, java.util.Map<java.lang.String, java.lang.String>> map$$3;
        int int$$34 = parcel$$3 .readInt();
        if (int$$34 < 0) {
            map$$3 = null;
        } else {
            // Outer and inner maps are rebuilt as new HashMaps, so the writer's key order is not
            // kept.
            map$$3 = new HashMap<java.lang.String, java.util.Map<java.lang.String, java.lang.String>>(MapsUtil.initialHashMapCapacity(int$$34));
            for (int int$$35 = 0; int$$35 < int$$34; int$$35++) {
                java.lang.String string$$5;
                string$$5 = parcel$$3 .readString();
                Map<java.lang.String, java.lang.String> map$$4;
                int int$$36 = parcel$$3 .readInt();
                // A negative inner count stores null under the outer key, matching write's -1 for
                // a null inner map.
                if (int$$36 < 0) {
                    map$$4 = null;
                } else {
                    map$$4 = new HashMap<java.lang.String, java.lang.String>(MapsUtil.initialHashMapCapacity(int$$36));
                    for (int int$$37 = 0; int$$37 < int$$36; int$$37++) {
                        java.lang.String string$$6;
                        string$$6 = parcel$$3 .readString();
                        java.lang.String string$$7;
                        string$$7 = parcel$$3 .readString();
                        map$$4 .put(string$$6, string$$7);
                    }
                }
                map$$3 .put(string$$5, map$$4);
            }
        }
        NomNomUpSellProduct$$1.menuLabelsHash = map$$3;
        InjectionUtil.setField(Product.class, NomNomUpSellProduct$$1, "categoryName", parcel$$3 .readString());
        NomNomUpSellProduct$$1.endHour = parcel$$3 .readInt();
        ProductModifierCategory[] productmodifiercategory$$2;
        int int$$40 = parcel$$3 .readInt();
        if (int$$40 < 0) {
            productmodifiercategory$$2 = null;
        } else {
            // Sized exactly to the count, so every slot is filled by the loop below.
            productmodifiercategory$$2 = new ProductModifierCategory[int$$40];
            for (int int$$41 = 0; int$$41 < int$$40; int$$41++) {
                ProductModifierCategory productmodifiercategory$$3;
                productmodifiercategory$$3 = ProductModifierCategory$$Parcelable.read(parcel$$3, identityCollection$$5);
                productmodifiercategory$$2 [int$$41] = productmodifiercategory$$3;
            }
        }
        NomNomUpSellProduct$$1.modifierCategories = productmodifiercategory$$2;
        // The flag is rebuilt from the int written earlier; only 1 sets it true.
        InjectionUtil.setField(Product.class, NomNomUpSellProduct$$1, "isEvergageProduct", ((boolean)(parcel$$3 .readInt()==1)));
        NomNomUpSellProduct$$1.startHour = parcel$$3 .readInt();
        NomNomUpSellProduct$$1.imageUrl = parcel$$3 .readString();
        NomNomUpSellProduct$$1.baseCalories = parcel$$3 .readString();
        NomNomUpSellProduct$$1.maxCalories = parcel$$3 .readString();
        NomNomUpSellProduct$$1.featuredMessage = parcel$$3 .readString();
        InjectionUtil.setField(Product.class, NomNomUpSellProduct$$1, "slug", parcel$$3 .readString());
        // setFullName takes the last string in the record, so this must stay the final read unless
        // write changes too.
        NomNomUpSellProduct$$1.setFullName(parcel$$3 .readString());
        // With every field read, the object is also registered under the identity from the start,
        // so later identity-only references in this parcel resolve to it.
        identityCollection$$5.put(identity$$8, NomNomUpSellProduct$$1);
        return NomNomUpSellProduct$$1;
    }

    @Override
    public int describeContents() {
        // 0 tells Android the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public NomNomUpSellProduct getParcel() {
        // Returns the wrapped product; for a wrapper built by CREATOR this is the object produced
        // by read.
        return nomNomUpSellProduct$$0;
    }

}
