/*
 * Holds one redemption record: its two ids, a name, a redeemed value, a tracking code, a message,
 * three timestamps and a status enum. The nested enum maps case-insensitive strings to statuses
 * through fromString and falls back to Unknown. The wrapper class parcels every field, and the
 * LoyaltyReward constructor copies createdAt and expiringAt into its own dates.
 */
package com.seltatix.NomNomCoreSDK.Models;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class LoyaltyRedemption {

    private Date createdAt;
    private Date expiringAt;
    private String imageUrl;
    private String message;
    private long redeemableId;
    private String redeemableName;
    private double redeemedValue;
    private long redemptionId;
    private String trackingCode;
    /**
     * May be null; the parcel wrapper writes a null name for it and reads that back as null.
     */
    private LoyaltyRedemptionStatus status;
    private Date updatedAt;


    /**
     * Equality uses only redemptionId, so two redemptions with the same id are equal even if other
     * fields differ; hashCode uses redemptionId too.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof LoyaltyRedemption)) {
            return false;
        }
        return (((LoyaltyRedemption) obj).redemptionId == this.redemptionId);
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high and low 32 bits of redemptionId, so equal ids always give
        // equal hashes.
        return Long.valueOf(redemptionId).hashCode();
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public Date getExpiringAt() {
        return expiringAt;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMessage() {
        return message;
    }

    public long getRedeemableId() {
        return redeemableId;
    }

    public String getRedeemableName() {
        return redeemableName;
    }

    public double getRedeemedValue() {
        return redeemedValue;
    }

    public long getRedemptionId() {
        return redemptionId;
    }

    public LoyaltyRedemptionStatus getStatus() {
        return status;
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setExpiringAt(Date expiringAt) {
        this.expiringAt = expiringAt;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRedeemableId(long redeemableId) {
        this.redeemableId = redeemableId;
    }

    public void setRedeemableName(String redeemableName) {
        this.redeemableName = redeemableName;
    }

    public void setRedeemedValue(double redeemedValue) {
        this.redeemedValue = redeemedValue;
    }

    public void setRedemptionId(long redemptionId) {
        this.redemptionId = redemptionId;
    }

    public void setStatus(LoyaltyRedemptionStatus status) {
        this.status = status;
    }

    public void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public enum LoyaltyRedemptionStatus {
        Redeemable("redeemable"), Expired("expired"), Honoured("honoured"), Cancelled("cancelled"), Unknown("unknown");

        /**
         * val holds the lowercase string that fromString compares against; it is public and not
         * final, so assigning it changes matching for every user of that constant.
         */
        public String val;

        LoyaltyRedemptionStatus(String val) {
            this.val = val;
        }

        /**
         * Matching ignores case, so "EXPIRED" gives Expired; null, empty or unlisted text such as
         * "void" gives Unknown, never null.
         */
        public static LoyaltyRedemptionStatus fromString(String value) {
            if (value != null) {
                for (LoyaltyRedemptionStatus status : LoyaltyRedemptionStatus.values()) {
                    if (value.equalsIgnoreCase(status.val)) {
                        return status;
                    }
                }
            }

            return Unknown;
        }
    }
}
