/*
 * Writes a BasketProduct, including its list of BasketChoices, to a Parcel and reads it back,
 * keeping identity through an IdentityCollection. writeToParcel and the CREATOR each start a fresh
 * collection. The static write and read pass that collection down to BasketChoice$$Parcelable, so
 * a choice instance shared between products, or listed twice, is written once and restored as one
 * object. The public fields are accessed directly, while the private name goes through getName and
 * setName. The order in which write emits values is the order read must consume them.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BasketProduct$$Parcelable
    implements Parcelable, ParcelWrapper<BasketProduct>
{
    private BasketProduct basketProduct$$0;

    public BasketProduct$$Parcelable(BasketProduct basketProduct$$0) {
        this.basketProduct$$0 = basketProduct$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        BasketProduct$$Parcelable.write(basketProduct$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Every object is prefixed with its int key. An object the collection already knows is written
     * as that key alone, with no fields.
     */
    public static void write(BasketProduct basketProduct$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0) {
        int i$$0 = identityCollection$$0.getKey(basketProduct$$1);
        if (i$$0 != -1) {
            parcel$$1 .writeInt(i$$0);
        } else {
            // put registers the product and returns the key that read will use to recognise later
            // references to it.
            i$$0 = identityCollection$$0.put(basketProduct$$1);
            parcel$$1 .writeInt(i$$0);
            parcel$$1 .writeLong(basketProduct$$1.basketProductId);
            parcel$$1 .writeDouble(basketProduct$$1.baseCost);
            parcel$$1 .writeInt(basketProduct$$1.quantity);
            parcel$$1 .writeLong(basketProduct$$1.productId);
            parcel$$1 .writeString(basketProduct$$1.specialInstructions);
            parcel$$1 .writeString(basketProduct$$1.recipientName);
            // A null list is written as -1 so that read restores null rather than an empty list,
            // which is written as 0.
            if (basketProduct$$1.choices == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(basketProduct$$1.choices.size());
                // Each choice is written inline through the shared collection; a choice already
                // written earlier in this parcel appears only as its key.
                for (com.seltatix.NomNomCoreSDK.Models.BasketChoice basketChoice$$0: basketProduct$$1.choices) {
                    com.seltatix.NomNomCoreSDK.Models.BasketChoice$$Parcelable.write(basketChoice$$0, parcel$$1 , flags, identityCollection$$0);
                }
            }
            parcel$$1 .writeDouble(basketProduct$$1.totalCost);
            // name is private in the model, so it is read through its getter here and restored
            // through setName.
            parcel$$1 .writeString(basketProduct$$1.getName());
        }
    }

    @Override
    public BasketProduct getParcel() {
        return basketProduct$$0;
    }

    public static final Creator<BasketProduct$$Parcelable> CREATOR = new Creator<BasketProduct$$Parcelable>() {
        @Override
        public BasketProduct$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new BasketProduct$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public BasketProduct$$Parcelable[] newArray(int size) {
            return new BasketProduct$$Parcelable[size];
        }
    };

    /**
     * A known key returns the product already rebuilt, because write emitted no fields for a
     * repeat; an unknown key means the fields follow in write order.
     */
    public static BasketProduct read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
        int i$$1 = parcel$$3.readInt();
        if (identityCollection$$1.containsKey(i$$1)) {
            // A reserved key belongs to a product still being filled further up the call chain, so
            // resolving it would loop; the read stops with an exception.
            if (identityCollection$$1.isReserved(i$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (BasketProduct) identityCollection$$1.get(i$$1);
        } else {
            BasketProduct basketProduct$$1 = new BasketProduct();
            // The new product is registered under a reserved slot before its fields and nested
            // choices are read.
            int i$$2 = identityCollection$$1.reserve();
            identityCollection$$1.put(i$$2, basketProduct$$1);
            basketProduct$$1.basketProductId = parcel$$3.readLong();
            basketProduct$$1.baseCost = parcel$$3.readDouble();
            basketProduct$$1.quantity = parcel$$3.readInt();
            basketProduct$$1.productId = parcel$$3.readLong();
            basketProduct$$1.specialInstructions = parcel$$3.readString();
            basketProduct$$1.recipientName = parcel$$3.readString();
            // The count chooses the shape of the list: -1 leaves choices null, 0 gives an empty
            // list, and 3 reads three choices through the shared collection.
            int i$$3 = parcel$$3.readInt();
            ArrayList<BasketChoice> choices$$0 = null;
            if (i$$3 >= 0) {
                choices$$0 = new ArrayList<com.seltatix.NomNomCoreSDK.Models.BasketChoice>(i$$3);
                for (int i$$4 = 0; i$$4 < i$$3; i$$4++) {
                    choices$$0.add(com.seltatix.NomNomCoreSDK.Models.BasketChoice$$Parcelable.read(parcel$$3, identityCollection$$1));
                }
            }
            basketProduct$$1.choices = choices$$0;
            basketProduct$$1.totalCost = parcel$$3.readDouble();
            basketProduct$$1.setName(parcel$$3.readString());
            // Storing the product under its parcel key happens only after every field is read, so
            // later references to that key return the finished object.
            identityCollection$$1.put(i$$1, basketProduct$$1);
            return basketProduct$$1;
        }
    }
}
