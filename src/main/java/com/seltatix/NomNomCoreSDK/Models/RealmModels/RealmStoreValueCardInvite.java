/*
 * Holds a gift-card invitation as a Realm object and converts it to and from StoreValueCardInvite
 * by copying each plain field directly. The gift card is converted on both paths. On the way in it
 * becomes a RealmStorePendingValueCard, and on the way out it goes through that object's
 * storeValueCard().
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.StoreValueCardInvite;

import io.realm.RealmObject;

import java.util.Date;

import org.parceler.Parcel;

@Parcel

public class RealmStoreValueCardInvite extends RealmObject {
    private long invitationId;
    private String invitationType;
    private Date invitationDate;
    private String status;
    private double amount;
    private RealmStorePendingValueCard giftCard;

    /**
     * Copies the five plain fields and sets giftCard to the result of the stored gift card's
     * storeValueCard().
     */
    public StoreValueCardInvite toStoreValueCardInvite() {
        StoreValueCardInvite storeValueCardInvite = new StoreValueCardInvite();
        storeValueCardInvite.invitationId = getInvitationId();
        storeValueCardInvite.invitationType = getInvitationType();
        storeValueCardInvite.invitationDate = getInvitationDate();
        storeValueCardInvite.status = getStatus();
        storeValueCardInvite.amount = getAmount();
        storeValueCardInvite.giftCard = getGiftCard().storeValueCard();
        return storeValueCardInvite;
    }

    /**
     * Copies the plain fields, then wraps the source's giftCard in a new
     * RealmStorePendingValueCard.
     */
    public RealmStoreValueCardInvite(StoreValueCardInvite storeValueCardInvite) {
        setInvitationId(storeValueCardInvite.invitationId);
        setInvitationType(storeValueCardInvite.invitationType);
        setInvitationDate(storeValueCardInvite.invitationDate);
        setStatus(storeValueCardInvite.status);
        setAmount(storeValueCardInvite.amount);
        RealmStorePendingValueCard realmStoreValueCard = new RealmStorePendingValueCard(storeValueCardInvite.giftCard);
        setGiftCard(realmStoreValueCard);
    }

    /**
     * Leaves every field at its Java default; RealmStoreValueCardInvite$$Parcelable.read starts
     * from this constructor.
     */
    public RealmStoreValueCardInvite() {
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public RealmStorePendingValueCard getGiftCard() {
        return giftCard;
    }

    public void setGiftCard(RealmStorePendingValueCard giftCard) {
        this.giftCard = giftCard;
    }

    public Date getInvitationDate() {
        return invitationDate;
    }

    public void setInvitationDate(Date invitationDate) {
        this.invitationDate = invitationDate;
    }

    public long getInvitationId() {
        return invitationId;
    }

    public void setInvitationId(long invitationId) {
        this.invitationId = invitationId;
    }

    public String getInvitationType() {
        return invitationType;
    }

    public void setInvitationType(String invitationType) {
        this.invitationType = invitationType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
