/*
 * Flattens a StoreValueCard into an Android Parcel and rebuilds it, wrapping the card so it can
 * travel as a Parcelable. writeToParcel and CREATOR each start a fresh IdentityCollection. They
 * then call the static write or read, which pass that same collection down into
 * AutoReload$$Parcelable and CreditCard$$Parcelable. As a result, objects reached twice in one
 * pass are written once and come back as one instance. The static write and read must visit the
 * fields in the same order and with matching types, because the parcel holds no field names.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StoreValueCard$$Parcelable
    implements Parcelable, ParcelWrapper<StoreValueCard>
{

    private StoreValueCard storeValueCard$$0;
    /**
     * Android uses this creator to rebuild wrappers from a parcel; each call reads with a new,
     * empty identity map, so ids never carry over between parcels.
     */
    public final static Creator<StoreValueCard$$Parcelable> CREATOR = new Creator<StoreValueCard$$Parcelable>() {


        @Override
        public StoreValueCard$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new StoreValueCard$$Parcelable(StoreValueCard$$Parcelable.read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public StoreValueCard$$Parcelable[] newArray(int size) {
            return new StoreValueCard$$Parcelable[size] ;
        }

    }
    ;

    public StoreValueCard$$Parcelable(StoreValueCard storeValueCard$$2) {
        storeValueCard$$0 = storeValueCard$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(storeValueCard$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes an int id first; getKey returning -1 marks a card not seen yet in this pass, while a
     * card already in the map gets only its id, so it is written once however often it is reached.
     */
    public static void write(StoreValueCard storeValueCard$$1, Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(storeValueCard$$1);
        if (identity$$0 != -1) {
            parcel$$0 .writeInt(identity$$0);
        }
        else {
            // put assigns the id before any field is written, so a nested object that points back
            // to this card finds the id instead of writing the card again.
            identity$$0 = identityMap$$0 .put(storeValueCard$$1);
            parcel$$0 .writeInt(identity$$0);
            parcel$$0 .writeString(storeValueCard$$1.getImage());
            parcel$$0 .writeString(storeValueCard$$1.getCardPin());
            parcel$$0 .writeDouble(storeValueCard$$1.getAmount());
            parcel$$0 .writeString(storeValueCard$$1.getCardName());
            // Nested objects share the identity map and write their own id and fields at this
            // position; read must call AutoReload$$Parcelable.read at the same point in the
            // sequence.
            AutoReload$$Parcelable.write(storeValueCard$$1.getAutoReload(), parcel$$0, flags,
                identityMap$$0);
            parcel$$0 .writeLong(storeValueCard$$1.getAccountId());
            parcel$$0 .writeSerializable(storeValueCard$$1.getCreatedAt());
            // Booleans go as 1 or 0; read treats only 1 as true.
            parcel$$0 .writeInt(storeValueCard$$1.isSaveOnFile() ? 1 : 0);
            parcel$$0 .writeDouble(storeValueCard$$1.getBalance());
            parcel$$0 .writeSerializable(storeValueCard$$1.getBalanceDate());
            parcel$$0 .writeString(storeValueCard$$1.getCardId());
            parcel$$0 .writeString(storeValueCard$$1.getDesign());
            parcel$$0 .writeInt(storeValueCard$$1.isSelected() ? 1 : 0);
            parcel$$0 .writeLong(storeValueCard$$1.getDesignId());
            parcel$$0 .writeDouble(storeValueCard$$1.getTip());
            CreditCard$$Parcelable.write(storeValueCard$$1.getCreditCard(), parcel$$0, flags, identityMap$$0
            );
            parcel$$0 .writeString(storeValueCard$$1.getCardNumber());
            parcel$$0 .writeInt(storeValueCard$$1.isPreferred() ? 1 : 0);
            StoreValueCard.StoreValueCardStatus status$$0 = storeValueCard$$1.getStatus();
            // The enum goes by its constant name, e.g. Active as "Active", not its value string
            // "ACTIVE"; a null status is written as a null string.
            parcel$$0 .writeString(((status$$0 == null) ? null : status$$0 .name()));
            parcel$$0 .writeSerializable(storeValueCard$$1.getUpdatedAt());
        }
    }

    /**
     * Reads the id first; a known id returns the instance built earlier in this pass, while an id
     * whose entry is still only reserved means the card is needed while it is being built, so
     * reading stops with ParcelerRuntimeException.
     */
    public static StoreValueCard read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
        StoreValueCard storeValueCard$$3;
        int identity$$1 = parcel$$1 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (StoreValueCard) identityMap$$1 .get(identity$$1);
        }
        else {
            // A key is reserved and the empty card stored under it before any field is read, so
            // nested reads that meet this card see the reservation.
            int key$$0 = identityMap$$1 .reserve();
            storeValueCard$$3 = new StoreValueCard();
            identityMap$$1 .put(key$$0, storeValueCard$$3);
            storeValueCard$$3.setImage(parcel$$1 .readString());
            storeValueCard$$3.setCardPin(parcel$$1 .readString());
            storeValueCard$$3.setAmount(parcel$$1 .readDouble());
            storeValueCard$$3.setCardName(parcel$$1 .readString());
            storeValueCard$$3.setAutoReload(AutoReload$$Parcelable.read(parcel$$1, identityMap$$1));
            storeValueCard$$3.setAccountId(parcel$$1 .readLong());
            storeValueCard$$3.setCreatedAt((Date) parcel$$1 .readSerializable());
            storeValueCard$$3.setSaveOnFile(parcel$$1 .readInt() == 1);
            storeValueCard$$3.setBalance(parcel$$1 .readDouble());
            storeValueCard$$3.setBalanceDate((Date) parcel$$1 .readSerializable());
            storeValueCard$$3.setCardId(parcel$$1 .readString());
            storeValueCard$$3.setDesign(parcel$$1 .readString());
            storeValueCard$$3.setSelected(parcel$$1 .readInt() == 1);
            storeValueCard$$3.setDesignId(parcel$$1 .readLong());
            storeValueCard$$3.setTip(parcel$$1 .readDouble());
            storeValueCard$$3.setCreditCard(CreditCard$$Parcelable.read(parcel$$1, identityMap$$1));
            storeValueCard$$3.setCardNumber(parcel$$1 .readString());
            storeValueCard$$3.setPreferred(parcel$$1 .readInt() == 1);
            StoreValueCard.StoreValueCardStatus status$$1;
            String s = parcel$$1 .readString();
            // Enum.valueOf needs the exact constant name written above, not the value string; a
            // name matching no constant throws IllegalArgumentException, and a null string gives a
            // null status.
            status$$1 = ((s == null) ? null : Enum.valueOf(StoreValueCard.StoreValueCardStatus.class, s));
            storeValueCard$$3.setStatus(status$$1);
            storeValueCard$$3.setUpdatedAt((Date) parcel$$1 .readSerializable());
            // Registering under the parcel id lets later references with this id in the same pass
            // return this same object.
            identityMap$$1 .put(identity$$1, storeValueCard$$3);
            return storeValueCard$$3;
        }
    }

    @Override
    public StoreValueCard getParcel() {
        return storeValueCard$$0;
    }
}
