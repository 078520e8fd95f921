/*
 * Holds one entry of a loyalty activity history. It can be built three ways: empty, for the parcel
 * wrapper to fill through setters; from a stored-value card transaction; or from a store check-in.
 * The two converting constructors fill the same display fields (date, title, type, value, amount
 * and description) with fixed defaults where the source has none. Both leave the redemption and
 * tip details null. getTimeAgo turns the stored date into a relative phrase.
 */
package com.seltatix.NomNomCoreSDK.Models;

import java.util.Date;

import org.parceler.Parcel;

import org.ocpsoft.prettytime.PrettyTime;

@Parcel
public class LoyaltyTransaction {

    private LoyaltyRedemption loyaltyRedemption;
    private String storeNumber;
    private String eventType;
    private String eventTitle;
    private String eventValue;

    /**
     * PrettyTime formats relative to the current time, so the text changes as time passes; a date
     * three days back reads like "3 days ago".
     */
    public String getTimeAgo() {
        return new PrettyTime().format(this.date);
    }

    private String description;
    private double eventAmount;
    private boolean pendingRefresh;
    private Date date;
    private StoreValueCard card;
    private TipDetails tipDetails;

    /**
     * LoyaltyTransaction$$Parcelable needs this constructor, because it creates the instance with
     * it before calling the setters.
     */
    public LoyaltyTransaction(){

    }
    /**
     * eventType and eventValue become empty strings rather than null, pendingRefresh is false, and
     * the description puts "Card " before the card's masked number. transaction.getCard() must be
     * non-null, or the description line throws.
     */
    public LoyaltyTransaction(StoreValueCardTransaction transaction) {
        this.date = transaction.getDate();
        this.eventTitle = transaction.getEventName();
        this.eventType = "";
        this.eventValue = "";
        this.eventAmount = transaction.getAmount();
        this.description = "Card" + " " + transaction.getCard().maskedCardNumber();
        this.pendingRefresh = false;
        this.storeNumber = null;
        this.card = transaction.getCard();
    }

    /**
     * The status is matched case-sensitively: "gift" becomes "Gift", "loyalty" becomes "Checkin",
     * and anything else becomes "". A null status skips the switch and leaves eventType null. The
     * amount is 0.0, the card is null and the description is the store name.
     */
    public LoyaltyTransaction(StoreCheckIn checkIn) {
        this.date = checkIn.getCreatedAt();
        this.eventTitle = "Checked In";
        String eventType = checkIn.getStatus();
        if ((eventType != null))
            switch (eventType) {
                case "gift":
                    this.eventType = "Gift";
                    break;
                case "loyalty":
                    this.eventType = "Checkin";
                    break;
                default:
                    this.eventType = "";
                    break;
            }
        this.eventValue = "";
        this.eventAmount = 0.0;
        this.description = checkIn.getStoreName();
        this.pendingRefresh = false;
        this.storeNumber = null;
        this.card = null;
    }


    public boolean isPendingRefresh() {
        return this.pendingRefresh;
    }

    public StoreValueCard getCard() {
        return this.card;
    }

    public Date getDate() {
        return this.date;
    }

    public String getDescription() {
        return this.description;
    }

    public double getEventAmount() {
        return this.eventAmount;
    }

    public String getEventTitle() {
        return this.eventTitle;
    }

    public String getEventType() {
        return this.eventType;
    }

    public String getEventValue() {
        return this.eventValue;
    }

    public LoyaltyRedemption getLoyaltyRedemption() {
        return this.loyaltyRedemption;
    }

    public String getStoreNumber() {
        return this.storeNumber;
    }

    public TipDetails getTipDetails() {
        return this.tipDetails;
    }

    public void setCard(StoreValueCard card) {
        this.card = card;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEventAmount(double eventAmount) {
        this.eventAmount = eventAmount;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setEventValue(String eventValue) {
        this.eventValue = eventValue;
    }

    public void setLoyaltyRedemption(LoyaltyRedemption loyaltyRedemption) {
        this.loyaltyRedemption = loyaltyRedemption;
    }

    public void setPendingRefresh(boolean pendingRefresh) {
        this.pendingRefresh = pendingRefresh;
    }

    public void setStoreNumber(String storeNumber) {
        this.storeNumber = storeNumber;
    }

    public void setTipDetails(TipDetails tipDetails) {
        this.tipDetails = tipDetails;
    }
}
