/*
 * Wraps a Disclaimer for an Android Parcel. After the identity key, it writes code, text, the
 * images map and name. Unlike wrappers that use setters, read collects every field first and only
 * then calls the four-argument constructor. The map is encoded as a count followed by key/value
 * string pairs, with -1 standing for null.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

public class Disclaimer$$Parcelable
    implements Parcelable, ParcelWrapper<com.seltatix.NomNomCoreSDK.Models.Disclaimer>
{

    /**
     * The wrapped disclaimer, returned by getParcel and serialized by writeToParcel.
     */
    private com.seltatix.NomNomCoreSDK.Models.Disclaimer disclaimer$$0;
    /**
     * Decodes one disclaimer record with a new identity map and wraps it.
     */
    public final static Creator<Disclaimer$$Parcelable> CREATOR = new Creator<Disclaimer$$Parcelable>() {


        public Disclaimer$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new Disclaimer$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        public Disclaimer$$Parcelable[] newArray(int size) {
            return new Disclaimer$$Parcelable[size] ;
        }

    }
    ;

    public Disclaimer$$Parcelable(com.seltatix.NomNomCoreSDK.Models.Disclaimer disclaimer$$2) {
        disclaimer$$0 = disclaimer$$2;
    }

    public com.seltatix.NomNomCoreSDK.Models.Disclaimer getParcel() {
        return disclaimer$$0;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$8, int flags) {
        write(disclaimer$$0, parcel$$8, flags, new IdentityCollection());
    }

    public static void write(com.seltatix.NomNomCoreSDK.Models.Disclaimer disclaimer$$1, Parcel parcel$$9, int flags, IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1 .getKey(disclaimer$$1);
        if (identity$$1 != -1) {
            parcel$$9 .writeInt(identity$$1);
        } else {
            parcel$$9 .writeInt(identityMap$$1 .put(disclaimer$$1));
            parcel$$9 .writeString(disclaimer$$1 .getCode());
            parcel$$9 .writeString(disclaimer$$1 .getDisclaimer());
            // A null map is marked by a count of -1. Otherwise the entry count is followed by one
            // key string and one value string per entry, in the map's iteration order. Example: a
            // one-entry map is written as 1, then the key, then the value.
            if (disclaimer$$1 .getImages() == null) {
                parcel$$9 .writeInt(-1);
            } else {
                parcel$$9 .writeInt(disclaimer$$1 .getImages().size());
                for (java.util.Map.Entry map$$4$$1 : disclaimer$$1 .getImages().entrySet()) {
                    parcel$$9 .writeString(((String) map$$4$$1 .getKey()));
                    parcel$$9 .writeString(((String) map$$4$$1 .getValue()));
                }
            }
            // name comes after the map's pairs, so read takes it last.
            parcel$$9 .writeString(disclaimer$$1 .getName());
        }
    }

    public static com.seltatix.NomNomCoreSDK.Models.Disclaimer read(Parcel parcel$$10, IdentityCollection identityMap$$2) {
        com.seltatix.NomNomCoreSDK.Models.Disclaimer disclaimer$$3;
        int identity$$2 = parcel$$10 .readInt();
        if (identityMap$$2 .containsKey(identity$$2)) {
            if (identityMap$$2 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            disclaimer$$3 = (com.seltatix.NomNomCoreSDK.Models.Disclaimer) identityMap$$2 .get(identity$$2);
        } else {
            // Nothing is registered under the reserved key until the constructor has run, so every
            // field has to be read before the object exists.
            int key$$3 = identityMap$$2 .reserve();
            String code$$0 = parcel$$10 .readString();
            String disclaimer$$4 = parcel$$10 .readString();
            java.util.HashMap map$$4;
            int count$$0 = parcel$$10 .readInt();
            // Any negative count decodes as a null map; a count of zero gives an empty map.
            if (count$$0 < 0) {
                map$$4 = null;
            } else {
                // MapsUtil.initialHashMapCapacity sizes the HashMap from the entry count before
                // the pairs are added.
                map$$4 = new java.util.HashMap(MapsUtil.initialHashMapCapacity(count$$0));
                for (int i$$1 = 0; (i$$1 <count$$0) ; i$$1 ++) {
                    // Java evaluates arguments left to right, so the key is read before the value,
                    // matching the pair order that write used.
                    map$$4 .put(parcel$$10 .readString(), parcel$$10 .readString());
                }
            }
            // The constructor copies the decoded map into a fresh HashMap and turns null into an
            // empty map, so a Disclaimer written with null images comes back with an empty map.
            disclaimer$$3 = new com.seltatix.NomNomCoreSDK.Models.Disclaimer(code$$0, disclaimer$$4, map$$4, parcel$$10 .readString());
            identityMap$$2 .put(key$$3, disclaimer$$3);
            // Registers the object under the stream's key so later key-only records resolve to it.
            identityMap$$2 .put(identity$$2, disclaimer$$3);
        }
        return disclaimer$$3;
    }

}
