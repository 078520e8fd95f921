/*
 * Converts a rich message call to action between the plain RichMessageCta model and this
 * Realm-stored form. The copy constructor takes the five strings in through the setters, and
 * toRichMessageCta copies them back out through the getters. The setters assign the plain fields
 * directly, while the getters read through the realmGet$ accessors.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.RichMessageCta;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmRichMessageCtaRealmProxyInterface;

/**
 * Realm-stored copy of a rich message call to action. The getters delegate to the realmGet$
 * accessors, so a managed proxy can supply the values in place of the plain fields.
 */
public class RealmRichMessageCta extends RealmObject implements com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmRichMessageCtaRealmProxyInterface {
    private String type;
    private String link;
    private String label;
    private String ctaType;
    private String userSurveyId;

    public RealmRichMessageCta() {
        // The check passes only for a Realm proxy subclass, so a plain instance created with new
        // skips context injection and keeps null fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Builds a fresh RichMessageCta on each call by copying the five getter values one by one,
     * nulls included, so changing the result later does not touch this object.
     */
    public RichMessageCta toRichMessageCta(){
        RichMessageCta cta = new RichMessageCta();
        cta.type = getType();
        cta.link = getLink();
        cta.label = getLabel();
        cta.ctaType = getCtaType();
        cta.userSurveyId = getUserSurveyId();
        return cta;
    }

    /**
     * Context injection runs before any setter, and the five strings are then copied as they are.
     * A null richMessageCta throws NullPointerException at the first field read.
     */
    public RealmRichMessageCta(RichMessageCta richMessageCta) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setType(richMessageCta.type);
        setLink(richMessageCta.link);
        setLabel(richMessageCta.label);
        setCtaType(richMessageCta.ctaType);
        setUserSurveyId(richMessageCta.userSurveyId);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLink() {
        return realmGet$link();
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLabel() {
        return realmGet$label();
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getCtaType() {
        return realmGet$ctaType();
    }

    public void setCtaType(String ctaType) {
        this.ctaType = ctaType;
    }

    public String getUserSurveyId() {
        return realmGet$userSurveyId();
    }

    public void setUserSurveyId(String userSurveyId) {
        this.userSurveyId = userSurveyId;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$ctaType() {
        return ctaType;
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    @Override
    public String realmGet$link() {
        return link;
    }

    @Override
    public String realmGet$userSurveyId() {
        return userSurveyId;
    }

}
