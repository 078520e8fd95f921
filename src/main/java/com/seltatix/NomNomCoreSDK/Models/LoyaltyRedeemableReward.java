/*
 * Holds one redeemable loyalty reward as plain fields with getters and setters, and answers three
 * channel questions by searching the raw properties string for fixed markers. The three flags are
 * independent: a string holding several markers makes several of them true, and a null string
 * makes all of them false. Its wrapper class writes and reads these fields, and the two-argument
 * LoyaltyReward constructor copies id, name, description, image URL, metadata and properties from
 * it.
 */
package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;

@Parcel
public class LoyaltyRedeemableReward {

    private String description;
    private String metaData;
    private String name;
    private int pointsRequiredToRedeem;
    private int redeemableId;
    private String redeemableImageUrl;
    private String redeemableProperties;

    public String getDescription() {
        return description;
    }

    public String getMetaData() {
        return metaData;
    }

    public String getName() {
        return name;
    }

    public int getPointsRequiredToRedeem() {
        return pointsRequiredToRedeem;
    }

    public int getRedeemableId() {
        return redeemableId;
    }

    public String getRedeemableImageUrl() {
        return redeemableImageUrl;
    }

    public String getRedeemableProperties() {
        return redeemableProperties;
    }

    /**
     * contains matches a substring anywhere, so for "In-Store_Orders_Only,All_Orders" both this
     * method and isForInStores return true.
     */
    public boolean isForAllOrders() {
        if (redeemableProperties == null) {
            return false;
        }
        if (redeemableProperties.contains("All_Orders")) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isForInStores() {
        if (redeemableProperties == null) {
            return false;
        }
        if (redeemableProperties.contains("In-Store_Orders_Only")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The null test returns false before contains is reached, since calling contains on a null
     * string would throw.
     */
    public boolean isForOnlineOrderOnly() {
        if (redeemableProperties == null) {
            return false;
        }
        if (redeemableProperties.contains("Online_Orders_Only")) {
            return true;
        } else {
            return false;
        }
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMetaData(String metaData) {
        this.metaData = metaData;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPointsRequiredToRedeem(int pointsRequiredToRedeem) {
        this.pointsRequiredToRedeem = pointsRequiredToRedeem;
    }

    public void setRedeemableId(int redeemableId) {
        this.redeemableId = redeemableId;
    }

    public void setRedeemableImageUrl(String redeemableImageUrl) {
        this.redeemableImageUrl = redeemableImageUrl;
    }

    public void setRedeemableProperties(String redeemableProperties) {
        this.redeemableProperties = redeemableProperties;
    }
}
