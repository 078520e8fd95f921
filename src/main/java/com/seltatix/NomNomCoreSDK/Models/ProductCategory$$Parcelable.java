/*
 * Wraps a ProductCategory for passing through an Android Parcel, writing its fields in a fixed
 * order and reading them back in the same order. Its products are written and read through
 * Product$$Parcelable with the same IdentityCollection, so a Product or metadata instance that
 * appears more than once in one parcel is stored once and read back as one shared object.
 * Collections are written as a count then items, with -1 for null; the category name goes through
 * reflection on write and setName on read.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelerRuntimeException;

public class ProductCategory$$Parcelable
    implements Parcelable, ParcelWrapper<com.seltatix.NomNomCoreSDK.Models.ProductCategory>
{

    /**
     * The wrapped category, set by the constructor and handed back by getParcel.
     */
    private com.seltatix.NomNomCoreSDK.Models.ProductCategory productCategory$$0;
    /**
     * Each createFromParcel uses a fresh IdentityCollection, so identity numbers only refer within
     * the parcel being read.
     */
    public final static Parcelable.Creator<ProductCategory$$Parcelable> CREATOR = new Parcelable.Creator<ProductCategory$$Parcelable>() {


        public ProductCategory$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new ProductCategory$$Parcelable(com.seltatix.NomNomCoreSDK.Models.ProductCategory$$Parcelable.read(parcel$$4, new IdentityCollection()));
        }

        public ProductCategory$$Parcelable[] newArray(int size) {
            return new ProductCategory$$Parcelable[size] ;
        }

    }
    ;

    public ProductCategory$$Parcelable(com.seltatix.NomNomCoreSDK.Models.ProductCategory productCategory$$2) {
        productCategory$$0 = productCategory$$2;
    }

    /**
     * 0, since only numbers and strings go into the parcel.
     */
    public int describeContents() {
        return  0;
    }

    /**
     * Each call starts identity numbering again, as the reading side does.
     */
    public void writeToParcel(Parcel parcel$$5, int flags) {
        com.seltatix.NomNomCoreSDK.Models.ProductCategory$$Parcelable.write(productCategory$$0, parcel$$5, flags, new IdentityCollection());
    }

    /**
     * Writes either a back-reference number for an instance this collection has already seen, or a
     * new number followed by all fields; the field order must stay identical to read().
     */
    public static void write(com.seltatix.NomNomCoreSDK.Models.ProductCategory productCategory$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(productCategory$$1);
        // Seen before: only the number is written, and read() returns its earlier object.
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(productCategory$$1));
            // -1 marks a null map; an empty map is written as 0 and reads back empty, not null.
            if (productCategory$$1 .imagesHash == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(productCategory$$1 .imagesHash.size());
                for (java.util.Map.Entry object$$4 : productCategory$$1 .imagesHash.entrySet()) {
                    parcel$$1 .writeString(((String) object$$4 .getKey()));
                    parcel$$1 .writeString(((String) object$$4 .getValue()));
                }
            }
            if (productCategory$$1 .metaDataList == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(productCategory$$1 .metaDataList.size());
                for (com.seltatix.NomNomCoreSDK.Models.ProductMetaData object$$5 : productCategory$$1 .metaDataList) {
                    com.seltatix.NomNomCoreSDK.Models.ProductMetaData$$Parcelable.write(object$$5, parcel$$1 , flags, identityMap$$0);
                }
            }
            parcel$$1 .writeLong(productCategory$$1 .productCategoryId);
            parcel$$1 .writeString(productCategory$$1 .imageUrl);
            parcel$$1 .writeString(productCategory$$1 .description);
            // Each product is written in full or, if already written in this parcel, as its number
            // alone.
            if (productCategory$$1 .products == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(productCategory$$1 .products.size());
                for (com.seltatix.NomNomCoreSDK.Models.Product object$$7 : productCategory$$1 .products) {
                    com.seltatix.NomNomCoreSDK.Models.Product$$Parcelable.write(object$$7, parcel$$1 , flags, identityMap$$0);
                }
            }
            // The raw name field, group part included, since getName returns only the extracted
            // name; read() stores it back through setName.
            parcel$$1 .writeString(InjectionUtil.getField(String.class, com.seltatix.NomNomCoreSDK.Models.ProductCategory.class, productCategory$$1, "name"));
        }
    }

    /**
     * Rebuilds a ProductCategory, mirroring write() field by field, and returns the earlier
     * instance when the identity number is already known.
     */
    public static com.seltatix.NomNomCoreSDK.Models.ProductCategory read(Parcel parcel$$6, IdentityCollection identityMap$$1) {
        List<com.seltatix.NomNomCoreSDK.Models.ProductMetaData> list$$0;
        Map<String, String> map$$0;
        List<com.seltatix.NomNomCoreSDK.Models.Product> list$$1;
        com.seltatix.NomNomCoreSDK.Models.ProductCategory productCategory$$3;
        int identity$$0 = parcel$$6 .readInt();
        if (identityMap$$1 .containsKey(identity$$0)) {
            // A reserved but unfinished number can only be met again through a reference loop,
            // which is rejected.
            if (identityMap$$1 .isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.seltatix.NomNomCoreSDK.Models.ProductCategory) identityMap$$1 .get(identity$$0));
        } else {
            // The empty category is bound before its fields are read so numbering stays in step
            // with the nested objects read below.
            int reservation$$0 = identityMap$$1 .reserve();
            productCategory$$3 = new com.seltatix.NomNomCoreSDK.Models.ProductCategory();
            identityMap$$1 .put(reservation$$0, productCategory$$3);
            int int$$1 = parcel$$6 .readInt();
            if (int$$1 < 0) {
                map$$0 = null;
            } else {
                map$$0 = new HashMap<String, String>(MapsUtil.initialHashMapCapacity(int$$1));
                int int$$2 = 0;
                for (; int$$2 < int$$1; int$$2++) {
                    String key$$1 = parcel$$6 .readString();
                    String value$$1 = parcel$$6 .readString();
                    map$$0 .put(key$$1, value$$1);
                }
            }
            productCategory$$3 .imagesHash = map$$0;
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
            productCategory$$3 .metaDataList = list$$0;
            productCategory$$3 .productCategoryId = parcel$$6 .readLong();
            productCategory$$3 .imageUrl = parcel$$6 .readString();
            productCategory$$3 .description = parcel$$6 .readString();
            // A negative count restores products as null; otherwise each Product is read with the
            // shared collection, so a product repeated in the list comes back as the same object.
            int int$$3 = parcel$$6 .readInt();
            if (int$$3 < 0) {
                list$$1 = null;
            } else {
                list$$1 = new ArrayList<com.seltatix.NomNomCoreSDK.Models.Product>(int$$3);
                int int$$4$$0 = 0;
                for (; int$$4$$0 < int$$3; int$$4$$0++) {
                    com.seltatix.NomNomCoreSDK.Models.Product product$$Parcelable$$0 = com.seltatix.NomNomCoreSDK.Models.Product$$Parcelable.read(parcel$$6, identityMap$$1);
                    list$$1 .add(product$$Parcelable$$0);
                }
            }
            productCategory$$3 .products = list$$1;
            // setName stores the raw string as written, group part included.
            productCategory$$3 .setName(parcel$$6 .readString());
            // Registering the finished category under its number lets later back-references in
            // this parcel return it.
            identityMap$$1 .put(identity$$0, productCategory$$3);
            return productCategory$$3;
        }
    }

    public com.seltatix.NomNomCoreSDK.Models.ProductCategory getParcel() {
        return productCategory$$0;
    }

}
