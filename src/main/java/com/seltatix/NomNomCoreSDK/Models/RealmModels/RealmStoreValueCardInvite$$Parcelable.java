/*
 * Moves a RealmStoreValueCardInvite across an Android Parcel and back. writeToParcel and
 * CREATOR.createFromParcel each start a new IdentityCollection and pass it to the static write or
 * read. Those share it with RealmStorePendingValueCard$$Parcelable for the gift card. Each object
 * gets an int identity on its first write, and a repeat appears in the stream as only that int.
 * read must take the fields in the same order write puts them.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

public class RealmStoreValueCardInvite$$Parcelable implements Parcelable, ParcelWrapper<com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardInvite> {

    private com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardInvite realmStoreValueCardInvite;

    public RealmStoreValueCardInvite$$Parcelable(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardInvite wrapped) {
        realmStoreValueCardInvite = wrapped;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(realmStoreValueCardInvite, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes the invite's identity int and, on first sight only, amount, type, gift card, id, date
     * and status in that order.
     */
    public static void write(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardInvite invite, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(invite);
        if (identity != -1) {
            // Already written: only its identity is stored.
            parcel.writeInt(identity);
        } else {
            // put registers the invite and returns the identity read will use as its key.
            parcel.writeInt(identityMap.put(invite));
            parcel.writeDouble(invite.getAmount());
            parcel.writeString(invite.getInvitationType());
            // The gift card is written mid-stream through the same identity map, and read expects
            // it right after invitationType.
            com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStorePendingValueCard$$Parcelable.write(invite.getGiftCard(), parcel, flags, identityMap);
            parcel.writeLong(invite.getInvitationId());
            // The date is stored as Serializable and cast back to java.util.Date on read.
            parcel.writeSerializable(invite.getInvitationDate());
            parcel.writeString(invite.getStatus());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardInvite getParcel() {
        return realmStoreValueCardInvite;
    }

    public static final Parcelable.Creator<com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardInvite$$Parcelable> CREATOR = new Parcelable.Creator<com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardInvite$$Parcelable>() {


        @Override
        public com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardInvite$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // A fresh identity map for each top-level unparcel, mirroring writeToParcel.
            return new com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardInvite$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardInvite$$Parcelable[] newArray(int size) {
            return new com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardInvite$$Parcelable[size];
        }
    };

    /**
     * Returns the already rebuilt invite for a known identity, or builds a new one from the stream
     * in write's field order.
     */
    public static com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardInvite read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // An identity that is still reserved marks an object under construction, so it is not
            // handed out and ParcelerRuntimeException is thrown instead.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardInvite) identityMap.get(identity);
        }
        // Register the new instance first so nested references back to it resolve.
        int reservation = identityMap.reserve();
        com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardInvite invite;
        // Starts from the no-argument constructor, so every field holds its Java default until the
        // reads below set it.
        invite = new com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardInvite();
        identityMap.put(reservation, invite);
        invite.setAmount(parcel.readDouble());
        invite.setInvitationType(parcel.readString());
        // Reads the nested gift card with the same identity map, so a card already seen in this
        // parcel comes back as the same instance.
        invite.setGiftCard(RealmStorePendingValueCard$$Parcelable.read(parcel, identityMap));
        invite.setInvitationId(parcel.readLong());
        invite.setInvitationDate((java.util.Date)parcel.readSerializable());
        invite.setStatus(parcel.readString());
        com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardInvite result;
        result = invite;
        // Records the finished invite under the stream's identity so later references to it
        // resolve.
        identityMap.put(identity, result);
        return result;
    }

}
