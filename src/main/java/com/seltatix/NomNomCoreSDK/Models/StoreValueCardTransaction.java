/*
 * Holds one card activity record: date, description, event name, amount, balance, an event type
 * and the StoreValueCard it refers to, each with a getter and setter.
 * StoreValueCardTransaction$$Parcelable fills an empty instance through these setters.
 * StoreValueCardEvent maps text to a type, falling back to Unknown.
 */
package com.seltatix.NomNomCoreSDK.Models;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class StoreValueCardTransaction {
    private Date date;
    private String description;
    private String eventName;
    private double amount;
    private double balance;
    private StoreValueCardEvent eventType;
    private StoreValueCard card;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public StoreValueCardEvent getEventType() {
        return eventType;
    }

    public void setEventType(StoreValueCardEvent eventType) {
        this.eventType = eventType;
    }

    public StoreValueCard getCard() {
        return card;
    }

    public void setCard(StoreValueCard card) {
        this.card = card;
    }

    /**
     * Each constant keeps the text that fromString matches; the parcel wrapper stores name()
     * instead.
     */
    public enum StoreValueCardEvent {
        Reloaded("reloaded"),
        Added("card_added"),
        Transferred("transferred"),
        Redeeemed("redemption"),
        Unknown("unknown");

        public String val;
        StoreValueCardEvent(String value) {
            val = value;
        }

        /**
         * Compares s with each val ignoring case: "Redemption" returns Redeeemed, and null or text
         * matching no val returns Unknown.
         */
        static public StoreValueCardEvent fromString (String s){
            if (s != null) {
                StoreValueCardEvent [] tries = StoreValueCardEvent.values();
                for (StoreValueCardEvent which : tries) {
                    if ((s).equalsIgnoreCase( which.val)){
                        return  which;
                    }
                }
            }
            return Unknown;
        }
    }

}
