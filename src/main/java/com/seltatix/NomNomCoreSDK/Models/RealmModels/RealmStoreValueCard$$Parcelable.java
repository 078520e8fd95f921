/*
 * Moves a RealmStoreValueCard across an Android Parcel and back. writeToParcel and
 * CREATOR.createFromParcel each start a fresh IdentityCollection and hand it to the static write
 * or read. Those pass the same collection down to RealmAutoReload$$Parcelable for the nested
 * auto-reload. Each object is tagged with an int identity the first time it is written, so an
 * object met again is stored as just that int. read must consume the fields in exactly the order
 * write emits them, or every later value is misread.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

public class RealmStoreValueCard$$Parcelable implements Parcelable, ParcelWrapper<com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCard> {

    /**
     * The wrapped card, set by the constructor and returned unchanged by getParcel.
     */
    private com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCard realmStoreValueCard;

    public RealmStoreValueCard$$Parcelable(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCard wrapped) {
        realmStoreValueCard = wrapped;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(realmStoreValueCard, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes the card's identity int and, only the first time this card is seen in identityMap,
     * its fields in a fixed order; the auto-reload goes through the same map so an object shared
     * by several cards is written once.
     */
    public static void write(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCard card, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(card);
        if (identity != -1) {
            // Already written: only its identity is stored.
            parcel.writeInt(identity);
        } else {
            // put registers the card and returns its new identity, which read later uses as the
            // key for the rebuilt object.
            parcel.writeInt(identityMap.put(card));
            parcel.writeString(card.getCardPin());
            parcel.writeString(card.getCardName());
            // The nested write sits between cardName and balanceTimeStamp, and read calls
            // RealmAutoReload$$Parcelable.read at the same point, so moving either call shifts
            // every field after it.
            com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmAutoReload$$Parcelable.write(card.getAutoReload(), parcel, flags, identityMap);
            parcel.writeLong(card.getBalanceTimeStamp());
            // Dates travel as Serializable and are cast back to java.util.Date in read.
            parcel.writeSerializable(card.getCreatedAt());
            parcel.writeLong(card.getAccountId());
            parcel.writeDouble(card.getBalance());
            parcel.writeString(card.getCardId());
            parcel.writeString(card.getImage());
            parcel.writeString(card.getDesign());
            parcel.writeLong(card.getDesignId());
            parcel.writeString(card.getCardNumber());
            // preferred goes as an int: true writes 1 and false writes 0.
            parcel.writeInt(card.isPreferred() ? 1 : 0);
            parcel.writeString(card.getStatus());
            parcel.writeSerializable(card.getUpdatedAt());
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so no content flags are reported.
        return 0;
    }

    @Override
    public com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCard getParcel() {
        return realmStoreValueCard;
    }

    public static final Parcelable.Creator<com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCard$$Parcelable> CREATOR = new Parcelable.Creator<com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCard$$Parcelable>() {


        @Override
        public com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCard$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // Each top-level unparcel gets its own identity map, matching the fresh one
            // writeToParcel uses.
            return new com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCard$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCard$$Parcelable[] newArray(int size) {
            // Required by Parcelable.Creator for typed arrays; the slots start null.
            return new com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCard$$Parcelable[size];
        }
    };

    /**
     * Reads the identity int; if it names a card already rebuilt from this parcel, returns that
     * same object, otherwise builds a new card from the field sequence write produced.
     */
    public static com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCard read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved identity belongs to an object still being built, so it is not handed out
            // and ParcelerRuntimeException is thrown instead.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCard) identityMap.get(identity);
        }
        // Register the new instance first so nested references back to it resolve.
        int reservation = identityMap.reserve();
        com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCard card;
        // The no-argument constructor presets the strings to empty and balance to zero; the reads
        // below overwrite every field.
        card = new com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCard();
        identityMap.put(reservation, card);
        card.setCardPin(parcel.readString());
        card.setCardName(parcel.readString());
        card.setAutoReload(RealmAutoReload$$Parcelable.read(parcel, identityMap));
        card.setBalanceTimeStamp(parcel.readLong());
        card.setCreatedAt((java.util.Date)parcel.readSerializable());
        card.setAccountId(parcel.readLong());
        card.setBalance(parcel.readDouble());
        card.setCardId(parcel.readString());
        card.setImage(parcel.readString());
        card.setDesign(parcel.readString());
        card.setDesignId(parcel.readLong());
        card.setCardNumber(parcel.readString());
        // Only exactly 1 reads as true, so the 1 or 0 from write returns the original flag.
        card.setPreferred(parcel.readInt() == 1);
        card.setStatus(parcel.readString());
        card.setUpdatedAt((java.util.Date)parcel.readSerializable());
        com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCard result;
        result = card;
        // Stores the finished card under the stream's identity so later references to it resolve
        // to this object.
        identityMap.put(identity, result);
        return result;
    }

}
