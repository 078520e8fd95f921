/*
 * Moves a StoreValueCardDesign through an Android Parcel. The static write emits an id and, for an
 * instance not yet in the current identity map, its four fields. The static read rebuilds the
 * design from those values in the same order. writeToParcel and CREATOR each start a new
 * IdentityCollection, so a design repeated within one write is sent once and read back as one
 * object.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StoreValueCardDesign$$Parcelable
    implements Parcelable, ParcelWrapper<StoreValueCardDesign>
{

    private StoreValueCardDesign storeValueCardDesign$$0;
    /**
     * Each createFromParcel reads with its own identity map; newArray only allocates an empty
     * array.
     */
    public final static Creator<StoreValueCardDesign$$Parcelable> CREATOR = new Creator<StoreValueCardDesign$$Parcelable>() {


        @Override
        public StoreValueCardDesign$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new StoreValueCardDesign$$Parcelable(StoreValueCardDesign$$Parcelable.read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public StoreValueCardDesign$$Parcelable[] newArray(int size) {
            return new StoreValueCardDesign$$Parcelable[size] ;
        }

    }
    ;

    public StoreValueCardDesign$$Parcelable(StoreValueCardDesign storeValueCardDesign$$2) {
        storeValueCardDesign$$0 = storeValueCardDesign$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(storeValueCardDesign$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(StoreValueCardDesign storeValueCardDesign$$1, Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
        // -1 means the design is not in the map yet, so its fields must follow the id.
        int identity$$0 = identityMap$$0 .getKey(storeValueCardDesign$$1);
        if (identity$$0 != -1) {
            parcel$$0 .writeInt(identity$$0);
        }
        else {
            identity$$0 = identityMap$$0 .put(storeValueCardDesign$$1);
            parcel$$0 .writeInt(identity$$0);
            // Order here is cardType, name, designId, backgroundImageUrl; read must consume the
            // same sequence, a long for designId and strings for the rest.
            parcel$$0 .writeString(storeValueCardDesign$$1.getCardType());
            parcel$$0 .writeString(storeValueCardDesign$$1.getName());
            parcel$$0 .writeLong(storeValueCardDesign$$1.getDesignId());
            parcel$$0 .writeString(storeValueCardDesign$$1.getBackgroundImageUrl());
        }
    }

    public static StoreValueCardDesign read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
        StoreValueCardDesign storeValueCardDesign$$3;
        int identity$$1 = parcel$$1 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A reserved id means the design is referenced while still being read, which this
            // reader cannot resolve, so it throws.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (StoreValueCardDesign) identityMap$$1 .get(identity$$1);
        }
        else {
            // The empty design is reserved and stored before its fields are read; the final put
            // under the parcel id lets later ids in this pass resolve to it.
            int key$$0 = identityMap$$1 .reserve();
            storeValueCardDesign$$3 = new StoreValueCardDesign();
            identityMap$$1 .put(key$$0, storeValueCardDesign$$3);
            storeValueCardDesign$$3.setCardType(parcel$$1 .readString());
            storeValueCardDesign$$3.setName(parcel$$1 .readString());
            storeValueCardDesign$$3.setDesignId(parcel$$1 .readLong());
            storeValueCardDesign$$3.setBackgroundImageUrl(parcel$$1 .readString());
            identityMap$$1 .put(identity$$1, storeValueCardDesign$$3);
            return storeValueCardDesign$$3;
        }
    }

    @Override
    public StoreValueCardDesign getParcel() {
        return storeValueCardDesign$$0;
    }
}
