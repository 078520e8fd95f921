/*
 * Stores one redeemable loyalty reward as a Realm object and converts it to and from the plain
 * LoyaltyRedeemableReward model. The copy constructor copies seven values in, and
 * toLoyaltyRedeemableReward copies the same seven back out. For an object built with new,
 * converting a model in and then back out therefore returns all seven values unchanged. Setters
 * assign fields directly, while the public getters read through the realmGet$ accessors, so a
 * subclass that overrides those accessors decides what the getters and the outbound conversion
 * see.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmLoyaltyRedeemableRewardRealmProxyInterface;

public class RealmLoyaltyRedeemableReward extends RealmObject implements com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmLoyaltyRedeemableRewardRealmProxyInterface {
    private int pointsRequiredToRedeem;
    private String redeemableProperties;
    private String name;
    private String description;
    private String redeemableImageUrl;
    private int redeemableId;
    private String metaData;

    /**
     * When the instance is a RealmObjectProxy, its Realm object context is injected first.
     * Otherwise every field keeps its Java default: null for the strings and 0 for the two ints.
     */
    public RealmLoyaltyRedeemableReward() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Builds a fresh model and fills each of its seven values from the public getters, so the
     * values come through the realmGet$ accessors. Nothing is checked or converted along the way,
     * and null strings pass through as null.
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
     * A null argument throws NullPointerException at the first getter call. Name and description
     * are written through realmSet$, while the other five values use the set* methods, but both
     * paths just assign the field.
     */
    public RealmLoyaltyRedeemableReward(LoyaltyRedeemableReward loyaltyRedeemableReward) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setRedeemableImageUrl(loyaltyRedeemableReward.getRedeemableImageUrl());
        setRedeemableProperties(loyaltyRedeemableReward.getRedeemableProperties());
        setRedeemableId(loyaltyRedeemableReward.getRedeemableId());
        realmSet$name(loyaltyRedeemableReward.getName());
        realmSet$description(loyaltyRedeemableReward.getDescription());
        setPointsRequiredToRedeem(loyaltyRedeemableReward.getPointsRequiredToRedeem());
        setMetaData(loyaltyRedeemableReward.getMetaData());

    }

    /**
     * Each public getter returns the matching realmGet$ accessor rather than the field itself, and
     * toLoyaltyRedeemableReward relies on these getters.
     */
    public String getRedeemableProperties() {
        return realmGet$redeemableProperties();
    }

    public void setRedeemableProperties(String redeemableProperties) {
        this.redeemableProperties = redeemableProperties;
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void realmSet$description(String description) {
        this.description = description;
    }

    public String getName() {
        return realmGet$name();
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    /**
     * These interface overrides are what the public getters call, and on a plain instance each one
     * returns its field unchanged.
     */
    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    public String getRedeemableImageUrl() {
        return realmGet$redeemableImageUrl();
    }

    public void setRedeemableImageUrl(String redeemableImageUrl) {
        this.redeemableImageUrl = redeemableImageUrl;
    }

    public int getRedeemableId() {
        return realmGet$redeemableId();
    }

    public void setRedeemableId(int redeemableId) {
        this.redeemableId = redeemableId;
    }


    public String getMetaData() {
        return realmGet$metaData();
    }

    public void setMetaData(String metaData) {
        this.metaData = metaData;
    }

    public int getPointsRequiredToRedeem() {
        return realmGet$pointsRequiredToRedeem();
    }

    public void setPointsRequiredToRedeem(int pointsRequiredToRedeem) {
        this.pointsRequiredToRedeem = pointsRequiredToRedeem;
    }

    @Override
    public String realmGet$redeemableImageUrl() {
        return redeemableImageUrl;
    }

    @Override
    public int realmGet$redeemableId() {
        return redeemableId;
    }

    @Override
    public String realmGet$redeemableProperties() {
        return redeemableProperties;
    }

    @Override
    public String realmGet$metaData() {
        return metaData;
    }

    @Override
    public int realmGet$pointsRequiredToRedeem() {
        return pointsRequiredToRedeem;
    }
}
