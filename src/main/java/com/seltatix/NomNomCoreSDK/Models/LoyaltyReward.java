/*
 * Models a loyalty reward with dates, a campaign type, an optional redemption and a
 * rewardProperties string that says where it can be used. It is filled either field by field
 * through setters, as its parcel wrapper does, or from a LoyaltyRedeemableReward plus an optional
 * LoyaltyRedemption, which copies the shared fields and collapses the raw properties into a short
 * code such as ".Both". Two groups of checks read rewardProperties: isBoth, isNone, isOnlyOrder
 * and isOnlyRedeem look for those codes, while isForAllOrders, isForInStores and
 * isForOnlineOrderOnly look for the raw markers, so which group answers depends on how the string
 * was set.
 */
package com.seltatix.NomNomCoreSDK.Models;

import formatting.MoneyFormatter;

import java.util.Calendar;
import java.util.Date;

import org.parceler.Parcel;

/**
 * A loyalty reward.
 * Rewards can be (un)read, redeemable online and/or in-store
 */

@Parcel
public class LoyaltyReward {

    /**
     * Loyalty is the value the redeemable-reward constructor sets, and Other is the fallback that
     * fromString returns.
     */
    public enum LoyaltyRewardCampaign {
        Loyalty("loyalty"), Other("other");
        public String value;

        LoyaltyRewardCampaign(String val) {
            value = val;
        }

        /**
         * Case is ignored, so "LOYALTY" gives Loyalty; null or any other text gives Other, never
         * null.
         */
        public static LoyaltyRewardCampaign fromString(String status) {
            if (status != null) {
                for (LoyaltyRewardCampaign campaign : LoyaltyRewardCampaign.values()) {
                    if (status.equalsIgnoreCase(campaign.value)) {
                        return campaign;
                    }
                }
            }
            return Other;
        }
    }

    private Date availableFrom;
    private LoyaltyRewardCampaign campaignType;
    private Date createdAt;
    private String description;
    private String discountChannel;
    private Date expiresOn;
    private String externalReference;
    private String imageUrl;
    private LoyaltyRedemption loyaltyRedemption;
    private String metaData;
    private String name;
    private int quantityAvailable;
    private Date readAt;
    private String reference;
    private long rewardId;
    /**
     * Holds either the string given to setRewardProperties or one of the four codes from the
     * redeemable-reward constructor; after the no-argument constructor it is null.
     */
    private String rewardProperties;

    /**
     * Leaves every field at its default, with rewardProperties null; the parcel wrapper uses this
     * constructor and then fills the fields through setters.
     */
    public LoyaltyReward() {

    }

    /**
     * Collapses the raw channel markers into one code: ".Both" when all orders are allowed or both
     * in-store and online are listed, ".OnlyRedeem" for in-store only, ".OnlyOrder" for online
     * only, and ".None" otherwise, including for null or empty input. The constructor from a
     * redeemable reward uses it; the public setter stores the given string as it is.
     */
    private void setRewardPropertiesString(String rewardProperties) {
        if (rewardProperties == null || rewardProperties.isEmpty()) {
            this.rewardProperties = ".None";
        } else {
            // All_Orders takes precedence over the single-channel markers:
            // "All_Orders,In-Store_Orders_Only" gives ".Both", as does any string holding both
            // In-Store_Orders_Only and Online_Orders_Only.
            if (rewardProperties.contains("All_Orders") || (rewardProperties.contains("In-Store_Orders_Only") && rewardProperties.contains("Online_Orders_Only"))) {
                this.rewardProperties = ".Both";
            } else if (rewardProperties.contains("In-Store_Orders_Only")) {
                this.rewardProperties = ".OnlyRedeem";
            } else if (rewardProperties.contains("Online_Orders_Only")) {
                this.rewardProperties = ".OnlyOrder";
            } else {
                this.rewardProperties = ".None";
            }
        }
    }

    /**
     * Equality uses only rewardId, and so does hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        // instanceof also accepts subclasses, so a subclass instance with the same rewardId
        // compares equal.
        if (obj == null || !(obj instanceof LoyaltyReward)) {
            return false;
        }

        LoyaltyReward reward = (LoyaltyReward) obj;
        return (reward.getRewardId() == this.rewardId);
    }

    @Override
    public int hashCode() {
        return Long.valueOf(rewardId).hashCode();
    }

    // builds a loyalty reward from a redeemable reward and its optional redemption
    public LoyaltyReward(LoyaltyRedeemableReward redeemableReward, LoyaltyRedemption loyaltyRedemption) {
        // The int redeemable id widens to the long rewardId, so the reward keeps the same id as
        // its source.
        this.rewardId = redeemableReward.getRedeemableId();
        this.name = redeemableReward.getName();
        this.description = redeemableReward.getDescription();
        this.imageUrl = redeemableReward.getRedeemableImageUrl();

        // Without a redemption, availableFrom, expiresOn and createdAt stay null, so isFuture
        // returns false and the reward counts as available now.
        if (loyaltyRedemption != null) {
            // availableFrom and createdAt both take the redemption's createdAt.
            this.availableFrom = loyaltyRedemption.getCreatedAt();
            this.expiresOn = loyaltyRedemption.getExpiringAt();
            this.createdAt = loyaltyRedemption.getCreatedAt();

            this.loyaltyRedemption = loyaltyRedemption;
        }

        this.campaignType = LoyaltyRewardCampaign.Loyalty;
        // The properties are collapsed into the code that isBoth, isNone, isOnlyOrder and
        // isOnlyRedeem read; a null or empty string gives ".None".
        setRewardPropertiesString(redeemableReward.getRedeemableProperties());
        this.metaData = redeemableReward.getMetaData();
    }

    public Date getAvailableFrom() {
        return availableFrom;
    }

    public LoyaltyRewardCampaign getCampaignType() {
        return campaignType;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public String getDiscountChannel() {
        return discountChannel;
    }

    public Date getExpiresOn() {
        return expiresOn;
    }

    public String getExternalReference() {
        return externalReference;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public LoyaltyRedemption getLoyaltyRedemption() {
        return loyaltyRedemption;
    }

    public String getMetaData() {
        return metaData;
    }

    public String getName() {
        return name;
    }

    public int getQuantityAvailable() {
        return quantityAvailable;
    }

    public Date getReadAt() {
        return readAt;
    }

    public String getReference() {
        return reference;
    }

    public long getRewardId() {
        return rewardId;
    }

    public String getRewardProperties() {
        return rewardProperties;
    }

    /**
     * True when availableFrom is null or not after the current time.
     */
    public boolean isAvailableNow() {
        return !isFuture();
    }

    /**
     * This method, isNone, isOnlyOrder and isOnlyRedeem call contains with no null check, so they
     * need rewardProperties to be set, as the redeemable-reward constructor always does.
     */
    public boolean isBoth() {
        return rewardProperties.contains(".Both");
    }

    /**
     * These three look for the raw markers that setRewardProperties stores; the codes written by
     * the redeemable-reward constructor contain none of them.
     */
    public boolean isForAllOrders() {
        if (rewardProperties == null)
            return false;

        return rewardProperties.contains("All_Orders");
    }

    public boolean isForInStores() {
        if (rewardProperties == null)
            return false;

        return rewardProperties.contains("In-Store_Orders_Only");
    }

    public boolean isForOnlineOrderOnly() {
        if (rewardProperties == null)
            return false;

        return rewardProperties.contains("Online_Orders_Only");
    }

    /**
     * Compares availableFrom, converted by MoneyFormatter.toMillis, with the current time in
     * milliseconds; a null availableFrom counts as not in the future.
     */
    public boolean isFuture() {
        Boolean isFutureReward = false;

        if (availableFrom != null) {
            isFutureReward = (MoneyFormatter.toMillis(availableFrom) > Calendar.getInstance().getTime().getTime());
        }

        return isFutureReward;
    }

    public boolean isNone() {
        return rewardProperties.contains(".None");
    }

    public boolean isOnlyOrder() {
        return rewardProperties.contains(".OnlyOrder");
    }

    public boolean isOnlyRedeem() {
        return rewardProperties.contains(".OnlyRedeem");
    }

    public void setAvailableFrom(Date availableFrom) {
        this.availableFrom = availableFrom;
    }

    public void setCampaignType(LoyaltyRewardCampaign campaignType) {
        this.campaignType = campaignType;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscountChannel(String discountChannel) {
        this.discountChannel = discountChannel;
    }

    public void setExpiresOn(Date expiresOn) {
        this.expiresOn = expiresOn;
    }

    public void setExternalReference(String externalReference) {
        this.externalReference = externalReference;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLoyaltyRedemption(LoyaltyRedemption loyaltyRedemption) {
        this.loyaltyRedemption = loyaltyRedemption;
    }

    public void setMetaData(String metaData) {
        this.metaData = metaData;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuantityAvailable(int quantityAvailable) {
        this.quantityAvailable = quantityAvailable;
    }

    public void setReadAt(Date readAt) {
        this.readAt = readAt;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setRewardId(long rewardId) {
        this.rewardId = rewardId;
    }

    /**
     * Stores the string as given, without the collapsing into codes that the redeemable-reward
     * constructor applies.
     */
    public void setRewardProperties(String rewardProperties) {
        this.rewardProperties = rewardProperties;
    }
}
