/*
 * Holds a menu category with its products, images and metadata; the stored name carries both a
 * display name and a group, which getName and getGroupName split out through TextUtils.
 * getParsedProductCategories groups categories by that group while keeping first-seen order, and
 * isHidden reads a display flag from metadata.
 */
package com.seltatix.NomNomCoreSDK.Models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import text.TextUtils;

import org.parceler.Parcel;

@Parcel
public class ProductCategory implements Serializable {
    public long productCategoryId;
    private String name;
    public String description;
    public String imageUrl;
    public Map<String, String> imagesHash;
    public List<ProductMetaData> metaDataList;
    public List<Product> products;

    public ProductCategory() {
    }

    /**
     * Prefixes every image value with baseUrl into imagesHash, and while imageUrl is null or empty
     * takes the first value visited, in the map's iteration order, as imageUrl. imagesHash must be
     * non-null.
     */
    public void copyImagesHashWithBaseURL(String baseUrl, Map<String, String> smallImagesHashCopy) {
        for (String key : smallImagesHashCopy.keySet()) {
            if (imageUrl == null || imageUrl.isEmpty()) {
                imageUrl = baseUrl + smallImagesHashCopy.get(key);
            }
            imagesHash.put(key, baseUrl + smallImagesHashCopy.get(key));
        }
    }
    /**
     * Leaves imagesHash and metaDataList null.
     */
    public ProductCategory(long productCategoryId, String name, String description, List<Product> products) {
        this.productCategoryId = productCategoryId;
        this.name = name;
        this.description = description;
        this.products = products;
    }

    /**
     * Groups categories by group name in order of first appearance, except that the empty group
     * moves to the front: groups "A", "", "B" give keys "", "A", "B".
     */
    public static LinkedHashMap<String, List<ProductCategory>> getParsedProductCategories(List<ProductCategory> pcList) throws CloneNotSupportedException {
        LinkedHashMap<String, List<ProductCategory>> parsedModifiers = new LinkedHashMap<>();
        for (ProductCategory pc : pcList) {
            String key = pc.getGroupName();
            if (parsedModifiers.containsKey(key)) {
                parsedModifiers.get(key).add(pc);
            } else {
                List<ProductCategory> pcAry = new ArrayList<>();
                pcAry.add(pc);
                //Put empty string always first
                if (key.isEmpty()) {
                    // LinkedHashMap keeps insertion order, so the existing groups are copied
                    // aside, the map cleared, the empty key inserted and the copies re-added after
                    // it; this runs once, since later empty-group categories hit containsKey.
                    LinkedHashMap<String, List<ProductCategory>> temp = (LinkedHashMap<String, List<ProductCategory>>) parsedModifiers.clone();
                    parsedModifiers.clear();
                    parsedModifiers.put(key, pcAry);
                    parsedModifiers.putAll(temp);
                } else {
                    parsedModifiers.put(key, pcAry);
                }
            }
        }
        return parsedModifiers;
    }

    public String getName() {
        return TextUtils.extractName(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroupName() {
        return TextUtils.extractGroupName(name);
    }

    /**
     * Compares productCategoryId only, so categories with the same id are equal whatever their
     * names or products.
     */
    @Override
    public boolean equals(Object obj) {
        return (obj instanceof ProductCategory) && productCategoryId == ((ProductCategory) obj).productCategoryId;
    }

    public String getImageUrl() {
        return imageUrl;
    }
    public List<Product> getProducts() {
        return products;
    }

    /**
     * True when any metadata entry has key "display" and value "hidden"; calling equals on the
     * literals lets null keys or values simply not match.
     */
    public boolean isHidden() {
        if (metaDataList != null && metaDataList.size() > 0) {
            for (ProductMetaData productMetaData : metaDataList) {
                if ("display".equals(productMetaData.key) && "hidden".equals(productMetaData.val))
                    return true;
            }
        }
        return false;
    }

}
