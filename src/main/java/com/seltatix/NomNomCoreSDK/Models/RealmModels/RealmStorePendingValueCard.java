/*
 * Stores a stored-value card as a Realm object and converts it to and from StoreValueCard. The
 * StoreValueCard constructor copies each value in, and storeValueCard builds a new StoreValueCard
 * from the getters. The public getters and setters wrap the realmGet$ and realmSet$ accessors,
 * which are the only code that touches the fields. The generated Parcelable wrapper reads and
 * writes through those same public methods. Status is kept as a String and the balance date as a
 * millisecond count.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmStorePendingValueCardRealmProxyInterface;

import java.util.Date;

import org.parceler.Parcel;

/**
 * In BEAN mode Parceler goes through getters and setters rather than fields. This is why the
 * wrapper calls pairs such as getBalanceTimeStamp and setBalanceTimeStamp, or getImage and
 * setImage.
 */
@Parcel(value = Parcel.Serialization.BEAN, analyze = {RealmStorePendingValueCard.class})
public class RealmStorePendingValueCard extends RealmObject implements com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmStorePendingValueCardRealmProxyInterface {
    private String cardId;

    private String cardNumber;
    private String cardName;
    private String status;
    private double balance;
    // Holds Date.getTime milliseconds, which storeValueCard turns back into a Date. A balance date
    // of 1500 ms is stored as 1500 and rebuilt as new Date(1500).
    private long balanceTimestamp;
    private String cardPin;
    private long designId;
    private boolean preferred;
    // The public pair getImage and setImage reads and writes this field.
    private String imageURL;

    private Date createdAt;
    private Date updatedAt;

    // Four strings start as empty and the balance as 0.0, so a new plain instance returns ""
    // rather than null for them. cardPin and both dates start null, designId starts at 0, and
    // preferred starts false.
    public RealmStorePendingValueCard() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$cardId("");
        realmSet$cardNumber("");
        realmSet$cardName("");
        realmSet$status("");
        realmSet$balance(0.0);
        realmSet$imageURL("");
    }

    // The defaults are written first and then overwritten, so a null value from card replaces its
    // empty default with null. A null card, a null status or a null balance date throws
    // NullPointerException.
    public RealmStorePendingValueCard(StoreValueCard card) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$cardId("");
        realmSet$cardNumber("");
        realmSet$cardName("");
        realmSet$status("");
        realmSet$balance(0.0);
        realmSet$imageURL("");
        realmSet$cardId(card.getCardId());
        realmSet$cardNumber(card.getCardNumber());
        realmSet$cardName(card.getCardName());
        // Only the status enum's value string is stored, and storeValueCard maps it back with
        // StoreValueCardStatus.fromString.
        realmSet$status(card.getStatus().value);
        realmSet$balance(card.getBalance());
        realmSet$balanceTimestamp(card.getBalanceDate().getTime());
        realmSet$designId(card.getDesignId());
        realmSet$imageURL(card.getImage());
        realmSet$preferred(card.isPreferred());
        realmSet$createdAt(card.getCreatedAt());
        realmSet$updatedAt(card.getUpdatedAt());
        realmSet$cardPin(card.getCardPin());
    }

    // Builds a new StoreValueCard on each call. The balance date is rebuilt from the stored
    // millisecond count, so a card converted in and back out keeps the same instant.
    public StoreValueCard storeValueCard() {
        StoreValueCard card = new StoreValueCard();
        card.setCardId(getCardId());
        card.setCardNumber(getCardNumber());
        card.setCardName(getCardName());
        card.setStatus(StoreValueCard.StoreValueCardStatus.fromString(getStatus()));
        card.setBalance(getBalance());
        card.setBalanceDate(new Date(getBalanceTimeStamp()));
        card.setDesignId(getDesignId());
        card.setImage(getImage());
        card.setPreferred(isPreferred());
        card.setCreatedAt(getCreatedAt());
        card.setUpdatedAt(getUpdatedAt());
        card.setCardPin(getCardPin());
        return card;
    }

    public double getBalance() {
        return realmGet$balance();
    }

    public void setBalance(double balance) {
        realmSet$balance(balance);
    }

    // The method name uses TimeStamp while the accessor uses Timestamp. The Parcelable wrapper
    // calls this pair by the method name.
    public long getBalanceTimeStamp() {
        return realmGet$balanceTimestamp();
    }

    public void setBalanceTimeStamp(long balanceTimeStamp) {
        realmSet$balanceTimestamp(balanceTimeStamp);
    }

    public String getCardId() {
        return realmGet$cardId();
    }

    public void setCardId(String cardId) {
        realmSet$cardId(cardId);
    }

    public String getCardName() {
        return realmGet$cardName();
    }

    public void setCardName(String cardName) {
        realmSet$cardName(cardName);
    }

    public String getCardNumber() {
        return realmGet$cardNumber();
    }

    public void setCardNumber(String cardNumber) {
        realmSet$cardNumber(cardNumber);
    }

    public String getCardPin() {
        return realmGet$cardPin();
    }

    public void setCardPin(String cardPin) {
        realmSet$cardPin(cardPin);
    }

    public Date getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(Date createdAt) {
        realmSet$createdAt(createdAt);
    }

    public long getDesignId() {
        return realmGet$designId();
    }

    public void setDesignId(long designId) {
        realmSet$designId(designId);
    }

    public String getImage() {
        return realmGet$imageURL();
    }

    public void setImage(String image) {
        realmSet$imageURL(image);
    }

    public boolean isPreferred() {
        return realmGet$preferred();
    }

    public void setPreferred(boolean preferred) {
        realmSet$preferred(preferred);
    }

    public String getStatus() {
        return realmGet$status();
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    public Date getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public void setUpdatedAt(Date updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    @Override
    public double realmGet$balance() {
        return balance;
    }

    @Override
    public long realmGet$balanceTimestamp() {
        return balanceTimestamp;
    }

    @Override
    public String realmGet$cardId() {
        return cardId;
    }

    @Override
    public String realmGet$cardName() {
        return cardName;
    }

    @Override
    public String realmGet$cardNumber() {
        return cardNumber;
    }

    @Override
    public String realmGet$cardPin() {
        return cardPin;
    }

    @Override
    public Date realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public long realmGet$designId() {
        return designId;
    }

    @Override
    public String realmGet$imageURL() {
        return imageURL;
    }

    @Override
    public boolean realmGet$preferred() {
        return preferred;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public Date realmGet$updatedAt() {
        return updatedAt;
    }

    // Every write to a field, from the setters and from both constructors, passes through one of
    // these realmSet$ methods. On a plain instance each one just assigns its field.
    public void realmSet$balance(double balance) {
        this.balance = balance;
    }

    public void realmSet$balanceTimestamp(long balanceTimestamp) {
        this.balanceTimestamp = balanceTimestamp;
    }

    public void realmSet$cardId(String cardId) {
        this.cardId = cardId;
    }

    public void realmSet$cardName(String cardName) {
        this.cardName = cardName;
    }

    public void realmSet$cardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void realmSet$cardPin(String cardPin) {
        this.cardPin = cardPin;
    }

    public void realmSet$createdAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void realmSet$designId(long designId) {
        this.designId = designId;
    }

    public void realmSet$imageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void realmSet$preferred(boolean preferred) {
        this.preferred = preferred;
    }

    public void realmSet$status(String status) {
        this.status = status;
    }

    public void realmSet$updatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }
}
