/*
 * Moves a ProductModifierSelected through an Android Parcel for the Parceler library. Its layout
 * is an identity key, then quantity, then the nested ProductModifier, which is handed to
 * ProductModifier$$Parcelable with the same IdentityCollection. Because the collection is shared,
 * a modifier object that appears more than once in one parcel is written in full once and later
 * only by its key.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

public class ProductModifierSelected$$Parcelable
    implements Parcelable, ParcelWrapper
{

    private com.seltatix.NomNomCoreSDK.Models.ProductModifierSelected productModifierSelected$$0;

    public static final android.os.Parcelable.Creator<com.seltatix.NomNomCoreSDK.Models.ProductModifierSelected$$Parcelable> CREATOR = new Creator<com.seltatix.NomNomCoreSDK.Models.ProductModifierSelected$$Parcelable>() {


        public com.seltatix.NomNomCoreSDK.Models.ProductModifierSelected$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            // A new identity collection per top-level parcel keeps keys from one parcel apart from
            // those of another.
            return new com.seltatix.NomNomCoreSDK.Models.ProductModifierSelected$$Parcelable(read(parcel$$3, new IdentityCollection()));

        }


        public com.seltatix.NomNomCoreSDK.Models.ProductModifierSelected$$Parcelable[] newArray(int size) {
            return new com.seltatix.NomNomCoreSDK.Models.ProductModifierSelected$$Parcelable[size];

        }

    }
            ;

    public ProductModifierSelected$$Parcelable(com.seltatix.NomNomCoreSDK.Models.ProductModifierSelected productModifierSelected$$2) {
        productModifierSelected$$0 = productModifierSelected$$2;

    }


    public static com.seltatix.NomNomCoreSDK.Models.ProductModifierSelected read(android.os.Parcel parcel$$1, IdentityCollection identityCollection$$0) {
        int identityKey$$1 = parcel$$1.readInt();
        // A known key returns the instance built earlier in this parcel. A known key that is still
        // reserved marks an object that is only half built, and the read fails with
        // ParcelerRuntimeException.
        if (identityCollection$$0.containsKey(identityKey$$1)) {

            if (identityCollection$$0.isReserved(identityKey$$1)) {

                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");

            }

            return (com.seltatix.NomNomCoreSDK.Models.ProductModifierSelected) identityCollection$$0.get(identityKey$$1);

        } else {

            // Registering the empty instance before reading the nested modifier lets a
            // back-reference inside that modifier resolve to this object.
            int depth$$3 = identityCollection$$0.reserve();
            com.seltatix.NomNomCoreSDK.Models.ProductModifierSelected productModifierSelected$$1 = new com.seltatix.NomNomCoreSDK.Models.ProductModifierSelected();
            identityCollection$$0.put(depth$$3, productModifierSelected$$1);
            // The fields are public, so they are assigned directly with no setters; quantity must
            // be read before productModifier to match write.
            productModifierSelected$$1.quantity = parcel$$1.readInt();
            // The nested read takes the same collection, so its keys share one numbering with this
            // object's keys.
            productModifierSelected$$1.productModifier = ProductModifier$$Parcelable.read(parcel$$1, identityCollection$$0);
            identityCollection$$0.put(identityKey$$1, productModifierSelected$$1);
            return productModifierSelected$$1;

        }
    }


    public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
        // The wrapped model is serialized together with everything reachable from its modifier.
        write(productModifierSelected$$0, parcel$$2, flags, new IdentityCollection());

    }


    public int describeContents() {
        return 0;

    }


    public static void write(com.seltatix.NomNomCoreSDK.Models.ProductModifierSelected productModifierSelected$$3, android.os.Parcel parcel$$4, int flags, IdentityCollection identityCollection$$1) {
        int identity$$2 = identityCollection$$1.getKey(productModifierSelected$$3);

        // An object already seen in this collection is written as its key alone, with no fields.
        if (identity$$2 != -1) {

            parcel$$4.writeInt(identity$$2);

        } else {

            // The key from put comes first, then quantity, then the nested modifier; read consumes
            // them in exactly this order.
            parcel$$4.writeInt(identityCollection$$1.put(productModifierSelected$$3));
            parcel$$4.writeInt(productModifierSelected$$3.quantity);
            ProductModifier$$Parcelable.write(productModifierSelected$$3.productModifier, parcel$$4, flags, identityCollection$$1);

        }
    }


    public com.seltatix.NomNomCoreSDK.Models.ProductModifierSelected getParcel() {
        return productModifierSelected$$0;

    }


}
