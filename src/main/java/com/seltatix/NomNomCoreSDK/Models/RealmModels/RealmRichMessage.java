package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.o3_2;

import java.util.Date;

/**
 * Realm model for a rich message. It has only the no-argument constructor, so fields are filled by
 * Realm or same-package code. ctas and tags are RealmLists, whose element conversion is done by
 * the small DeepLinkRouter classes in this package.
 */
public class RealmRichMessage extends RealmObject implements o3_2 {
    private String title;
    private String subtitle;
    private String imageUrl;
    private RealmList ctas;
    private int priority;
    private boolean dismissible;
    private RealmRichMessageHeroContent heroContent;
    private Date startDate;
    private Date endDate;
    private Date expiresAt;
    private Date createdAt;
    private Date updatedAt;
    private RealmList tags;
    private String deepLink;

    public RealmRichMessage() {

    }

    @Override
    public String Q2() {
        return title;
    }

    @Override
    public String l() {
        return subtitle;
    }

    @Override
    public String y0() {
        return imageUrl;
    }

    @Override
    public RealmList I1() {
        return ctas;
    }

    @Override
    public int d1() {
        return priority;
    }

    @Override
    public boolean y2() {
        return dismissible;
    }

    @Override
    public RealmRichMessageHeroContent X2() {
        return heroContent;
    }

    @Override
    public Date F1() {
        return startDate;
    }

    @Override
    public Date c3() {
        return endDate;
    }

    @Override
    public Date f() {
        return expiresAt;
    }

    @Override
    public Date realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public Date m3() {
        return updatedAt;
    }

    @Override
    public RealmList E1() {
        return tags;
    }

    @Override
    public String U2() {
        return deepLink;
    }
}
