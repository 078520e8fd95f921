/*
 * Flattens a BasketChoice into an Android Parcel and rebuilds it from one, keeping object identity
 * so that an instance reached twice is written once and restored as the same object. writeToParcel
 * and the CREATOR each start a fresh IdentityCollection and pass it to the static write or read.
 * Those methods pass the same collection down to CustomChoiceField$$Parcelable, so keys stay
 * consistent across the whole graph in one parcel. Read must consume values in exactly the order
 * write emits them: id, quantity, cost, metric, indent, custom-field list, name, option id.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BasketChoice$$Parcelable
    implements Parcelable, ParcelWrapper<BasketChoice>
{
    /**
     * The wrapped model; getParcel returns this same reference rather than a copy.
     */
    private BasketChoice basketChoice$$0;

    public BasketChoice$$Parcelable(BasketChoice basketChoice$$0) {
        this.basketChoice$$0 = basketChoice$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        BasketChoice$$Parcelable.write(basketChoice$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Every object starts with an int key. If the object is already in the collection, it was
     * written earlier in this parcel, so only its key is emitted and its fields are skipped.
     */
    public static void write(BasketChoice basketChoice$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0) {
        int i$$0 = identityCollection$$0.getKey(basketChoice$$1);
        if (i$$0 != -1) {
            parcel$$1 .writeInt(i$$0);
        } else {
            // put registers the object and returns its new key, which read uses to recognise later
            // references to the same instance.
            i$$0 = identityCollection$$0.put(basketChoice$$1);
            parcel$$1 .writeInt(i$$0);
            parcel$$1 .writeLong(basketChoice$$1.basketChoiceId);
            parcel$$1 .writeInt(basketChoice$$1.quantity);
            parcel$$1 .writeDouble(basketChoice$$1.cost);
            parcel$$1 .writeInt(basketChoice$$1.metric);
            parcel$$1 .writeInt(basketChoice$$1.indent);
            // A null list is written as -1 so that read can tell it apart from an empty list,
            // which is written as 0.
            if (basketChoice$$1.customFields == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(basketChoice$$1.customFields.size());
                // Each custom field goes through the shared collection, so a field object that
                // appears twice in the graph is written once and then only as a key.
                for (com.seltatix.NomNomCoreSDK.Models.CustomChoiceField customChoiceField$$0: basketChoice$$1.customFields) {
                    com.seltatix.NomNomCoreSDK.Models.CustomChoiceField$$Parcelable.write(customChoiceField$$0, parcel$$1 , flags, identityCollection$$0);
                }
            }
            parcel$$1 .writeString(basketChoice$$1.name);
            parcel$$1 .writeLong(basketChoice$$1.optionId);
        }
    }

    @Override
    public BasketChoice getParcel() {
        return basketChoice$$0;
    }

    public static final Creator<BasketChoice$$Parcelable> CREATOR = new Creator<BasketChoice$$Parcelable>() {
        @Override
        public BasketChoice$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new BasketChoice$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public BasketChoice$$Parcelable[] newArray(int size) {
            return new BasketChoice$$Parcelable[size];
        }
    };

    /**
     * The leading key decides the path. A known key returns the instance already built, because
     * write emitted nothing more for a repeat. An unknown key means the fields follow.
     */
    public static BasketChoice read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
        int i$$1 = parcel$$3.readInt();
        if (identityCollection$$1.containsKey(i$$1)) {
            // A reserved key belongs to an instance whose fields are still being read further up
            // the call chain, so following it would loop; reading stops with an exception instead.
            if (identityCollection$$1.isReserved(i$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (BasketChoice) identityCollection$$1.get(i$$1);
        } else {
            BasketChoice basketChoice$$1 = new BasketChoice();
            // The new instance is registered under a reserved slot before its fields and nested
            // custom fields are read.
            int i$$2 = identityCollection$$1.reserve();
            identityCollection$$1.put(i$$2, basketChoice$$1);
            basketChoice$$1.basketChoiceId = parcel$$3.readLong();
            basketChoice$$1.quantity = parcel$$3.readInt();
            basketChoice$$1.cost = parcel$$3.readDouble();
            basketChoice$$1.metric = parcel$$3.readInt();
            basketChoice$$1.indent = parcel$$3.readInt();
            // The count chooses the shape of the list: -1 leaves customFields null, 0 gives an
            // empty list, and 2 reads two CustomChoiceFields in turn using the same collection.
            int i$$3 = parcel$$3.readInt();
            ArrayList<CustomChoiceField> customFields$$0 = null;
            if (i$$3 >= 0) {
                customFields$$0 = new ArrayList<com.seltatix.NomNomCoreSDK.Models.CustomChoiceField>(i$$3);
                for (int i$$4 = 0; i$$4 < i$$3; i$$4++) {
                    customFields$$0.add(com.seltatix.NomNomCoreSDK.Models.CustomChoiceField$$Parcelable.read(parcel$$3, identityCollection$$1));
                }
            }
            basketChoice$$1.customFields = customFields$$0;
            basketChoice$$1.name = parcel$$3.readString();
            basketChoice$$1.optionId = parcel$$3.readLong();
            // Only after every field is read is the instance stored under the key taken from the
            // parcel, so later occurrences of that key return this object.
            identityCollection$$1.put(i$$1, basketChoice$$1);
            return basketChoice$$1;
        }
    }
}
