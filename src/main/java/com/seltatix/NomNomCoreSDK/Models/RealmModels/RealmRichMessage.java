package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmRichMessageRealmProxyInterface;

import java.util.Date;

/**
 * Realm model for a rich message. It has only the no-argument constructor, so fields are filled by
 * Realm or same-package code. ctas and tags are RealmLists, whose element conversion is done by
 * the small Func1 classes in this package (RichMessageCtaToRealm, StringToRealmString and back).
 */
public class RealmRichMessage extends RealmObject implements com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmRichMessageRealmProxyInterface {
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
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$subtitle() {
        return subtitle;
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public RealmList realmGet$ctas() {
        return ctas;
    }

    @Override
    public int realmGet$priority() {
        return priority;
    }

    @Override
    public boolean realmGet$dismissible() {
        return dismissible;
    }

    @Override
    public RealmRichMessageHeroContent realmGet$heroContent() {
        return heroContent;
    }

    @Override
    public Date realmGet$startDate() {
        return startDate;
    }

    @Override
    public Date realmGet$endDate() {
        return endDate;
    }

    @Override
    public Date realmGet$expiresAt() {
        return expiresAt;
    }

    @Override
    public Date realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public Date realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public RealmList realmGet$tags() {
        return tags;
    }

    @Override
    public String realmGet$deepLink() {
        return deepLink;
    }
}
