/*
 * Stores a loyalty redemption as a Realm object and turns it into a plain LoyaltyRedemption model.
 * Nothing in this class assigns the fields. The public getters each wrap a realmGet$ accessor, and
 * toLoyaltyRedemption reads through those getters to copy all eleven stored values. The stored
 * status string is the only value that is converted rather than passed through as is.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedemption;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmLoyaltyRedemptionRealmProxyInterface;

import java.util.Date;

public class RealmLoyaltyRedemption extends RealmObject implements com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmLoyaltyRedemptionRealmProxyInterface {
    private long id;
    private String imageUrl;
    private long redeemableId;
    private String redeemableName;
    private String status;
    private String message;
    private double redeemedValue;

    private Date createdAt;

    private Date updatedAt;

    private String trackingCode;

    private Date expiringAt;

    /**
     * When the instance is a RealmObjectProxy, its Realm object context is injected before
     * anything else happens. On a plain instance every field keeps its Java default, such as null
     * dates and 0 for id.
     */
    public RealmLoyaltyRedemption() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Copies id, trackingCode, status, imageUrl, message, redeemableId, redeemableName,
     * redeemedValue and the three dates into a new model. Id is read with realmGet$id, because the
     * class has no getId.
     */
    public LoyaltyRedemption toLoyaltyRedemption() {
        LoyaltyRedemption loyaltyRedemption = new LoyaltyRedemption();
        loyaltyRedemption.setRedemptionId(this.realmGet$id());
        loyaltyRedemption.setTrackingCode(this.getTrackingCode());
        // Status is stored as a String, so it is mapped to the LoyaltyRedemptionStatus type here.
        // What a null or unrecognised string turns into is decided by fromString.
        loyaltyRedemption.setStatus(LoyaltyRedemption.LoyaltyRedemptionStatus.fromString(this.getStatus()));
        loyaltyRedemption.setImageUrl(this.getImageUrl());
        loyaltyRedemption.setMessage(this.getMessage());
        loyaltyRedemption.setRedeemableId(this.getRedeemableId());
        loyaltyRedemption.setRedeemableName(this.getRedeemableName());
        loyaltyRedemption.setRedeemedValue(this.getRedeemedValue());
        loyaltyRedemption.setCreatedAt(this.getCreatedAt());
        loyaltyRedemption.setUpdatedAt(this.getUpdatedAt());
        loyaltyRedemption.setExpiringAt(this.getExpiringAt());
        return loyaltyRedemption;
    }

    /**
     * Each of these getters returns its realmGet$ accessor, so a subclass that overrides those
     * accessors supplies the values that toLoyaltyRedemption copies.
     */
    public double getRedeemedValue() {
        return realmGet$redeemedValue();
    }

    public String getTrackingCode() {
        return realmGet$trackingCode();
    }

    public String getRedeemableName() {
        return realmGet$redeemableName();
    }

    public String getImageUrl() {
        return realmGet$imageUrl();
    }

    public String getStatus() {
        return realmGet$status();
    }

    public String getMessage() {
        return realmGet$message();
    }

    public long getRedeemableId() {
        return realmGet$redeemableId();
    }

    public Date getCreatedAt() {
        return realmGet$createdAt();
    }

    public Date getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public Date getExpiringAt() {
        return realmGet$expiringAt();
    }

    /**
     * This accessor has no public getter counterpart, and toLoyaltyRedemption calls it directly.
     */
    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$trackingCode() {
        return trackingCode;
    }

    @Override
    public double realmGet$redeemedValue() {
        return redeemedValue;
    }

    @Override
    public long realmGet$redeemableId() {
        return redeemableId;
    }

    @Override
    public String realmGet$redeemableName() {
        return redeemableName;
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public String realmGet$message() {
        return message;
    }

    @Override
    public Date realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public Date realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public Date realmGet$expiringAt() {
        return expiringAt;
    }
}
