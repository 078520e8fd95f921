package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.m2_2;

/**
 * Realm copy of LoyaltyRedeemableReward; the public getters go through the interface methods, not
 * straight to the fields.
 */
public class RealmLoyaltyRedeemableReward extends RealmObject implements m2_2 {
    private int pointsRequiredToRedeem;
    private String redeemableProperties;
    private String name;
    private String description;
    private String redeemableImageUrl;
    private int redeemableId;
    private String metaData;

    public RealmLoyaltyRedeemableReward() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Builds a new plain object holding all seven fields, so changing it does not touch the stored
     * record.
     */
    public LoyaltyRedeemableReward toLoyaltyRedeemableReward() {
        LoyaltyRedeemableReward redeemable = new LoyaltyRedeemableReward();
        redeemable.setRedeemableImageUrl(getRedeemableImageUrl());
        redeemable.setRedeemableProperties(getRedeemableProperties());
        redeemable.setRedeemableId(getRedeemableId());
        redeemable.setName(getName());
        redeemable.setDescription(getDescription());
        redeemable.setPointsRequiredToRedeem(getPointsRequiredToRedeem());
        redeemable.setMetaData(getMetaData());

        return redeemable;
    }

    /**
     * Copy constructor for the reverse direction; the argument must not be null, since every field
     * is read from it.
     */
    public RealmLoyaltyRedeemableReward(LoyaltyRedeemableReward loyaltyRedeemableReward) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setRedeemableImageUrl(loyaltyRedeemableReward.getRedeemableImageUrl());
        setRedeemableProperties(loyaltyRedeemableReward.getRedeemableProperties());
        setRedeemableId(loyaltyRedeemableReward.getRedeemableId());
        // Name and description are set through realmSet$ methods while the other fields use their
        // public setters; either way a plain field is written.
        realmSet$name(loyaltyRedeemableReward.getName());
        realmSet$description(loyaltyRedeemableReward.getDescription());
        setPointsRequiredToRedeem(loyaltyRedeemableReward.getPointsRequiredToRedeem());
        setMetaData(loyaltyRedeemableReward.getMetaData());

    }

    /**
     * Returns the raw stored string; nothing here parses it.
     */
    public String getRedeemableProperties() {
        return h();
    }

    public void setRedeemableProperties(String str) {
        this.redeemableProperties = str;
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void realmSet$description(String str) {
        this.description = str;
    }

    public String getName() {
        return realmGet$name();
    }

    public void realmSet$name(String str) {
        this.name = str;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    public String getRedeemableImageUrl() {
        return t();
    }

    public void setRedeemableImageUrl(String str) {
        this.redeemableImageUrl = str;
    }

    public int getRedeemableId() {
        return m();
    }

    public void setRedeemableId(int i) {
        this.redeemableId = i;
    }


    public String getMetaData() {
        return d();
    }

    public void setMetaData(String metaData) {
        this.metaData = metaData;
    }

    public int getPointsRequiredToRedeem() {
        return p();
    }

    public void setPointsRequiredToRedeem(int pointsRequiredToRedeem) {
        this.pointsRequiredToRedeem = pointsRequiredToRedeem;
    }

    @Override
    public String t() {
        return redeemableImageUrl;
    }

    @Override
    public int m() {
        return redeemableId;
    }

    @Override
    public String h() {
        return redeemableProperties;
    }

    @Override
    public String d() {
        return metaData;
    }

    @Override
    public int p() {
        return pointsRequiredToRedeem;
    }
}
