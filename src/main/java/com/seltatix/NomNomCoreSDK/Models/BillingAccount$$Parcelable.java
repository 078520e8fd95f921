/*
 * Wraps a BillingAccount for an Android Parcel, using Parceler's IdentityCollection so each
 * instance is written in full once and referenced by key after that. writeToParcel and the CREATOR
 * each start a fresh collection, while the static read and write also accept a shared one from an
 * enclosing wrapper. read must consume the stream in write's exact order: identity, accountId,
 * balance, then five strings.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

public class BillingAccount$$Parcelable
    implements Parcelable, ParcelWrapper
{

    public BillingAccount$$Parcelable(BillingAccount billingaccount)
    {
        billingAccount$$0 = billingaccount;
    }

    public int describeContents()
    {
        return 0;
    }

    public BillingAccount getParcel()
    {
        return billingAccount$$0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(billingAccount$$0, parcel, flags, new IdentityCollection());
    }

    private BillingAccount billingAccount$$0;
    public static final android.os.Parcelable.Creator<BillingAccount$$Parcelable> CREATOR = new android.os.Parcelable.Creator<BillingAccount$$Parcelable>() {

        public BillingAccount$$Parcelable createFromParcel(Parcel parcel)
        {
            return new BillingAccount$$Parcelable(BillingAccount$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public BillingAccount$$Parcelable[] newArray(int size)
        {
            return new BillingAccount$$Parcelable[size];
        }

    };

    /**
     * A key already present returns the account built earlier in this parcel, so a shared account
     * comes back as one object; a key the collection reports as reserved is treated as an instance
     * loop, and the read aborts with ParcelerRuntimeException.
     */
    public static BillingAccount read(Parcel parcel, IdentityCollection identitycollection)
    {
        int identity = parcel.readInt();
        if(identitycollection.containsKey(identity))
        {
            if(identitycollection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (BillingAccount)identitycollection.get(identity);
        } else
        {
            // The blank instance is registered under a reserved key before its fields are read,
            // and under the stream identity only once all seven fields are filled.
            int reservedKey = identitycollection.reserve();
            BillingAccount billingaccount = new BillingAccount();
            identitycollection.put(reservedKey, billingaccount);
            billingaccount.accountId = parcel.readLong();
            billingaccount.balance = parcel.readDouble();
            billingaccount.accountType = parcel.readString();
            billingaccount.cardType = parcel.readString();
            billingaccount.description = parcel.readString();
            billingaccount.expiration = parcel.readString();
            billingaccount.cardSuffix = parcel.readString();
            identitycollection.put(identity, billingaccount);
            return billingaccount;
        }
    }

    public static void write(BillingAccount billingaccount, Parcel parcel, int flags, IdentityCollection identitycollection)
    {
        int identity = identitycollection.getKey(billingaccount);
        // getKey gives -1 for an account not yet written through this collection; otherwise only
        // its key is written, as a back-reference that read resolves to the earlier object.
        if(identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            // put assigns the new identity, which is written ahead of the fields so read can look
            // it up before reading anything else.
            parcel.writeInt(identitycollection.put(billingaccount));
            parcel.writeLong(billingaccount.accountId);
            parcel.writeDouble(billingaccount.balance);
            parcel.writeString(billingaccount.accountType);
            parcel.writeString(billingaccount.cardType);
            parcel.writeString(billingaccount.description);
            parcel.writeString(billingaccount.expiration);
            parcel.writeString(billingaccount.cardSuffix);
        }
    }
}
