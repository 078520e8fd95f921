package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.q2_2;

import java.util.Date;

/**
 * Realm copy of a loyalty reward, with an optional nested redemption.
 */
public class RealmLoyaltyReward extends RealmObject implements q2_2 {
    private long rewardId;
    private String name;
    private String description;
    private String imageUrl;
    private Date availableFrom;
    private Date expiresOn;
    private Date readAt;
    private Date createdAt;
    private RealmLoyaltyRedemption loyaltyRedemption;
    private String campaignType;
    private String rewardProperties;
    private String discountChannel;
    private String metaData;

    public RealmLoyaltyReward() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Copies into a new LoyaltyReward, turning the nested redemption and campaign type into their
     * plain forms.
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

        // The redemption link may be null; in that case the plain reward is left with no
        // redemption set.
        RealmLoyaltyRedemption realmLoyaltyRedemption = this.getLoyaltyRedemption();
        if (realmLoyaltyRedemption != null) {
            loyaltyReward.setLoyaltyRedemption(realmLoyaltyRedemption.toLoyaltyRedemption());
        }

        // The campaign type is stored as a string and turned into the enum here, so the stored
        // text must be a value fromString accepts.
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
        return C2();
    }

    public String getImageUrl() {
        return b();
    }

    public Date getAvailableFrom() {
        return a3();
    }

    public Date getExpiresOn() {
        return b2();
    }

    public Date getReadAt() {
        return f();
    }

    public Date getCreatedAt() {
        return realmGet$createdAt();
    }

    public RealmLoyaltyRedemption getLoyaltyRedemption() {
        return v();
    }

    public String getCampaignType() {
        return Z2();
    }

    public String getRewardProperties() {
        return n0();
    }

    public String getDiscountChannel() {
        return i2();
    }

    public String getMetaData() {
        return d();
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public long C2() {
        return rewardId;
    }

    @Override
    public String b() {
        return imageUrl;
    }

    @Override
    public Date a3() {
        return availableFrom;
    }

    @Override
    public Date b2() {
        return expiresOn;
    }

    @Override
    public Date f() {
        return readAt;
    }

    @Override
    public Date realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public RealmLoyaltyRedemption v() {
        return loyaltyRedemption;
    }

    @Override
    public String Z2() {
        return campaignType;
    }

    @Override
    public String n0() {
        return rewardProperties;
    }

    @Override
    public String i2() {
        return discountChannel;
    }

    @Override
    public String d() {
        return metaData;
    }


}
