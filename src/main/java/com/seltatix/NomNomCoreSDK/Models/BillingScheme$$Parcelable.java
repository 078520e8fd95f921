/*
 * Parcels a BillingScheme for Android, writing its scalar fields, two flags and its array of
 * BillingAccount instances, with each account handed to BillingAccount$$Parcelable's static read
 * and write. The same IdentityCollection is passed down to the accounts, so one account object
 * appearing twice in the array is written in full once and afterwards only as its key, and is read
 * back as one shared object. writeToParcel and the CREATOR start a fresh collection per top-level
 * parcel. read and write must keep the same field order: identity, id, name, address-verification
 * flag, save-on-file flag, account count, accounts, type.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

public class BillingScheme$$Parcelable
    implements Parcelable, ParcelWrapper
{

    public BillingScheme$$Parcelable(BillingScheme billingscheme)
    {
        billingScheme$$0 = billingscheme;
    }

    public int describeContents()
    {
        return 0;
    }

    public BillingScheme getParcel()
    {
        return billingScheme$$0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(billingScheme$$0, parcel, flags, new IdentityCollection());
    }

    private BillingScheme billingScheme$$0;
    public static final android.os.Parcelable.Creator<BillingScheme$$Parcelable> CREATOR = new android.os.Parcelable.Creator<BillingScheme$$Parcelable>() {

        public BillingScheme$$Parcelable createFromParcel(Parcel parcel)
        {
            return new BillingScheme$$Parcelable(BillingScheme$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public BillingScheme$$Parcelable[] newArray(int size)
        {
            return new BillingScheme$$Parcelable[size];
        }

    };

    /**
     * Returns the scheme already rebuilt for a known identity, or throws when the collection
     * reports that identity as still reserved.
     */
    public static BillingScheme read(Parcel parcel, IdentityCollection identitycollection)
    {
        int identity = parcel.readInt();
        if(identitycollection.containsKey(identity))
        {
            if(identitycollection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (BillingScheme)identitycollection.get(identity);
        } else
        {
            int reservedKey = identitycollection.reserve();
            BillingScheme billingscheme = new BillingScheme();
            identitycollection.put(reservedKey, billingscheme);
            billingscheme.billingSchemeId = parcel.readLong();
            billingscheme.name = parcel.readString();
            boolean fullAddressVerification;
            boolean saveOnFile;
            BillingAccount accounts[];
            int k;
            // Booleans travel as ints; only 1 becomes true, so any other value, not just 0, reads
            // as false.
            if(parcel.readInt() == 1)
                fullAddressVerification = true;
            else
                fullAddressVerification = false;
            billingscheme.supportsfulladdressverification = fullAddressVerification;
            if(parcel.readInt() == 1)
                saveOnFile = true;
            else
                saveOnFile = false;
            billingscheme.supportsSaveOnFile = saveOnFile;
            int count = parcel.readInt();
            // a negative count marks a null array
            if(count < 0)
                accounts = null;
            else
            {
                accounts = new BillingAccount[count];
                k = 0;
                while(k < count)
                {
                    // Accounts are read with the scheme's own identity collection, so a key that
                    // points to an account read earlier in this parcel yields that same instance.
                    accounts[k] = BillingAccount$$Parcelable.read(parcel, identitycollection);
                    k++;
                }
            }
            billingscheme.accounts = accounts;
            billingscheme.type = parcel.readString();
            identitycollection.put(identity, billingscheme);
            return billingscheme;
        }
    }

    public static void write(BillingScheme billingscheme, Parcel parcel, int flags, IdentityCollection identitycollection)
    {
        // An identity other than -1 means this scheme was already written through this collection,
        // so only its key goes out.
        int identity = identitycollection.getKey(billingscheme);
        if(identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            int fullAddressVerification;
            int saveOnFile;
            int accountCount;
            BillingAccount accounts[];
            BillingAccount billingaccount;
            BillingAccount accountsToWrite[];
            int index;
            parcel.writeInt(identitycollection.put(billingscheme));
            parcel.writeLong(billingscheme.billingSchemeId);
            parcel.writeString(billingscheme.name);
            if(billingscheme.supportsfulladdressverification)
                fullAddressVerification = 1;
            else
                fullAddressVerification = 0;
            parcel.writeInt(fullAddressVerification);
            if(billingscheme.supportsSaveOnFile)
                saveOnFile = 1;
            else
                saveOnFile = 0;
            parcel.writeInt(saveOnFile);
            accounts = billingscheme.accounts;
            if(accounts == null)
            {
                // -1 marks a null array; an empty array writes 0 and reads back as a zero-length
                // array, not null.
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(accounts.length);
                accountsToWrite = billingscheme.accounts;
                accountCount = accountsToWrite.length;
                index = 0;
                for(; index < accountCount; index++)
                {
                    billingaccount = accountsToWrite[index];
                    // Each element goes through the account writer with the shared collection,
                    // which writes a full record for the first occurrence of an instance and only
                    // its key for repeats.
                    BillingAccount$$Parcelable.write(billingaccount, parcel, flags, identitycollection);
                }

            }
            // type is written last, after the variable-length account block, which is why read
            // takes it only after the loop.
            parcel.writeString(billingscheme.type);
        }
    }
}
