/*
 * Plain data holder for a loyalty tier: its id, name, description, background image URL, point
 * bounds, conversion threshold, currency earned and multiplier. The @Parcel annotation pairs it
 * with LoyaltyTier$$Parcelable. That wrapper builds it with the implicit no-argument constructor
 * and fills it only through these setters, so adding a constructor with parameters or renaming an
 * accessor breaks the wrapper.
 */
package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;

@Parcel
public class LoyaltyTier {

    private long tierId;
    private String name;
    private String description;
    private String backgroundImageUrl;
    /**
     * Stored as given, and no code here checks that minimumPoints stays at or below maximumPoints.
     */
    private int minimumPoints;
    private int maximumPoints;
    private int pointsConversionThreshold;
    /**
     * Both doubles are parcelled with writeDouble and readDouble, so their values round-trip
     * exactly.
     */
    private double currencyEarned;
    private double pointsMultiplier;

    public String getBackgroundImageUrl() {
        return this.backgroundImageUrl;
    }

    public double getCurrencyEarned() {
        return this.currencyEarned;
    }

    public String getDescription() {
        return this.description;
    }

    public int getMaximumPoints() {
        return this.maximumPoints;
    }

    public int getMinimumPoints() {
        return this.minimumPoints;
    }

    public String getName() {
        return this.name;
    }

    public int getPointsConversionThreshold() {
        return this.pointsConversionThreshold;
    }

    public double getPointsMultiplier() {
        return this.pointsMultiplier;
    }

    public long getTierId() {
        return this.tierId;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public void setCurrencyEarned(double currencyEarned) {
        this.currencyEarned = currencyEarned;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMaximumPoints(int maximumPoints) {
        this.maximumPoints = maximumPoints;
    }

    public void setMinimumPoints(int minimumPoints) {
        this.minimumPoints = minimumPoints;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPointsConversionThreshold(int pointsConversionThreshold) {
        this.pointsConversionThreshold = pointsConversionThreshold;
    }

    public void setPointsMultiplier(double pointsMultiplier) {
        this.pointsMultiplier = pointsMultiplier;
    }

    public void setTierId(long tierId) {
        this.tierId = tierId;
    }
}
