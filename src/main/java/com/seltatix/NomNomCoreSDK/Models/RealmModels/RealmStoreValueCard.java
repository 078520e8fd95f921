/*
 * Holds a stored-value card as a Realm object and converts it to and from the plain StoreValueCard
 * model. The copy constructor and storeValueCard() map the fields one to one. They turn the status
 * between a string and StoreValueCardStatus, the balance date between a Date and epoch
 * milliseconds, and the auto-reload between RealmAutoReload and AutoReload. The no-argument
 * constructor is the starting point RealmStoreValueCard$$Parcelable.read uses before filling
 * fields from a Parcel.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.AutoReload;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;

import io.realm.RealmObject;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class RealmStoreValueCard extends RealmObject {
    private String cardId;
    private String cardNumber;
    private String cardName;
    private String status;
    private double balance;
    /**
     * Balance time as epoch milliseconds, as returned by Date.getTime(); it stays 0 when the copy
     * constructor gets no balance date.
     */
    private long balanceTimestamp;
    private long designId;
    private String design;
    /**
     * Backs getImage and setImage, which use the name image for it.
     */
    private String imageURL;
    private boolean preferred;
    private long accountId;
    private String cardPin;
    private Date createdAt;
    private Date updatedAt;
    /**
     * Stays null unless setAutoReload is called; the copy constructor sets it only when the source
     * card has one.
     */
    private RealmAutoReload autoReload;

    /**
     * Builds a new StoreValueCard from the stored fields. The balance date is rebuilt from the
     * millisecond value, so a card whose timestamp is still 0 gets new Date(0). The status string
     * goes through StoreValueCardStatus.fromString.
     */
    public StoreValueCard storeValueCard() {

        StoreValueCard storeValueCard = new StoreValueCard();
        storeValueCard.setCardId(getCardId());
        storeValueCard.setCardNumber(getCardNumber());
        storeValueCard.setCardName(getCardName());
        storeValueCard.setStatus(StoreValueCard.StoreValueCardStatus.fromString(getStatus()));
        storeValueCard.setBalance(getBalance());
        storeValueCard.setBalanceDate(new Date(getBalanceTimeStamp()));
        storeValueCard.setDesignId(getDesignId());
        storeValueCard.setImage(getImage());
        storeValueCard.setPreferred(isPreferred());
        storeValueCard.setCreatedAt(getCreatedAt());
        storeValueCard.setUpdatedAt(getUpdatedAt());
        storeValueCard.setCardPin(getCardPin());
        storeValueCard.setAccountId(getAccountId());
        // The auto-reload is converted only when present; otherwise the result's auto-reload is
        // left as StoreValueCard's own constructor set it.
        RealmAutoReload realmAutoReload = getAutoReload();
        if (realmAutoReload != null) {
            AutoReload autoReload = realmAutoReload.autoReload();
            storeValueCard.setAutoReload(autoReload);
        }
        storeValueCard.setDesign(getDesign());
        return storeValueCard;
    }

    /**
     * Copies a StoreValueCard into a new Realm object. Strings start as empty strings and balance
     * as 0. Status keeps "" when the source status is null, and balanceTimestamp keeps 0 when the
     * source balance date is null. The other setters copy whatever the source holds, null
     * included.
     */
    public RealmStoreValueCard(StoreValueCard storeValueCard) {

        cardId = "";
        cardNumber = "";
        cardName = "";
        status = "";
        balance = 0;
        imageURL = "";
        setCardId(storeValueCard.getCardId());
        setCardNumber(storeValueCard.getCardNumber());
        setCardName(storeValueCard.getCardName());
        if (storeValueCard.getStatus() != null) {
            // Stores the enum's value string, which storeValueCard() turns back through
            // fromString.
            setStatus(storeValueCard.getStatus().value);
        }
        setBalance(storeValueCard.getBalance());
        if (storeValueCard.getBalanceDate() != null) {
            // Example: a balance date 1,000 ms past the epoch is stored as 1000 and comes back
            // from storeValueCard() as new Date(1000).
            setBalanceTimeStamp(storeValueCard.getBalanceDate().getTime());
        }
        setDesignId(storeValueCard.getDesignId());
        setImage(storeValueCard.getImage());
        setPreferred(storeValueCard.isPreferred());
        setCreatedAt(storeValueCard.getCreatedAt());
        setUpdatedAt(storeValueCard.getUpdatedAt());
        setCardPin(storeValueCard.getCardPin());
        setAccountId(storeValueCard.getAccountId());
        AutoReload autoReload = storeValueCard.getAutoReload();
        if (autoReload != null) {
            // Wraps the AutoReload in a new RealmAutoReload so the nested object is a Realm model
            // as well.
            RealmAutoReload realmAutoReload = new RealmAutoReload(autoReload);
            setAutoReload(realmAutoReload);
        }
        setDesign(storeValueCard.getDesign());
    }

    /**
     * Used by RealmStoreValueCard$$Parcelable.read; the strings start empty and balance 0, while
     * the dates, design, card pin and auto-reload stay null.
     */
    public RealmStoreValueCard() {
        cardId = "";
        cardNumber = "";
        cardName = "";
        status = "";
        balance = 0;
        imageURL = "";
    }

    public RealmAutoReload getAutoReload() {
        return autoReload;
    }

    public void setAutoReload(RealmAutoReload autoReload) {
        this.autoReload = autoReload;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public long getBalanceTimeStamp() {
        return balanceTimestamp;
    }

    public void setBalanceTimeStamp(long balanceTimestamp) {
        this.balanceTimestamp = balanceTimestamp;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardPin() {
        return cardPin;
    }

    public void setCardPin(String cardPin) {
        this.cardPin = cardPin;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public String getDesign() {
        return design;
    }

    public void setDesign(String design) {
        this.design = design;
    }

    public long getDesignId() {
        return designId;
    }

    public void setDesignId(long designId) {
        this.designId = designId;
    }

    /**
     * Returns the imageURL field under the accessor name image.
     */
    public String getImage() {
        return imageURL;
    }

    public void setImage(String image) {
        this.imageURL = image;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public boolean isPreferred() {
        return preferred;
    }

    public void setPreferred(boolean preferred) {
        this.preferred = preferred;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }
}
