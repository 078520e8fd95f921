/*
 * Lets a RichMessageHeroContent travel through an Android Parcel as an identity id followed by
 * four strings. RichMessage's wrapper calls read and write with its own IdentityCollection, so
 * hero content shared by several objects in one parcel is written once and then referred to by id.
 * The wrapper's own CREATOR and writeToParcel start a fresh map for a top-level object. read must
 * take altText, type, url and initialFrame in the same order write puts them out.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

public class RichMessageHeroContent$$Parcelable
    implements Parcelable, ParcelWrapper
{

    private com.seltatix.NomNomCoreSDK.Models.RichMessageHeroContent richMessageHeroContent;

    /**
     * Rebuilds a standalone wrapper, reading with a new identity map so no instance is shared
     * across parcels.
     */
    public static final Parcelable.Creator<RichMessageHeroContent$$Parcelable> CREATOR = new Parcelable.Creator<RichMessageHeroContent$$Parcelable>()
    {


        @Override
        public RichMessageHeroContent$$Parcelable createFromParcel(Parcel parcel$$1)
        {
            return new RichMessageHeroContent$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public RichMessageHeroContent$$Parcelable[] newArray(int size)
        {
            return new RichMessageHeroContent$$Parcelable[size] ;
        }

    }
    ;

    public RichMessageHeroContent$$Parcelable(com.seltatix.NomNomCoreSDK.Models.RichMessageHeroContent richMessageHeroContent$$2)
    {
        richMessageHeroContent = richMessageHeroContent$$2;
    }

    @Override
    public com.seltatix.NomNomCoreSDK.Models.RichMessageHeroContent getParcel()
    {
        return richMessageHeroContent;
    }

    @Override
    public int describeContents()
    {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags)
    {
        // A fresh map per top-level write keeps ids local to this parcel.
        write(richMessageHeroContent, parcel$$0, flags, new IdentityCollection());
    }

    public static com.seltatix.NomNomCoreSDK.Models.RichMessageHeroContent read(Parcel parcel$$2, IdentityCollection identityMap$$0)
    {
        // An id already in the map means this hero content was written earlier in the same parcel,
        // so the instance built then is returned.
        int nextId$$0 = parcel$$2.readInt();

        if (identityMap$$0.containsKey(nextId$$0))
        {
            // A reserved id belongs to an object still being filled in, so reaching it again is a
            // loop that stops deserialization.
            if (identityMap$$0.isReserved(nextId$$0))
            {
                throw  new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (com.seltatix.NomNomCoreSDK.Models.RichMessageHeroContent) identityMap$$0.get(nextId$$0);
        }

        // The empty instance is registered under a reserved id before its fields are read, so a
        // nested read that returns to it is caught.
        int reservedId$$0 = identityMap$$0.reserve();
        com.seltatix.NomNomCoreSDK.Models.RichMessageHeroContent richMessageHeroContent$$3 = new com.seltatix.NomNomCoreSDK.Models.RichMessageHeroContent();
        identityMap$$0.put(reservedId$$0, richMessageHeroContent$$3);
        richMessageHeroContent$$3.altText = parcel$$2.readString();
        richMessageHeroContent$$3.type = parcel$$2.readString();
        richMessageHeroContent$$3.url = parcel$$2.readString();
        richMessageHeroContent$$3.initialFrame = parcel$$2.readString();
        // Filing the finished object under the parcel's id lets later references to that id
        // resolve to this instance.
        identityMap$$0.put(nextId$$0, richMessageHeroContent$$3);
        return  richMessageHeroContent$$3;
    }

    public static void write(com.seltatix.NomNomCoreSDK.Models.RichMessageHeroContent richMessageHeroContent$$4, Parcel parcel$$3, int flags$$0, IdentityCollection identityMap$$1)
    {
        // -1 means this hero content has not yet been written into this parcel.
        int identity$$0 = identityMap$$1.getKey(richMessageHeroContent$$4);

        if (identity$$0 != -1)
        {
            // Only the id is written for a repeat; read then returns the instance it has already
            // built.
            parcel$$3.writeInt(identity$$0);
        }
        else
        {
            // put assigns a new id, which is written ahead of the fields so read can key the
            // object by it.
            parcel$$3.writeInt(identityMap$$1.put(richMessageHeroContent$$4));
            parcel$$3.writeString(richMessageHeroContent$$4.altText);
            parcel$$3.writeString(richMessageHeroContent$$4.type);
            parcel$$3.writeString(richMessageHeroContent$$4.url);
            parcel$$3.writeString(richMessageHeroContent$$4.initialFrame);
        }
    }
}
