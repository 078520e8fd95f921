/*
 * Holds one news message with its kind, optional image, survey id, and created and read
 * timestamps. Identity is the numeric id alone: equals and hashCode ignore every other field, so
 * hash-based collections treat two items with the same id as one entry.
 */
package com.seltatix.NomNomCoreSDK.Models;

import androidx.annotation.Nullable;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class NewsItem {

    private Date createdAt;
    private String userSurveyId;
    private String kind;
    /**
     * The annotation marks imageUrl as possibly absent, so callers should expect null here.
     */
    @Nullable
    private String imageUrl;
    private long newsItemId;
    private String message;
    private Date readAt;
    private String title;

    /**
     * hashCode uses newsItemId, as this equality does.
     */
    @Override
    public boolean equals(Object other){
        // Items with equal ids but different readAt values still compare equal; a read and an
        // unread copy of item 42 match, so a set keeps only one of them.
        return other instanceof NewsItem && ((NewsItem) other).getNewsItemId() == this.newsItemId;
    }

    @Override
    public int hashCode() {
        return Long.valueOf(newsItemId).hashCode();
    }

    public Date getCreatedAt() {
        return this.createdAt;
    }

    @Nullable
    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getKind() {
        return this.kind;
    }

    public String getMessage() {
        return this.message;
    }

    public long getNewsItemId() {
        return this.newsItemId;
    }

    public Date getReadAt() {
        return this.readAt;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUserSurveyId() {
        return this.userSurveyId;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNewsItemId(long newsItemId) {
        this.newsItemId = newsItemId;
    }

    public void setReadAt(Date readAt) {
        this.readAt = readAt;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserSurveyId(String userSurveyId) {
        this.userSurveyId = userSurveyId;
    }
}
