package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedemption;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.o2_2;

import java.util.Date;

/**
 * Realm copy of a loyalty redemption; id is stored but toLoyaltyRedemption never copies it.
 */
public class RealmLoyaltyRedemption extends RealmObject implements o2_2 {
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

    public RealmLoyaltyRedemption() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Copies stored fields into a new LoyaltyRedemption; the Date objects are passed by reference,
     * so both objects share the same instances.
     */
    public LoyaltyRedemption toLoyaltyRedemption() {
        LoyaltyRedemption loyaltyRedemption = new LoyaltyRedemption();
        loyaltyRedemption.setRedemptionId(this.u1());
        loyaltyRedemption.setTrackingCode(this.getTrackingCode());
        // The stored status string is turned into the enum here; what fromString does with null or
        // an unknown value is decided by that method.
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

    public double getRedeemedValue() {
        return W2();
    }

    public String getTrackingCode() {
        return R2();
    }

    public String getRedeemableName() {
        return S2();
    }

    public String getImageUrl() {
        return b();
    }

    public String getStatus() {
        return realmGet$status();
    }

    public String getMessage() {
        return q();
    }

    public long getRedeemableId() {
        return m();
    }

    public Date getCreatedAt() {
        return realmGet$createdAt();
    }

    public Date getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public Date getExpiringAt() {
        return q2();
    }

    @Override
    public long u1() {
        return id;
    }

    @Override
    public String R2() {
        return trackingCode;
    }

    @Override
    public double W2() {
        return redeemedValue;
    }

    @Override
    public long m() {
        return redeemableId;
    }

    @Override
    public String S2() {
        return redeemableName;
    }

    @Override
    public String b() {
        return imageUrl;
    }

    @Override
    public String q() {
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
    public Date q2() {
        return expiringAt;
    }
}
