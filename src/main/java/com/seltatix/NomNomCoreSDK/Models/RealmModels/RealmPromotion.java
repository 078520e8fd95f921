/*
 * Holds a promotion in Realm as eight String fields, covering identifiers, text, links, a code, a
 * validity and a category. There are no setters and no converting constructor, so values are
 * filled by Realm or same-package code, and reads go through the realmGet$ accessors.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import io.realm.RealmObject;
import io.realm.com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmPromotionRealmProxyInterface;

public class RealmPromotion extends RealmObject implements com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmPromotionRealmProxyInterface {
    String promotionId;
    String title;
    String description;
    String imageUrl;
    String promoCode;
    String termsUrl;
    /**
     * Kept as a String rather than a Date, so no date parsing or validity check happens here.
     */
    String validUntil;
    String category;

    public RealmPromotion() {

    }

    @Override
    public String realmGet$promotionId() {
        return promotionId;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public String realmGet$promoCode() {
        return promoCode;
    }

    @Override
    public String realmGet$termsUrl() {
        return termsUrl;
    }

    @Override
    public String realmGet$validUntil() {
        return validUntil;
    }

    @Override
    public String realmGet$category() {
        return category;
    }
}
