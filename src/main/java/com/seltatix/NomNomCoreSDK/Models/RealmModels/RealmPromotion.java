package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import io.realm.RealmObject;
import io.realm.c3_2;

/**
 * Realm model for a promotion. It has only the no-argument constructor and interface accessors, so
 * fields are filled by Realm or by same-package code.
 */
public class RealmPromotion extends RealmObject implements c3_2 {
    String promotionId;
    String title;
    String description;
    String imageUrl;
    String promoCode;
    String termsUrl;
    String validUntil;
    String category;

    public RealmPromotion() {

    }

    @Override
    public String e() {
        return promotionId;
    }

    @Override
    public String l() {
        return title;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String Q1() {
        return imageUrl;
    }

    @Override
    public String p1() {
        return promoCode;
    }

    @Override
    public String u2() {
        return termsUrl;
    }

    @Override
    public String Z0() {
        return validUntil;
    }

    @Override
    public String d3() {
        return category;
    }
}
