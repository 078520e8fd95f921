/*
 * Stores one news item as a Realm object. The constructor sets id to 0 and setId is the only
 * setter. The other seven values have no setter here and are read back through the realmGet$
 * accessors.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmNewsItemRealmProxyInterface;

import java.util.Date;

/**
 * Realm model for a news item; each realmGet$ method returns the field it is named after.
 */
public class RealmNewsItem extends RealmObject implements com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmNewsItemRealmProxyInterface {
    private long id;
    private String author;
    private String category;
    private String title;
    private String summary;
    private Date createdAt;
    private Date updatedAt;
    private String url;

    /**
     * When the instance is a RealmObjectProxy, its Realm object context is injected before the id
     * write. Every new item therefore starts with id 0 until setId is called.
     */
    public RealmNewsItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setId(0L);
    }

    @Override
    public long realmGet$id() {
        return this.id;
    }

    /**
     * This assigns the field directly, and the constructor uses it to give each new item id 0.
     */
    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String realmGet$author() {
        return this.author;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public String realmGet$category() {
        return this.category;
    }

    @Override
    public String realmGet$summary() {
        return this.summary;
    }

    @Override
    public Date realmGet$createdAt() {
        return this.createdAt;
    }

    @Override
    public Date realmGet$updatedAt() {
        return this.updatedAt;
    }

    @Override
    public String realmGet$url() {
        return this.url;
    }
}
