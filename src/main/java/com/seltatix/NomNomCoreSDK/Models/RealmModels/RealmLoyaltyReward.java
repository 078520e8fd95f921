package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmLoyaltyRewardRealmProxyInterface;

import java.util.Date;

/**
 * Stores a loyalty reward as a Realm object that may link to one RealmLoyaltyRedemption, and
 * converts both into plain models. Public getters read through the realmGet$ accessors, and
 * toLoyaltyReward builds a LoyaltyReward from those getters. It copies twelve values as they are
 * and handles the linked redemption by calling that object's own toLoyaltyRedemption. Campaign
 * type is kept as a String and is only turned into its enum type during that conversion.
 */
public class RealmLoyaltyReward extends RealmObject implements com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmLoyaltyRewardRealmProxyInterface {
    private long rewardId;
    private String name;
    private String description;
    private String imageUrl;
    private Date availableFrom;
    private Date expiresOn;
    private Date readAt;
    private Date createdAt;
    /**
     * This is a link to another Realm object and may be null. A null link means the converted
     * reward gets no redemption set.
     */
    private RealmLoyaltyRedemption loyaltyRedemption;
    /**
     * Campaign type is stored as plain text and converted with LoyaltyRewardCampaign.fromString in
     * toLoyaltyReward.
     */
    private String campaignType;
    private String rewardProperties;
    private String discountChannel;
    private String metaData;

    /**
     * When the instance is a RealmObjectProxy, its Realm object context is injected before
     * anything else happens. Otherwise every field keeps its Java default.
     */
    public RealmLoyaltyReward() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Copies rewardId, name, description, imageUrl, the four dates, rewardProperties,
     * discountChannel and metaData straight across. The redemption link and the campaign type are
     * the two values that get extra handling.
     */
    public LoyaltyReward toLoyaltyReward() {
        LoyaltyReward loyaltyReward = new LoyaltyReward();
        loyaltyReward.setRewardId(this.getRewardId());
        loyaltyReward.setName(this.getName());
        loyaltyReward.setDescription(this.getDescription());
        loyaltyReward.setImageUrl(this.getImageUrl());
        loyaltyReward.setAvailableFrom(this.getAvailableFrom());
        loyaltyReward.setExpiresOn(this.getExpiresOn());
        loyaltyReward.setReadAt(this.getReadAt());
        loyaltyReward.setCreatedAt(this.getCreatedAt());

        // The link is read once into a local variable, so the null check and the conversion act on
        // the same object.
        RealmLoyaltyRedemption realmLoyaltyRedemption = this.getLoyaltyRedemption();
        // When the link is null, setLoyaltyRedemption is never called, so the result keeps
        // whatever value LoyaltyReward starts with for that field.
        if (realmLoyaltyRedemption != null) {
            loyaltyReward.setLoyaltyRedemption(realmLoyaltyRedemption.toLoyaltyRedemption());
        }

        // The stored string is mapped to the campaign type here. How a null or unknown string maps
        // is decided by fromString.
        loyaltyReward.setCampaignType(LoyaltyReward.LoyaltyRewardCampaign.fromString(this.getCampaignType()));
        loyaltyReward.setRewardProperties(this.getRewardProperties());
        loyaltyReward.setDiscountChannel(this.getDiscountChannel());
        loyaltyReward.setMetaData(this.getMetaData());

        return loyaltyReward;
    }

    public String getDescription() {
        return realmGet$description();
    }

    public String getName() {
        return realmGet$name();
    }

    public long getRewardId() {
        return realmGet$rewardId();
    }

    public String getImageUrl() {
        return realmGet$imageUrl();
    }

    public Date getAvailableFrom() {
        return realmGet$availableFrom();
    }

    public Date getExpiresOn() {
        return realmGet$expiresOn();
    }

    public Date getReadAt() {
        return realmGet$readAt();
    }

    public Date getCreatedAt() {
        return realmGet$createdAt();
    }

    /**
     * Returns the linked Realm object itself, not a converted LoyaltyRedemption, and may return
     * null.
     */
    public RealmLoyaltyRedemption getLoyaltyRedemption() {
        return realmGet$loyaltyRedemption();
    }

    public String getCampaignType() {
        return realmGet$campaignType();
    }

    public String getRewardProperties() {
        return realmGet$rewardProperties();
    }

    public String getDiscountChannel() {
        return realmGet$discountChannel();
    }

    public String getMetaData() {
        return realmGet$metaData();
    }

    /**
     * These interface overrides back the public getters above, and on a plain instance each
     * returns its field.
     */
    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public long realmGet$rewardId() {
        return rewardId;
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public Date realmGet$availableFrom() {
        return availableFrom;
    }

    @Override
    public Date realmGet$expiresOn() {
        return expiresOn;
    }

    @Override
    public Date realmGet$readAt() {
        return readAt;
    }

    @Override
    public Date realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public RealmLoyaltyRedemption realmGet$loyaltyRedemption() {
        return loyaltyRedemption;
    }

    @Override
    public String realmGet$campaignType() {
        return campaignType;
    }

    @Override
    public String realmGet$rewardProperties() {
        return rewardProperties;
    }

    @Override
    public String realmGet$discountChannel() {
        return discountChannel;
    }

    @Override
    public String realmGet$metaData() {
        return metaData;
    }


}
