/*
 * Moves a CreditCard through an Android Parcel using its getters and setters, with Parceler's
 * IdentityCollection so that each card instance is written in full once and referred to by key
 * after that. writeToParcel and the CREATOR each use a fresh collection, while the static read and
 * write can take a shared one from an enclosing wrapper. The stream is a fixed sequence: identity,
 * thirteen mixed fields from zip to first name, three boolean flags as ints, then expiry year,
 * tip, expiration, state and card number. read must mirror write exactly, since nothing in the
 * stream names the fields.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

public class CreditCard$$Parcelable
    implements Parcelable, ParcelWrapper
{

    public CreditCard$$Parcelable(CreditCard creditcard)
    {
        creditCard$$0 = creditcard;
    }

    public int describeContents()
    {
        return 0;
    }

    public CreditCard getParcel()
    {
        return creditCard$$0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(creditCard$$0, parcel, flags, new IdentityCollection());
    }

    private CreditCard creditCard$$0;
    public static final android.os.Parcelable.Creator<CreditCard$$Parcelable> CREATOR = new android.os.Parcelable.Creator<CreditCard$$Parcelable>() {

        public CreditCard$$Parcelable createFromParcel(Parcel parcel)
        {
            return new CreditCard$$Parcelable(CreditCard$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public CreditCard$$Parcelable[] newArray(int size)
        {
            return new CreditCard$$Parcelable[size];
        }

    };

    /**
     * A known identity returns the card already rebuilt in this parcel; an identity the collection
     * reports as reserved stops the read with an exception.
     */
    public static CreditCard read(Parcel parcel, IdentityCollection identitycollection)
    {
        int identity = parcel.readInt();
        if(identitycollection.containsKey(identity))
        {
            if(identitycollection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (CreditCard)identitycollection.get(identity);
        }
        // Reached only for a new identity: a blank card is registered under a reserved key, then
        // filled field by field in write's order.
        int reservedKey = identitycollection.reserve();
        CreditCard creditcard = new CreditCard();
        identitycollection.put(reservedKey, creditcard);
        creditcard.setZip(parcel.readString());
        creditcard.setLastName(parcel.readString());
        creditcard.setCvv(parcel.readString());
        creditcard.setAmount(parcel.readDouble());
        creditcard.setExpirymonth(parcel.readInt());
        creditcard.setAddress2(parcel.readString());
        creditcard.setCity(parcel.readString());
        creditcard.setAddress1(parcel.readString());
        creditcard.setCardType(parcel.readString());
        creditcard.setDescription(parcel.readString());
        creditcard.setCardSuffix(parcel.readString());
        creditcard.setAccountId(parcel.readLong());
        creditcard.setFirstName(parcel.readString());
        boolean saveOnFile;
        boolean isDefault;
        boolean isSelected;
        String expiration;
        int expiryYear;
        double tip;
        String state;
        String cardNumber;
        // Each flag is an int where only 1 means true, matching write's 1/0 encoding of
        // saveOnFile, isDefault and isSelected.
        if(parcel.readInt() == 1)
            saveOnFile = true;
        else
            saveOnFile = false;
        creditcard.setSaveOnFile(saveOnFile);
        if(parcel.readInt() == 1)
            isDefault = true;
        else
            isDefault = false;
        creditcard.setDefault(isDefault);
        if(parcel.readInt() == 1)
            isSelected = true;
        else
            isSelected = false;
        creditcard.setSelected(isSelected);
        // The last five values are read into locals in stream order (expiry year, tip, expiration,
        // state, card number) and only then applied through the setters; the setter order does not
        // matter, the read order does.
        expiryYear = parcel.readInt();
        tip = parcel.readDouble();
        expiration = parcel.readString();
        state = parcel.readString();
        cardNumber = parcel.readString();
        creditcard.setExpiryyear(expiryYear);
        creditcard.setTip(tip);
        creditcard.setExpiration(expiration);
        creditcard.setState(state);
        creditcard.setCardnumber(cardNumber);
        // The finished card is stored under the identity read from the stream, so later references
        // to that key resolve to this object.
        identitycollection.put(identity, creditcard);
        return creditcard;
    }

    public static void write(CreditCard creditcard, Parcel parcel, int flags, IdentityCollection identitycollection)
    {
        // -1 from getKey means this card has not been written through this collection; any other
        // value is written alone as a back-reference.
        int identity = identitycollection.getKey(creditcard);
        if(identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            int saveOnFile;
            int isDefault;
            int isSelected;
            // put assigns the card its identity, which is written first so read can register or
            // resolve it before any field.
            parcel.writeInt(identitycollection.put(creditcard));
            parcel.writeString(creditcard.getZip());
            parcel.writeString(creditcard.getLastName());
            parcel.writeString(creditcard.getCvv());
            parcel.writeDouble(creditcard.getAmount());
            parcel.writeInt(creditcard.getExpirymonth());
            parcel.writeString(creditcard.getAddress2());
            parcel.writeString(creditcard.getCity());
            parcel.writeString(creditcard.getAddress1());
            parcel.writeString(creditcard.getCardType());
            parcel.writeString(creditcard.getDescription());
            parcel.writeString(creditcard.getCardSuffix());
            parcel.writeLong(creditcard.getAccountId());
            parcel.writeString(creditcard.getFirstName());
            if(creditcard.getSaveOnFile())
                saveOnFile = 1;
            else
                saveOnFile = 0;
            parcel.writeInt(saveOnFile);
            if(creditcard.isDefault())
                isDefault = 1;
            else
                isDefault = 0;
            parcel.writeInt(isDefault);
            if(creditcard.isSelected())
                isSelected = 1;
            else
                isSelected = 0;
            parcel.writeInt(isSelected);
            // These five trail the flags in the same order that read pulls them into locals.
            parcel.writeInt(creditcard.getExpiryyear());
            parcel.writeDouble(creditcard.getTip());
            parcel.writeString(creditcard.getExpiration());
            parcel.writeString(creditcard.getState());
            parcel.writeString(creditcard.getCardnumber());
        }
    }
}
