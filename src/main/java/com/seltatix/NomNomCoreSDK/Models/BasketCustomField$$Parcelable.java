/*
 * Writes a BasketCustomField to a Parcel and reads it back, using an IdentityCollection so that a
 * repeated instance is written once and restored as the same object. The model keeps its fields
 * private, so this class goes through its getters when writing and its setters when reading.
 * writeToParcel and the CREATOR each start a fresh collection, and the static write and read can
 * also be called with a shared one from an enclosing serializer. The field order is required flag,
 * scope, id, label, validation regex, value, and both sides must keep it.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BasketCustomField$$Parcelable
    implements Parcelable, ParcelWrapper<BasketCustomField>
{
    private BasketCustomField basketCustomField$$0;

    public BasketCustomField$$Parcelable(BasketCustomField basketCustomField$$0) {
        this.basketCustomField$$0 = basketCustomField$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        BasketCustomField$$Parcelable.write(basketCustomField$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * The int key comes first. A key already in the collection means the object was written
     * earlier in this parcel, so only that key is emitted.
     */
    public static void write(BasketCustomField basketCustomField$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0) {
        int i$$0 = identityCollection$$0.getKey(basketCustomField$$1);
        if (i$$0 != -1) {
            parcel$$1 .writeInt(i$$0);
        } else {
            // put assigns a new key to an object seen for the first time; read uses that key to
            // resolve later references.
            i$$0 = identityCollection$$0.put(basketCustomField$$1);
            parcel$$1 .writeInt(i$$0);
            // The boolean is stored as 1 or 0. Read treats only 1 as true, so any other int comes
            // back as false.
            parcel$$1 .writeInt(basketCustomField$$1.isRequired() ? 1: 0);
            parcel$$1 .writeString(basketCustomField$$1.getScope());
            parcel$$1 .writeLong(basketCustomField$$1.getId());
            parcel$$1 .writeString(basketCustomField$$1.getLabel());
            parcel$$1 .writeString(basketCustomField$$1.getValidationRegex());
            parcel$$1 .writeString(basketCustomField$$1.getValue());
        }
    }

    @Override
    public BasketCustomField getParcel() {
        return basketCustomField$$0;
    }

    public static final Creator<BasketCustomField$$Parcelable> CREATOR = new Creator<BasketCustomField$$Parcelable>() {
        @Override
        public BasketCustomField$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new BasketCustomField$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public BasketCustomField$$Parcelable[] newArray(int size) {
            return new BasketCustomField$$Parcelable[size];
        }
    };

    /**
     * A known key returns the existing instance, since write emitted no fields for a repeat; an
     * unknown key means the six values follow.
     */
    public static BasketCustomField read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
        int i$$1 = parcel$$3.readInt();
        if (identityCollection$$1.containsKey(i$$1)) {
            // A reserved key marks an instance still being filled higher up the call chain, so
            // resolving it would loop; the read stops with an exception.
            if (identityCollection$$1.isReserved(i$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (BasketCustomField) identityCollection$$1.get(i$$1);
        } else {
            BasketCustomField basketCustomField$$1 = new BasketCustomField();
            // The new object is registered under a reserved slot before its setters run.
            int i$$2 = identityCollection$$1.reserve();
            identityCollection$$1.put(i$$2, basketCustomField$$1);
            // Read order mirrors write: required flag, scope, id, label, regex, value. Reordering
            // either side shifts every later value into the wrong setter.
            boolean bool = parcel$$3.readInt() == 1;
            basketCustomField$$1.setRequired(bool);
            basketCustomField$$1.setScope(parcel$$3.readString());
            basketCustomField$$1.setId(parcel$$3.readLong());
            basketCustomField$$1.setLabel(parcel$$3.readString());
            basketCustomField$$1.setValidationRegex(parcel$$3.readString());
            basketCustomField$$1.setValue(parcel$$3.readString());
            // The finished object is stored under the key from the parcel, so any later occurrence
            // of that key returns it.
            identityCollection$$1.put(i$$1, basketCustomField$$1);
            return basketCustomField$$1;
        }
    }
}
