/*
 * Copies a ProductModifierDefault into and out of an Android Parcel for the Parceler library. The
 * CREATOR rebuilds a wrapper through read, and writeToParcel goes through write; each call starts
 * a fresh IdentityCollection that gives every object an int key. write puts that key first and the
 * fields only the first time an object is seen, and read mirrors it, so the field order in both
 * must stay the same: val, modifierToAffect, modifierName.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

public class ProductModifierDefault$$Parcelable
    implements Parcelable, ParcelWrapper
{

    private com.seltatix.NomNomCoreSDK.Models.ProductModifierDefault productModifierDefault$$0;

    public static final android.os.Parcelable.Creator<com.seltatix.NomNomCoreSDK.Models.ProductModifierDefault$$Parcelable> CREATOR = new Creator<com.seltatix.NomNomCoreSDK.Models.ProductModifierDefault$$Parcelable>() {


        public com.seltatix.NomNomCoreSDK.Models.ProductModifierDefault$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            // Each top-level parcel gets its own identity collection, so keys only mean something
            // within one parcel.
            return new com.seltatix.NomNomCoreSDK.Models.ProductModifierDefault$$Parcelable(read(parcel$$3, new IdentityCollection()));

        }


        public com.seltatix.NomNomCoreSDK.Models.ProductModifierDefault$$Parcelable[] newArray(int size) {
            return new com.seltatix.NomNomCoreSDK.Models.ProductModifierDefault$$Parcelable[size];

        }

    }
            ;

    public ProductModifierDefault$$Parcelable(com.seltatix.NomNomCoreSDK.Models.ProductModifierDefault productModifierDefault$$2) {
        productModifierDefault$$0 = productModifierDefault$$2;

    }


    public static com.seltatix.NomNomCoreSDK.Models.ProductModifierDefault read(android.os.Parcel parcel$$1, IdentityCollection identityCollection$$0) {
        int identityKey$$1 = parcel$$1.readInt();
        // A key already in the collection means this object was read earlier in the same parcel,
        // so that instance is returned instead of a new copy.
        if (identityCollection$$0.containsKey(identityKey$$1)) {
            // A key still marked reserved belongs to an object whose fields are still being read,
            // so it cannot be handed out and reading stops.
            if (identityCollection$$0.isReserved(identityKey$$1)) {

                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");

            }

            return (com.seltatix.NomNomCoreSDK.Models.ProductModifierDefault) identityCollection$$0.get(identityKey$$1);

        } else {

            // The new instance takes a reserved slot before its fields are read, so a nested read
            // in the same parcel that points back to it finds it.
            int depth$$3 = identityCollection$$0.reserve();
            com.seltatix.NomNomCoreSDK.Models.ProductModifierDefault productModifierDefault$$1 = new com.seltatix.NomNomCoreSDK.Models.ProductModifierDefault();
            identityCollection$$0.put(depth$$3, productModifierDefault$$1);
            // Reads must follow the write order: one int and then two strings. Swapping the two
            // readString calls would quietly exchange modifierToAffect and modifierName.
            productModifierDefault$$1.setVal(parcel$$1.readInt());
            productModifierDefault$$1.setModifierToAffect(parcel$$1.readString());
            productModifierDefault$$1.setModifierName(parcel$$1.readString());
            // Maps the key taken from the parcel to the finished object, so later copies of that
            // key resolve to it.
            identityCollection$$0.put(identityKey$$1, productModifierDefault$$1);
            return productModifierDefault$$1;

        }
    }


    public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
        write(productModifierDefault$$0, parcel$$2, flags, new IdentityCollection());

    }


    /**
     * Zero means the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;

    }


    public static void write(com.seltatix.NomNomCoreSDK.Models.ProductModifierDefault productModifierDefault$$3, android.os.Parcel parcel$$4, int flags, IdentityCollection identityCollection$$1) {
        int identity$$2 = identityCollection$$1.getKey(productModifierDefault$$3);

        // getKey gives -1 for an object not yet written with this collection. Otherwise only the
        // key goes out, so writing the same instance twice yields its full record once and then
        // just its key.
        if (identity$$2 != -1) {

            parcel$$4.writeInt(identity$$2);

        } else {

            // put assigns the object its key, and that key is written ahead of the fields so read
            // can register it.
            parcel$$4.writeInt(identityCollection$$1.put(productModifierDefault$$3));
            parcel$$4.writeInt(productModifierDefault$$3.getVal());
            parcel$$4.writeString(productModifierDefault$$3.getModifierToAffect());
            parcel$$4.writeString(productModifierDefault$$3.getModifierName());

        }
    }


    public com.seltatix.NomNomCoreSDK.Models.ProductModifierDefault getParcel() {
        return productModifierDefault$$0;

    }


}
