package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.m3_2;

/**
 * Realm-stored hero block of a rich message. Only the m3_2 accessors are shown, and there are no
 * setters.
 */
public class RealmRichMessageHeroContent extends RealmObject implements m3_2 {
    private String title;
    private String subtitle;
    private String imageUrl;
    private String buttonText;

    /**
     * The proxy context is injected before any field is read.
     */
    public RealmRichMessageHeroContent() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String A() {
        return title;
    }

    @Override
    public String O() {
        return buttonText;
    }

    @Override
    public String P() {
        return subtitle;
    }

    @Override
    public String j3() {
        return imageUrl;
    }
}
