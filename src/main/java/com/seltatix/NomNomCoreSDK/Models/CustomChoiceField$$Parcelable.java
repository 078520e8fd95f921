/*
 * Carries a CustomChoiceField through an Android Parcel as an identity int followed by its value
 * string and fieldId long. Parceler's IdentityCollection makes a field instance that appears more
 * than once in one parcel be written in full once and read back as a single shared object.
 * writeToParcel and the CREATOR each open a fresh collection, while the static read and write
 * accept an enclosing one.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

public class CustomChoiceField$$Parcelable
    implements Parcelable, ParcelWrapper
{

    public CustomChoiceField$$Parcelable(CustomChoiceField customchoicefield)
    {
        customChoiceField$$0 = customchoicefield;
    }

    public int describeContents()
    {
        return 0;
    }

    public CustomChoiceField getParcel()
    {
        return customChoiceField$$0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(customChoiceField$$0, parcel, flags, new IdentityCollection());
    }

    private CustomChoiceField customChoiceField$$0;
    public static final android.os.Parcelable.Creator<CustomChoiceField$$Parcelable> CREATOR = new android.os.Parcelable.Creator<CustomChoiceField$$Parcelable>() {

        public CustomChoiceField$$Parcelable createFromParcel(Parcel parcel)
        {
            return new CustomChoiceField$$Parcelable(CustomChoiceField$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public CustomChoiceField$$Parcelable[] newArray(int size)
        {
            return new CustomChoiceField$$Parcelable[size];
        }

    };

    public static CustomChoiceField read(Parcel parcel, IdentityCollection identitycollection)
    {
        int identity = parcel.readInt();
        // A known key returns the earlier instance; a key the collection reports as reserved stops
        // the read with an exception.
        if(identitycollection.containsKey(identity))
        {
            if(identitycollection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (CustomChoiceField)identitycollection.get(identity);
        } else
        {
            // The blank instance is registered under a reserved key before its fields are read,
            // then under the stream identity once complete.
            int reservedKey = identitycollection.reserve();
            CustomChoiceField customchoicefield = new CustomChoiceField();
            identitycollection.put(reservedKey, customchoicefield);
            customchoicefield.value = parcel.readString();
            customchoicefield.fieldId = parcel.readLong();
            identitycollection.put(identity, customchoicefield);
            return customchoicefield;
        }
    }

    public static void write(CustomChoiceField customchoicefield, Parcel parcel, int flags, IdentityCollection identitycollection)
    {
        int identity = identitycollection.getKey(customchoicefield);
        // Any key other than -1 means this instance was already written through this collection,
        // so only the back-reference goes out.
        if(identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            parcel.writeInt(identitycollection.put(customchoicefield));
            parcel.writeString(customchoicefield.value);
            parcel.writeLong(customchoicefield.fieldId);
        }
    }
}
