/*
 * Holds one card's data: identifiers, number, PIN, balance and balance date, status, name and
 * design, timestamps, plus amount, tip, selection, a linked CreditCard and an AutoReload. Fields
 * start with defaults (empty strings, status Unknown, accountId -1). So a card built with the
 * no-argument constructor, as StoreValueCard$$Parcelable.read does, has values before any setter
 * runs. Helper methods derive display text from cardNumber and tell whether the card is tied to an
 * account. equals and hashCode use only the account id, card id, number, name and PIN.
 */
package com.seltatix.NomNomCoreSDK.Models;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class StoreValueCard {
    /**
     * Marker for accountId meaning no account; isSavedBillingAccount compares against it.
     */
    private static final int StoreValueNoAccount = -1;
    private String cardId = "";
    private String cardNumber = "";
    /**
     * Defaults to Unknown, but setStatus and the parcel reader can still set it to null.
     */
    private StoreValueCardStatus status = StoreValueCardStatus.Unknown;
    private double balance = 0;
    private String cardPin;

    private Date balanceDate;
    private String cardName = "";
    private long designId;
    private String image = "";
    private long accountId = StoreValueNoAccount;
    private boolean preferred;

    private Date createdAt;

    private Date updatedAt;

    /**
     * Copies every field by assignment, so the new card shares the same Date, CreditCard and
     * AutoReload objects with otherCard, and a change made inside one of them shows through both
     * cards; a null otherCard throws NullPointerException.
     */
    public StoreValueCard(StoreValueCard otherCard) {
        this.accountId = otherCard.accountId;
        this.cardId = otherCard.cardId;
        this.cardNumber = otherCard.cardNumber;
        this.status = otherCard.status;
        this.balance = otherCard.balance;
        this.balanceDate = otherCard.balanceDate;
        this.cardName = otherCard.cardName;
        this.designId = otherCard.designId;
        this.image = otherCard.image;
        this.preferred = otherCard.preferred;
        this.createdAt = otherCard.createdAt;
        this.updatedAt = otherCard.updatedAt;
        this.cardPin = otherCard.cardPin;
        this.saveOnFile = otherCard.saveOnFile;
        this.creditCard = otherCard.creditCard;
        this.amount = otherCard.amount;
        this.tip = otherCard.tip;
        this.isSelected = otherCard.isSelected;
        this.autoReload = otherCard.autoReload;
        this.design = otherCard.design;
    }

    /**
     * StoreValueCard$$Parcelable.read creates an empty card with this constructor and fills it
     * through setters.
     */
    public StoreValueCard() {
    }

    public boolean isSaveOnFile() {
        return saveOnFile;
    }

    public void setSaveOnFile(boolean saveOnFile) {
        this.saveOnFile = saveOnFile;
    }

    /**
     * saveOnFile and the fields below default to false, 0 or null, unlike the empty-string
     * defaults above, and are copied and parceled like the rest.
     */
    private boolean saveOnFile;
    private CreditCard creditCard;
    private double amount;
    private double tip;
    private boolean isSelected = false;
    private AutoReload autoReload;
    private String design;

    /**
     * Two cards are equal when accountId, cardId, cardNumber, cardName and cardPin all match, with
     * two nulls counting as equal; balance, status, dates and every other field are not compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true; // Same object reference

        if (obj == null || getClass() != obj.getClass()) return false; // Different classes or null

        StoreValueCard against = (StoreValueCard) obj;

        // Compare fields
        if (accountId != against.accountId) return false;

        // Handle null fields for objects
        if (cardId != null ? !cardId.equals(against.cardId) : against.cardId != null) return false;
        if (cardNumber != null ? !cardNumber.equals(against.cardNumber) : against.cardNumber != null)
            return false;
        if (cardName != null ? !cardName.equals(against.cardName) : against.cardName != null)
            return false;
        if (cardPin != null ? !cardPin.equals(against.cardPin) : against.cardPin != null)
            return false;

        return true;
    }

    /**
     * Folds the same five fields that equals compares, so equal cards give equal hashes; null
     * strings count as 0 and the long accountId is cut to its low 32 bits. For example, with all
     * four strings null and accountId 5, result stays 0 through each 31 step and ends as 5.
     */
    @Override
    public int hashCode() {
        int result = cardId != null ? cardId.hashCode() : 0;
        result = 31 * result + (cardNumber != null ? cardNumber.hashCode() : 0);
        result = 31 * result + (cardName != null ? cardName.hashCode() : 0);
        result = 31 * result + (cardPin != null ? cardPin.hashCode() : 0);
        result = 31 * result + (int) accountId;
        return result;
    }

    /**
     * Returns the last four characters only when cardNumber is longer than four; e.g. "123456"
     * gives "3456", while a null or exactly four-character number gives an empty string.
     */
    public String lastFourDigits() {
        if ((cardNumber != null) && (cardNumber.length() > 4)) {
            return cardNumber.substring(cardNumber.length() - 4, cardNumber.length());
        } else {
            return "";
        }
    }

    /**
     * Same rule with three: "98765" gives "765", while "987" or null gives an empty string.
     */
    public String lastThreeDigits() {
        if ((cardNumber != null) && (cardNumber.length() > 3)) {
            return cardNumber.substring(cardNumber.length() - 3, cardNumber.length());
        } else {
            return "";
        }
    }

    /**
     * For example, cardName "Gift", preferred, number "12345" gives "Gift (preferred) - 345"; a
     * null cardName appears as "null" through string concatenation.
     */
    public String nameAndLastThreeDigits() {
        if (isPreferred())
            return cardName + " (preferred) - " + lastThreeDigits();
        return cardName + " - " + lastThreeDigits();
    }

    /**
     * Built on lastThreeDigits, so the result ends in three characters, or in nothing after the
     * last space when the number has three or fewer.
     */
    public String maskedCardNumber() {
        return "XXXX XXXX XXXX " + lastThreeDigits();
    }

    public boolean isPreferred() {
        return preferred;
    }

    public void setPreferred(boolean preferred) {
        this.preferred = preferred;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    /**
     * True when accountId differs from -1; a card left at its default answers false.
     */
    public boolean isSavedBillingAccount() {
        return accountId != StoreValueNoAccount;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public StoreValueCardStatus getStatus() {
        return status;
    }

    public void setStatus(StoreValueCardStatus status) {
        this.status = status;
    }

    public String getCardPin() {
        return cardPin;
    }

    public void setCardPin(String cardPin) {
        this.cardPin = cardPin;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public long getDesignId() {
        return designId;
    }

    public void setDesignId(long designId) {
        this.designId = designId;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public Date getBalanceDate() {
        return balanceDate;
    }

    public void setBalanceDate(Date balanceDate) {
        this.balanceDate = balanceDate;
    }

    public CreditCard getCreditCard() {
        return creditCard;
    }

    public void setCreditCard(CreditCard creditCard) {
        this.creditCard = creditCard;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getTip() {
        return tip;
    }

    public void setTip(double tip) {
        this.tip = tip;
    }


    public AutoReload getAutoReload() {
        return autoReload;
    }

    public void setAutoReload(AutoReload autoReload) {
        this.autoReload = autoReload;
    }

    public String getDesign() {
        return design;
    }

    public void setDesign(String design) {
        this.design = design;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }


    /**
     * Each constant carries the string that fromString compares; the parcel code stores name()
     * instead, and the two forms differ for every constant except Unknown.
     */
    public enum StoreValueCardStatus {
        Exists("EXISTS"),
        Active("ACTIVE"),
        Disabled("DISABLED"),
        Exchanged("EXCHANGED"),
        Unknown("Unknown");

        public String value;

        StoreValueCardStatus(String value) {
            this.value = value;
        }

        /**
         * Matches s against each value ignoring case, in declaration order; e.g. "active" returns
         * Active. Null or a string with no match returns Unknown rather than throwing.
         */
        static public StoreValueCardStatus fromString(String s) {
            if (s != null) {
                StoreValueCardStatus[] tries = StoreValueCardStatus.values();
                for (StoreValueCardStatus which : tries) {
                    if ((s).equalsIgnoreCase(which.value)) {
                        return which;
                    }
                }
            }
            return Unknown;
        }
    }
}
