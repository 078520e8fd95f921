/*
 * Holds the hero block of a rich message as a Realm object: a title, a subtitle, an image URL and
 * button text. On a plain instance each realmGet$ accessor returns its own field, and nothing in
 * this class assigns those fields, so a new instance reads null for all four.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmRichMessageHeroContentRealmProxyInterface;

/**
 * Realm-stored hero block of a rich message. Only the realmGet$ accessors are shown, and there
 * are no setters.
 */
public class RealmRichMessageHeroContent extends RealmObject implements com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmRichMessageHeroContentRealmProxyInterface {
    private String title;
    private String subtitle;
    private String imageUrl;
    private String buttonText;

    public RealmRichMessageHeroContent() {
        // Only a Realm proxy subclass passes this check, so a plain instance skips context
        // injection.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$buttonText() {
        return buttonText;
    }

    @Override
    public String realmGet$subtitle() {
        return subtitle;
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }
}
