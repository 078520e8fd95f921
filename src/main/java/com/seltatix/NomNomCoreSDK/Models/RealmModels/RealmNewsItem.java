package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.w2_2;

import java.util.Date;

/**
 * Realm model for a news item; the interface methods return the field named in each body.
 */
public class RealmNewsItem extends RealmObject implements w2_2 {
    private long id;
    private String author;
    private String category;
    private String title;
    private String summary;
    private Date createdAt;
    private Date updatedAt;
    private String url;

    public RealmNewsItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Sets id to 0 explicitly, which is the same as the long default; proxy instances run this
        // too.
        setId(0L);
    }

    @Override
    public long O1() {
        return this.id;
    }

    public void setId(long j) {
        this.id = j;
    }

    /**
     * b returns author, and q returns url, whatever the names might suggest.
     */
    @Override
    public String b() {
        return this.author;
    }

    @Override
    public String K2() {
        return this.title;
    }

    @Override
    public String z() {
        return this.category;
    }

    @Override
    public String l() {
        return this.summary;
    }

    @Override
    public Date realmGet$createdAt() {
        return this.createdAt;
    }

    @Override
    public Date f() {
        return this.updatedAt;
    }

    @Override
    public String q() {
        return this.url;
    }
}
