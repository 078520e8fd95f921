/*
 * Stores one loyalty tier as a Realm object, converts it to and from the plain LoyaltyTier model,
 * and is marked @Parcel so that RealmLoyaltyTier$$Parcelable can serialise it. Every public getter
 * and setter goes through a realmGet$ or realmSet$ accessor, and each accessor reads or assigns
 * one field. The copy constructor and loyaltyTier move the same nine values, so a tier built from
 * a model and converted back yields all nine values unchanged. The parcel wrapper uses the public
 * getters and setters for all nine values as well. Values are stored as given, with no range
 * checks between minimumPoints and maximumPoints.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.LoyaltyTier;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmLoyaltyTierRealmProxyInterface;

import org.parceler.Parcel;

@Parcel
public class RealmLoyaltyTier extends RealmObject implements com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmLoyaltyTierRealmProxyInterface {
    /**
     * The tier's numeric id. It is carried through both model conversions and written into the
     * parcel as a long.
     */
    private long tierId;
    private String name;
    private String description;
    private String backgroundImageUrl;
    private double pointsMultiplier;
    private int maximumPoints;
    private int minimumPoints;
    private double currencyEarned;


    /**
     * Stored as an int and carried as the eighth value in the parcel order.
     */
    private int pointsConversionThreshold;

    /**
     * The parcel wrapper calls this constructor before filling the tier through the setters. When
     * the instance is a RealmObjectProxy, its Realm object context is injected first.
     */
    public RealmLoyaltyTier() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Builds a new LoyaltyTier from the public getters, copying all nine values without any
     * conversion.
     */
    public LoyaltyTier loyaltyTier() {
        LoyaltyTier tier = new LoyaltyTier();
        tier.setTierId(getTierId());
        tier.setName(getName());
        tier.setDescription(getDescription());
        tier.setBackgroundImageUrl(getBackgroundImageUrl());
        tier.setPointsMultiplier(getPointsMultiplier());
        tier.setMaximumPoints(getMaximumPoints());
        tier.setMinimumPoints(getMinimumPoints());
        tier.setCurrencyEarned(getCurrencyEarned());
        tier.setPointsConversionThreshold(getPointsConversionThreshold());
        return tier;
    }

    /**
     * A null model throws NullPointerException at the first getter call. The values are written
     * through the realmSet$ accessors directly rather than the public setters, which reach the
     * same fields.
     */
    public RealmLoyaltyTier(LoyaltyTier loyaltyTier) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$tierId(loyaltyTier.getTierId());
        realmSet$name(loyaltyTier.getName());
        realmSet$description(loyaltyTier.getDescription());
        realmSet$backgroundImageUrl(loyaltyTier.getBackgroundImageUrl());
        realmSet$pointsMultiplier(loyaltyTier.getPointsMultiplier());
        realmSet$maximumPoints(loyaltyTier.getMaximumPoints());
        realmSet$minimumPoints(loyaltyTier.getMinimumPoints());
        realmSet$currencyEarned(loyaltyTier.getCurrencyEarned());
        realmSet$pointsConversionThreshold(loyaltyTier.getPointsConversionThreshold());
    }

    /**
     * Every public getter and setter forwards to its realmGet$ or realmSet$ accessor, so a
     * subclass that overrides those accessors changes the behaviour of these methods, of both
     * conversions and of parceling.
     */
    public int getMinimumPoints() {
        return realmGet$minimumPoints();
    }

    public void setMinimumPoints(int minimumPoints) {
        realmSet$minimumPoints(minimumPoints);
    }

    public int getMaximumPoints() {
        return realmGet$maximumPoints();
    }

    public void setMaximumPoints(int maximumPoints) {
        realmSet$maximumPoints(maximumPoints);
    }

    public double getCurrencyEarned() {
        return realmGet$currencyEarned();
    }

    public void setCurrencyEarned(double currencyEarned) {
        realmSet$currencyEarned(currencyEarned);
    }

    public int getPointsConversionThreshold() {
        return realmGet$pointsConversionThreshold();
    }

    public void setPointsConversionThreshold(int pointsConversionThreshold) {
        realmSet$pointsConversionThreshold(pointsConversionThreshold);
    }

    public long getTierId() {
        return realmGet$tierId();
    }

    public void setTierId(long tierId) {
        realmSet$tierId(tierId);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public String getBackgroundImageUrl() {
        return realmGet$backgroundImageUrl();
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        realmSet$backgroundImageUrl(backgroundImageUrl);
    }

    public double getPointsMultiplier() {
        return realmGet$pointsMultiplier();
    }

    /**
     * The multiplier may be fractional, for example 1.5.
     */
    public void setPointsMultiplier(double pointsMultiplier) {
        realmSet$pointsMultiplier(pointsMultiplier);
    }

    /**
     * On a plain instance each realmGet$ accessor returns its field and each realmSet$ accessor
     * assigns it. These accessors are the only places where the fields are touched.
     */
    @Override
    public long realmGet$tierId() {
        return tierId;
    }

    public void realmSet$tierId(long tierId) {
        this.tierId = tierId;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public String realmGet$backgroundImageUrl() {
        return backgroundImageUrl;
    }

    public void realmSet$backgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    @Override
    public double realmGet$pointsMultiplier() {
        return pointsMultiplier;
    }

    public void realmSet$pointsMultiplier(double pointsMultiplier) {
        this.pointsMultiplier = pointsMultiplier;
    }

    @Override
    public int realmGet$maximumPoints() {
        return maximumPoints;
    }

    public void realmSet$maximumPoints(int maximumPoints) {
        this.maximumPoints = maximumPoints;
    }

    @Override
    public int realmGet$minimumPoints() {
        return minimumPoints;
    }

    public void realmSet$minimumPoints(int minimumPoints) {
        this.minimumPoints = minimumPoints;
    }

    @Override
    public double realmGet$currencyEarned() {
        return currencyEarned;
    }

    public void realmSet$currencyEarned(double currencyEarned) {
        this.currencyEarned = currencyEarned;
    }

    @Override
    public int realmGet$pointsConversionThreshold() {
        return pointsConversionThreshold;
    }

    public void realmSet$pointsConversionThreshold(int pointsConversionThreshold) {
        this.pointsConversionThreshold = pointsConversionThreshold;
    }


}
