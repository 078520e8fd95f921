/*
 * Lets a RichMessageCta travel through an Android Parcel as an identity id followed by five
 * strings in a fixed order. RichMessage's wrapper also calls read and write for each entry of a
 * call-to-action list, passing in its own IdentityCollection. As a result, a call-to-action
 * repeated within one parcel is written once and then referred to by id. read must take the
 * strings in exactly the order write puts them out.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

public class RichMessageCta$$Parcelable
    implements Parcelable, ParcelWrapper
{

    private com.seltatix.NomNomCoreSDK.Models.RichMessageCta richMessageCta;

    /**
     * Rebuilds a standalone wrapper, reading with a new identity map, so nothing is shared with
     * other parcels.
     */
    public static final Parcelable.Creator<RichMessageCta$$Parcelable> CREATOR = new Parcelable.Creator<RichMessageCta$$Parcelable>()
    {


        @Override
        public RichMessageCta$$Parcelable createFromParcel(Parcel parcel$$1)
        {
            return new RichMessageCta$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public RichMessageCta$$Parcelable[] newArray(int size)
        {
            return new RichMessageCta$$Parcelable[size] ;
        }

    }
    ;

    public RichMessageCta$$Parcelable(com.seltatix.NomNomCoreSDK.Models.RichMessageCta richMessageCta$$2)
    {
        richMessageCta = richMessageCta$$2;
    }

    @Override
    public com.seltatix.NomNomCoreSDK.Models.RichMessageCta getParcel()
    {
        return richMessageCta;
    }

    @Override
    public int describeContents()
    {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags)
    {
        write(richMessageCta, parcel$$0, flags, new IdentityCollection());
    }

    public static com.seltatix.NomNomCoreSDK.Models.RichMessageCta read(Parcel parcel$$2, IdentityCollection identityMap$$0)
    {
        // An id already in the map means this call-to-action was written earlier in the same
        // parcel and only its reference follows.
        int nextId$$0 = parcel$$2.readInt();

        if (identityMap$$0.containsKey(nextId$$0))
        {
            // A reserved id points to an object still being read, so the loop cannot be resolved
            // and reading stops.
            if (identityMap$$0.isReserved(nextId$$0))
            {
                throw  new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (com.seltatix.NomNomCoreSDK.Models.RichMessageCta) identityMap$$0.get(nextId$$0);
        }

        // Registering the empty instance under a reserved id before reading fields lets nested
        // reads detect a loop.
        int reservedId$$0 = identityMap$$0.reserve();
        com.seltatix.NomNomCoreSDK.Models.RichMessageCta richMessageCta$$3 = new com.seltatix.NomNomCoreSDK.Models.RichMessageCta();
        identityMap$$0.put(reservedId$$0, richMessageCta$$3);
        richMessageCta$$3.userSurveyId = parcel$$2.readString();
        richMessageCta$$3.ctaType = parcel$$2.readString();
        richMessageCta$$3.link = parcel$$2.readString();
        richMessageCta$$3.label = parcel$$2.readString();
        richMessageCta$$3.type = parcel$$2.readString();
        // The finished object is stored under the id from the parcel so later references to it
        // return this instance.
        identityMap$$0.put(nextId$$0, richMessageCta$$3);
        return  richMessageCta$$3;
    }

    public static void write(com.seltatix.NomNomCoreSDK.Models.RichMessageCta richMessageCta$$4, Parcel parcel$$3, int flags$$0, IdentityCollection identityMap$$1)
    {
        // -1 means the call-to-action has not yet been written into this parcel.
        int identity$$0 = identityMap$$1.getKey(richMessageCta$$4);

        if (identity$$0 != -1)
        {
            parcel$$3.writeInt(identity$$0);
        }
        else
        {
            // The id returned by put is written first; read keys the object by it.
            parcel$$3.writeInt(identityMap$$1.put(richMessageCta$$4));
            parcel$$3.writeString(richMessageCta$$4.userSurveyId);
            parcel$$3.writeString(richMessageCta$$4.ctaType);
            parcel$$3.writeString(richMessageCta$$4.link);
            parcel$$3.writeString(richMessageCta$$4.label);
            parcel$$3.writeString(richMessageCta$$4.type);
        }
    }
}
