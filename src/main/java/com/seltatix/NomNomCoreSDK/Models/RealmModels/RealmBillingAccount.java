/*
 * Stores a saved billing account as a Realm object and converts it to and from the CreditCard
 * model. The fields are an account id, a balance, card type, holder name, suffix, expiration and
 * description. The CreditCard constructor fills accountId, card type, suffix, description and
 * expiration. toCreditCard copies those same values back out through the getBilling getters and
 * plain getters, which all read via realmGet$ accessors.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.CreditCard;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmBillingAccountRealmProxyInterface;

@SuppressWarnings({"WeakerAccess", "UnusedDeclaration"})
public class RealmBillingAccount extends RealmObject implements com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmBillingAccountRealmProxyInterface {
    // Account identifier copied from CreditCard.getAccountId and returned by getAccountId.
    private long accountId;
    private double balance;
    private String cardType;
    private String cardHolderName;
    private String cardSuffix;
    private String expiration;
    private String description;

    public RealmBillingAccount() {
        // Realm proxy subclasses set up their object context on construction.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // creditCard must be non-null. Each value is copied through either a setter or a realmSet$
    // method, and both write the same fields.
    public RealmBillingAccount(CreditCard creditCard) {
        // Realm proxy subclasses set up their object context on construction.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$accountId(creditCard.getAccountId());
        setCardType(creditCard.getCardType());
        setCardSuffix(creditCard.getCardSuffix());
        setCardType(creditCard.getCardType());
        realmSet$description(creditCard.getDescription());
        setExpiration(creditCard.getExpiration());
    }

    // Builds a separate CreditCard from this object's account id, type, suffix, description and
    // expiration, read through the accessors so a managed proxy supplies stored values.
    public CreditCard toCreditCard() {
        CreditCard creditCard = new CreditCard();
        creditCard.setAccountId(getAccountId());
        creditCard.setCardType(getBillingType());
        creditCard.setCardSuffix(getBillingSuffix());
        creditCard.setCardType(getBillingType());
        creditCard.setDescription(getDescription());
        creditCard.setExpiration(getBillingExpiration());
        return creditCard;
    }

    // Reads via realmGet$accountId so that a managed proxy can supply the stored value.
    public long getAccountId() {
        return realmGet$accountId();
    }

    public void realmSet$accountId(long accountId) {
        this.accountId = accountId;
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public String realmGet$cardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    @Override
    public String realmGet$cardHolderName() {
        return cardHolderName;
    }

    @Override
    public String realmGet$cardSuffix() {
        return cardSuffix;
    }

    public void setCardSuffix(String cardSuffix) {
        this.cardSuffix = cardSuffix;
    }

    @Override
    public String realmGet$expiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    // These getters delegate to the realmGet$ accessors.
    public String getBillingSuffix() {
        return realmGet$cardSuffix();
    }

    public String getBillingType() {
        return realmGet$cardType();
    }

    public String getBillingExpiration() {
        return realmGet$expiration();
    }

    @Override
    public long realmGet$accountId() {
        return accountId;
    }

    @Override
    public double realmGet$balance() {
        return balance;
    }

    @Override
    public String realmGet$description() {
        return description;
    }
}
