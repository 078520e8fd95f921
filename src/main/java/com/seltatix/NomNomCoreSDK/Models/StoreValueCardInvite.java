package com.seltatix.NomNomCoreSDK.Models;

import java.util.Date;

import org.parceler.Parcel;

/** An invitation that gives a gift card to someone, claimed with its token. */
@Parcel
public class StoreValueCardInvite {
    public long invitationId;
    public double amount;
    public String invitationType;
    public String claimToken;
    public String status;
    public StoreValueCard giftCard;
    public Date invitationDate;

    /**
     * Parceler creates it through this constructor. giftCard and invitationDate stay null until
     * set.
     */
    public StoreValueCardInvite() {
    }
}
