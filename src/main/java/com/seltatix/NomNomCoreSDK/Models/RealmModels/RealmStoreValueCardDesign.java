/*
 * Realm record holding a card design's name, id and two image links; it declares no accessors.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import io.realm.RealmObject;

public class RealmStoreValueCardDesign extends RealmObject {
    private String name;
    private long designId;
    private String imageUrl;
    private String backgroundImageUrl;

    public RealmStoreValueCardDesign() {
    }
}
