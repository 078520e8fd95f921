/*
 * Holds one payment card's number, type and suffix, expiry, billing address, amount and tip, plus
 * flags for saving, default and selection, and is carried through Android parcels via Parceler's
 * @Parcel. Card type is inferred from the number by prefix-and-length regular expressions, either
 * directly through the static getCardType or by updateCardType, which reads the stored number and
 * overwrites the stored type. Equality rests on suffix, type and expiration only, and a card
 * counts as saved whenever its accountId differs from the no-account value of 0.
 */
package com.seltatix.NomNomCoreSDK.Models;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.parceler.Parcel;

@Parcel
public class CreditCard {

    // Amex Pattern	: 3[47][0-9]{1,13}
    private static Pattern mPatternVisa = Pattern.compile("^4[0-9]{2,12}(?:[0-9]{3})?$");
    /**
     * The Visa pattern above takes a 4 followed by 2 to 12 digits and optionally 3 more, so 3 to
     * 13 or 6 to 16 characters in total; Mastercard needs 51 to 55 then 1 to 14 digits; Amex needs
     * 34 or 37 then 1 to 13 digits.
     */
    private static Pattern mPatternMasterCard = Pattern.compile("^5[1-5][0-9]{1,14}$");
    private static Pattern mPatternAmex = Pattern.compile("^3[47][0-9]{1,13}$");

    /**
     * accountId value meaning the card has no stored account; new cards start with it and
     * isSavedCard compares against it.
     */
    private static int CreditCardNoAccount = 0;
    public static int EDIT_DISABLED = 1;    // CreditCard editing not allowed

    /**
     * Tries Visa, then Mastercard, then Amex, and returns the first match or an empty string. For
     * example, a 4 followed by fifteen digits is Visa, because the 2-to-12 group plus the optional
     * 3 covers fifteen, while 34 followed by thirteen digits is Amex. The anchors mean any space
     * or dash in the number makes every pattern fail.
     */
    public static String getCardType(String cardNumber){
        Matcher matcher;
        matcher = mPatternVisa.matcher(cardNumber);
        if (matcher.find()) return "Visa";
        matcher = mPatternMasterCard.matcher(cardNumber);
        if (matcher.find()) return "Mastercard";
        matcher = mPatternAmex.matcher(cardNumber);
        if (matcher.find()) return "Amex";
        return "";
    }

    /**
     * Two cards are equal when suffix, type and expiration match, so cards with different numbers,
     * CVVs or accounts can still compare equal; each comparison starts from the other card's
     * getter.
     */
    @Override
    public boolean equals(Object other){

        boolean result = false;

        if ((other == null)) {
            result = false;
        } else if (other == this) {
            result = true;
        } else if (!(other instanceof CreditCard)) {
            result = false;
        } else {

            CreditCard otherCard = (CreditCard)other;

            result = otherCard.getCardSuffix().equals(this.getCardSuffix()) &&
                    otherCard.getCardType().equals(this.getCardType()) &&
                    otherCard.getExpiration().equals(this.getExpiration());
        }

        return result;

    }

    /**
     * String fields start as empty strings, so a card from the no-arg constructor has no null text
     * until a setter stores one.
     */
    private String cardNumber = "";
    private String cardSuffix = "";
    private String cardType = "";
    private int expiryyear=0;
    private int expirymonth = 0;
    private String expiration = "";
    private String cvv = "";
    private String zip = "";
    private long accountId = CreditCardNoAccount;
    private String description = "";
    private boolean saveOnFile = false;
    private double amount = 0;
    private double tip = 0;
    private String firstName = "";
    private String lastName = "";
    private String address1 = "";
    private String address2 = "";
    private String city = "";
    private String state = "";
    private boolean isDefault;
    private boolean isSelected = false;

    /**
     * Runs String.format first, so description holds the rendered text, not the pattern.
     */
    public void setDescription(String format, Object...args) {
        setDescription(String.format(format,args));
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCardType() {
        return cardType;
    }

    public long getAccountId() {
        return accountId;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public double getAmount() {
        return amount;
    }

    public String getCardSuffix() {
        return cardSuffix;
    }

    public String getCardnumber() {
        return cardNumber;
    }

    public String getCity() {
        return city;
    }

    public String getCvv() {
        return cvv;
    }

    public String getDescription() {
        return description;
    }

    public String getExpiration() {
        return expiration;
    }

    public int getExpirymonth() {
        return expirymonth;
    }

    public int getExpiryyear() {
        return expiryyear;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public boolean getSaveOnFile() {
        return saveOnFile;
    }

    public String getState() {
        return state;
    }

    public double getTip() {
        return tip;
    }

    public String getZip() {
        return zip;
    }

    public boolean isDefault() {
        return isDefault;
    }

    /**
     * True for any accountId other than 0, including negative ids.
     */
    public boolean isSavedCard() {
        return accountId != CreditCardNoAccount;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCardSuffix(String cardSuffix) {
        this.cardSuffix = cardSuffix;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCardnumber(String cardnumber) {
        this.cardNumber = cardnumber;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public void setExpirymonth(int expirymonth) {
        this.expirymonth = expirymonth;
    }

    public void setExpiryyear(int expiryyear) {
        this.expiryyear = expiryyear;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setSaveOnFile(boolean saveOnFile) {
        this.saveOnFile = saveOnFile;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTip(double tip) {
        this.tip = tip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    /**
     * Recomputes the type from the stored number; an empty or unrecognised number sets the type to
     * an empty string.
     */
    public void updateCardType() {
        setCardType(getCardType(getCardnumber()));
    }

}
