/*
 * Holds one order basket's contents, prices, delivery choice and tip as public fields, and derives
 * counts, a remaining-ready-time text, and reward and favorite checks from them.
 * Basket$$Parcelable carries every field across a Parcel, the private autoAdjustAsap by reflection
 * on its name. A field added here is lost in transit unless that wrapper writes and reads it too.
 * The tip setters keep tip and tipPercentage consistent: a fixed tip zeroes the percentage, while
 * a percentage becomes an amount from the current subtotal, so update should be called first.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.text.TextUtils;

import formatting.MoneyFormatter;

import enums.DeliveryMode;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import utils.OrderUtils;

import org.parceler.Parcel;

import rx.functions.Func1;

import logging.Logger;

import rx.Observable;

@Parcel
public class Basket {
    public String basketId;
    public DeliveryAddress deliveryAddress;
    public String deliveryMode;
    public boolean isDeliveryModeSelected = false;
    public List<BasketProduct> products;
    public List<LoyaltyReward> appliedRewards;
    public List<Discount> appliedDiscounts;
    public double discount;
    public double salesTax;
    public double total;
    public double totalfees;
    public double couponDiscount;
    public double deliveryFee;
    public double subtotal;
    public List<Fee> fees;
    public double tip;
    public double tipPercentage;
    public boolean isAsapOrder = true;
    public String timeWanted;
    public Coupon coupon;
    public String earliestReadyTime;
    public List<Tax> taxes;
    public boolean vendorOnline;
    public long vendorId;
    public Store store;
    public boolean allowsTip;
    public String contactNumber;
    public List<Donation> donations;
    public List<BasketCustomField> customFields;
    public double leadEstimateTimeInMins;
    public FavoriteOrder favoriteOrder;
    public FavoriteOrder initialFavoriteOrder;
    public List<BasketProduct> initialFavoriteProducts;
    /**
     * Private, but parcelled through its name string in Basket$$Parcelable, so renaming it means
     * changing that string too.
     */
    private boolean autoAdjustAsap;


    public String getFormattedRemainingReadyTime() {
        String timeFormat = "";
        String dateFormat = "yyyyMMdd HH:mm";
        // The literal text "null" is treated like a missing value.
        if (earliestReadyTime != null && !earliestReadyTime.equals("null")) {
            long currentTimeAsLong = System.currentTimeMillis();
            DateFormat tf = MoneyFormatter.createDateFormat(dateFormat);
            try {
                Date readyTimeInDate = tf.parse(earliestReadyTime);
                readyTimeInDate = OrderUtils.toStoreTime(readyTimeInDate, store);
                // The difference is in whole seconds. If the ready time has already passed, the
                // value is negative, every part below is skipped and the result is empty.
                long timeDifference = (readyTimeInDate.getTime() - currentTimeAsLong) / 1000;
                int days = (int) TimeUnit.SECONDS.toDays(timeDifference);
                long hours = TimeUnit.SECONDS.toHours(timeDifference) - (days * 24);
                // Each unit is its total minus the larger unit. For 90061 seconds, toDays is 1,
                // toHours is 25 so hours is 1, and toMinutes is 1501 so minutes is 1, giving "1
                // day, 1 hour, 1 minute"; the leftover seconds are dropped.
                long minutes = TimeUnit.SECONDS.toMinutes(timeDifference) - (TimeUnit.SECONDS.toHours(timeDifference) * 60);
                String[] remainingTime = {"", "", ""};
                if (days > 0)
                    remainingTime[0] = (days > 1) ? days + " days" : days + " day";
                if (hours > 0)
                    remainingTime[1] = (hours > 1) ? hours + " hours" : hours + " hour";
                if (minutes > 0)
                    remainingTime[2] = (minutes > 1) ? minutes + " minutes" : minutes + " minute";
                // Drops the parts left empty so the join adds no stray separators; with zero hours
                // the text reads like "2 days, 5 minutes".
                List<String> timeTmp = Observable.from(remainingTime).filter(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String ar) {
                        return ar != null && !ar.isEmpty();
                    }
                }).toList().toBlocking().firstOrDefault(new ArrayList<String>());
                timeFormat = TextUtils.join(", ", timeTmp);

            } catch (ParseException ex) {
                Logger.e(ex);
            }
        }
        return timeFormat;
    }

    public int getTotalDifferentProductsCount() {
        return products != null ? products.size() : 0;
    }

    /**
     * Sums quantities rather than entries; unlike getTotalDifferentProductsCount, it expects
     * products to be non-null.
     */
    public int getTotalProductsCount() {
        int totalProductsCount = 0;
        for (BasketProduct product : products) {
            totalProductsCount += product.quantity;
        }

        return totalProductsCount;
    }

    public boolean hasApplied(final LoyaltyReward rewardToCheck) {
        if (rewardToCheck == null || this.appliedRewards == null) {
            return false;
        }

        LoyaltyReward hasApplied = Observable.from(this.appliedRewards)
                .filter(new Func1<LoyaltyReward, Boolean>() {
                    @Override
                    public Boolean call(LoyaltyReward reward) {
                        // Rewards match by equal references, and a null reference on either side
                        // never matches.
                        return rewardToCheck.getReference() != null && reward.getReference() != null
                                && rewardToCheck.getReference().equals(reward.getReference());
                    }
                })
                .toBlocking()
                .firstOrDefault(null);

        return hasApplied != null;
    }

    public boolean isFavoriteOrder() {
        if (this.favoriteOrder == null)
            return false;

        // True only when every current product has an equal entry among initialFavoriteProducts,
        // so an empty products list counts as a favorite; products and initialFavoriteProducts
        // must both be non-null here.
        for (final BasketProduct productToCheck : products) {
            boolean hasApplied = false;
            for (BasketProduct savedProduct : this.initialFavoriteProducts) {
                if (savedProduct.equals(productToCheck)) {
                    hasApplied = true;
                    break;
                }
            }
            if (!hasApplied)
                return false;
        }
        return true;
    }

    public boolean needCustomFields(String customFieldScope) {
        for (BasketCustomField field : this.customFields) {
            // One required field whose scope equals the argument is enough; customFields must be
            // non-null.
            if (field.isRequired() && field.getScope().equals(customFieldScope))
                return true;
        }
        return false;
    }

    public DeliveryAddress getDeliveryAddress() {
        return deliveryAddress;
    }

    public DeliveryMode getDeliveryMode() {
        return DeliveryMode.fromString(deliveryMode);
    }

    public boolean isAutoAdjustAsap() {
        return autoAdjustAsap;
    }

    public boolean isSupportDonations() {
        return this.donations != null && !this.donations.isEmpty();
    }

    public void setAutoAdjustAsap(boolean autoAdjustAsap) {
        this.autoAdjustAsap = autoAdjustAsap;
    }

    public void setTip(double tip) {
        // A fixed tip clears the percentage, so the two values never disagree.
        this.tipPercentage = 0;
        this.tip = tip;
    }

    public void setTipPercentage(double tipPercentage) {
        this.tipPercentage = tipPercentage;
        // The amount comes from the subtotal at this moment; a later update does not recompute it.
        this.tip = calculateTip(tipPercentage);
    }

    public void update(double subtotal, double salesTax, double total) {
        this.subtotal = subtotal;
        this.salesTax = salesTax;
        this.total = total;
    }

    public double calculateTip(double tipPercentage) {
        return OrderUtils.calculateTip(this.subtotal, tipPercentage);
    }

}
