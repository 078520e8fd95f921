/*
 * A plain holder for a design's type, name, numeric id and background image URL, each with a
 * getter and setter. StoreValueCardDesign$$Parcelable builds it through the implicit no-argument
 * constructor and fills it through the setters.
 */
package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;

@Parcel
public class StoreValueCardDesign {
    private String cardType;
    private String name;
    private long designId;
    private String backgroundImageUrl;

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getDesignId() {
        return designId;
    }

    public void setDesignId(long designId) {
        this.designId = designId;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }
}
