/*
 * Wraps a RichMessage so Android can pass it through a Parcel, writing and reading its fields in
 * one fixed order. The static write and read walk the message and hand its calls-to-action and
 * hero content to those types' own write and read, passing one IdentityCollection through. With
 * that shared map, an object met twice in the same parcel is written once and afterwards referred
 * to by its id. Any change to the field order in write must be mirrored in read, or every later
 * field is read from the wrong bytes.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

public class RichMessage$$Parcelable
    implements Parcelable, ParcelWrapper
{

    /**
     * The wrapped message, handed back unchanged by getParcel.
     */
    private com.seltatix.NomNomCoreSDK.Models.RichMessage richMessage;

    /**
     * Android calls this to rebuild the wrapper; each call reads with a new identity map, so
     * instances are never shared between separate parcels.
     */
    public static final Parcelable.Creator<RichMessage$$Parcelable> CREATOR = new Parcelable.Creator<RichMessage$$Parcelable>()
    {


        @Override
        public RichMessage$$Parcelable createFromParcel(Parcel parcel$$1)
        {
            return new RichMessage$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public RichMessage$$Parcelable[] newArray(int size)
        {
            return new RichMessage$$Parcelable[size] ;
        }

    }
    ;

    public RichMessage$$Parcelable(com.seltatix.NomNomCoreSDK.Models.RichMessage richMessage$$2)
    {
        richMessage = richMessage$$2;
    }

    @Override
    public com.seltatix.NomNomCoreSDK.Models.RichMessage getParcel()
    {
        return richMessage;
    }

    @Override
    public int describeContents()
    {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags)
    {
        // A fresh IdentityCollection per top-level write lets ids start over for each parcel,
        // matching the fresh map that createFromParcel reads with.
        write(richMessage, parcel$$0, flags, new IdentityCollection());
    }

    public static com.seltatix.NomNomCoreSDK.Models.RichMessage read(Parcel parcel$$2, IdentityCollection identityMap$$0)
    {
        // The first int is the object's identity id; if the map already holds that id, the object
        // was written earlier in this parcel and only its reference was stored.
        int nextId$$0 = parcel$$2.readInt();

        if (identityMap$$0.containsKey(nextId$$0))
        {
            // A reserved id belongs to an object whose fields are still being read, so meeting it
            // again means a loop that cannot be resolved here.
            if (identityMap$$0.isReserved(nextId$$0))
            {
                throw  new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (com.seltatix.NomNomCoreSDK.Models.RichMessage) identityMap$$0.get(nextId$$0);
        }

        // The empty instance is registered under a reserved id before any field is read, so nested
        // reads that meet it again are caught by the checks above instead of recursing.
        int reservedId$$0 = identityMap$$0.reserve();
        com.seltatix.NomNomCoreSDK.Models.RichMessage richMessage$$3 = new com.seltatix.NomNomCoreSDK.Models.RichMessage();
        identityMap$$0.put(reservedId$$0, richMessage$$3);
        // Booleans travel as ints: 1 gives true and any other value gives false.
        richMessage$$3.dismissable = parcel$$2.readInt() == 1;
        richMessage$$3.messageId = parcel$$2.readString();
        richMessage$$3.title = parcel$$2.readString();
        richMessage$$3.body = parcel$$2.readString();
        richMessage$$3.readAt = (java.util.Date) parcel$$2.readSerializable();
        // Each list is preceded by its size, with -1 standing for a null list: -1 gives null, 0 an
        // empty list, and 2 reads exactly two entries.
        int nextId$$1 = parcel$$2.readInt();
        ArrayList<RichMessageCta> list$$0;

        if (nextId$$1 < 0)
        {
            list$$0 = null;
        }
        else
        {
            list$$0 = new ArrayList<RichMessageCta>(nextId$$1);
            for (int i$$3 = 0; i$$3 < nextId$$1; i$$3++)
            {
                // Each call-to-action is read with the same identity map, so one written twice in
                // this parcel comes back as a single shared instance.
                list$$0.add(RichMessageCta$$Parcelable.read(parcel$$2, identityMap$$0));
            }
        }

        richMessage$$3.ctas = list$$0;
        int nextId$$2 = parcel$$2.readInt();
        ArrayList<String> list$$1;

        if (nextId$$2 < 0)
        {
            list$$1 = null;
        }
        else
        {
            list$$1 = new ArrayList<String>(nextId$$2);
            for (int i$$4 = 0; i$$4 < nextId$$2; i$$4++)
            {
                list$$1.add(parcel$$2.readString());
            }
        }

        richMessage$$3.tags = list$$1;
        richMessage$$3.launchTime = (java.util.Date) parcel$$2.readSerializable();
        richMessage$$3.createdAt = (java.util.Date) parcel$$2.readSerializable();
        // Hero content is read at the same point where write placed it, between createdAt and
        // deletedAt.
        richMessage$$3.heroContent = RichMessageHeroContent$$Parcelable.read(parcel$$2, identityMap$$0);
        richMessage$$3.deletedAt = (java.util.Date) parcel$$2.readSerializable();
        richMessage$$3.takeDownTime = (java.util.Date) parcel$$2.readSerializable();
        richMessage$$3.subtitle = parcel$$2.readString();
        richMessage$$3.rank = parcel$$2.readInt();
        // Storing the finished object under the id from the parcel lets later references to that
        // id resolve to this instance.
        identityMap$$0.put(nextId$$0, richMessage$$3);
        return  richMessage$$3;
    }

    public static void write(com.seltatix.NomNomCoreSDK.Models.RichMessage richMessage$$4, Parcel parcel$$3, int flags$$0, IdentityCollection identityMap$$1)
    {
        // getKey gives -1 for an object not yet written into this parcel; any other value is the
        // id it was given earlier.
        int identity$$0 = identityMap$$1.getKey(richMessage$$4);

        if (identity$$0 != -1)
        {
            // For a repeated object only its id is written, and read returns the instance it has
            // already built.
            parcel$$3.writeInt(identity$$0);
        }
        else
        {
            // put assigns a new id, which is written first so read can key the object by it.
            parcel$$3.writeInt(identityMap$$1.put(richMessage$$4));
            parcel$$3.writeInt(richMessage$$4.dismissable ? 1 : 0);
            parcel$$3.writeString(richMessage$$4.messageId);
            parcel$$3.writeString(richMessage$$4.title);
            parcel$$3.writeString(richMessage$$4.body);
            parcel$$3.writeSerializable(richMessage$$4.readAt);

            // -1 marks a null list, kept distinct from 0 for an empty one.
            if (richMessage$$4.ctas == null)
            {
                parcel$$3.writeInt(-1);
            }
            else
            {
                parcel$$3.writeInt(richMessage$$4.ctas.size());
                Iterator iterator$$0 = richMessage$$4.ctas.iterator();
                while (iterator$$0.hasNext())
                {
                    RichMessageCta richMessageCta$$1 = (RichMessageCta) iterator$$0.next();
                    RichMessageCta$$Parcelable.write(richMessageCta$$1, parcel$$3, flags$$0, identityMap$$1);
                }
            }

            if (richMessage$$4.tags == null)
            {
                parcel$$3.writeInt(-1);
            }
            else
            {
                parcel$$3.writeInt(richMessage$$4.tags.size());
                Iterator iterator$$1 = richMessage$$4.tags.iterator();
                while (iterator$$1.hasNext())
                {
                    String string$$0 = (String) iterator$$1.next();
                    parcel$$3.writeString(string$$0);
                }
            }

            parcel$$3.writeSerializable(richMessage$$4.launchTime);
            parcel$$3.writeSerializable(richMessage$$4.createdAt);
            RichMessageHeroContent$$Parcelable.write(richMessage$$4.heroContent, parcel$$3, flags$$0, identityMap$$1);
            parcel$$3.writeSerializable(richMessage$$4.deletedAt);
            parcel$$3.writeSerializable(richMessage$$4.takeDownTime);
            parcel$$3.writeString(richMessage$$4.subtitle);
            parcel$$3.writeInt(richMessage$$4.rank);
        }
    }
}
