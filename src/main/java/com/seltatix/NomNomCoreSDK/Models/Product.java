/*
 * Holds one menu product, filled from a JSON object, from a short constructor, or field by field
 * through the no-argument constructor when read back from a Parcel. Getters derive display values:
 * the stored name is split by TextUtils, calories are formatted or parsed, metadata entries of a
 * set key shape become modifier defaults, and handoff-mode strings become DeliveryMode values.
 * Equality and hashing use productId alone.
 */
package com.seltatix.NomNomCoreSDK.Models;

import logging.Logger;

import enums.DeliveryMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import formatting.CalorieFormatter;
import text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class Product implements Serializable {
    public long productId;
    /**
     * name keeps the full raw string; getProductName and getProductGroupName derive their parts
     * from it on each call.
     */
    private String name, slug;
    public String description;
    public double cost;
    public String baseCalories, maxCalories, caloriesSeparator;
    public String imageUrl;
    public Map<String, String> imagesHash;
    public Map<String, Map<String, String>> menuLabelsHash;
    public int startHour;
    public int endHour;
    public boolean featured;
    public String featuredMessage;
    public ProductModifierCategory[] modifierCategories;
    public List<ProductMetaData> metaDataList;
    private String categoryName;
    private boolean isEvergageProduct;

    public long chainProductId;
    public List<String> unavailableHandoffModes;

    public Product() {
    }
    /**
     * Puts baseUrl + value for each entry, replacing any entry with the same key; for example base
     * "img/" with {"small": "a.png"} stores "img/a.png" under "small". imagesHash must already be
     * non-null, which of the constructors only the JSON one guarantees.
     */
    public void copyImagesHashWithBaseURL(String baseUrl, Map<String, String> smallImagesHashCopy) {
        for (String key : smallImagesHashCopy.keySet()) {
            imagesHash.put(key, baseUrl + smallImagesHashCopy.get(key));
        }
    }
    /**
     * Copies each inner map into a new HashMap so later changes to the caller's inner maps do not
     * reach this product; existing keys are replaced, and menuLabelsHash must be non-null.
     */
    public void copyMenuLabels(Map<String, Map<String, String>> menuLabels) {
        for (String key : menuLabels.keySet()) {
            Map<String, String> menuLabelObj = new HashMap<>();
            for (String key2 : menuLabels.get(key).keySet()) {
                menuLabelObj.put(key2, menuLabels.get(key).get(key2));
            }
            menuLabelsHash.put(key, menuLabelObj);
        }
    }

    /**
     * Reads one product object; a missing id, chainproductid, name, slug, cost, starthour or
     * endhour throws JSONException, while the isNull-checked keys may be absent or JSON null and
     * then leave their field null.
     */
    public Product(JSONObject jProd) throws JSONException {
        productId = jProd.getLong("id");
        chainProductId = jProd.getLong("chainproductid");
        name = jProd.getString("name");
        slug = jProd.getString("slug");
        if (!jProd.isNull("description"))
            description = jProd.getString("description");
        cost = jProd.getDouble("cost");
        if (!jProd.isNull("basecalories"))
            baseCalories = jProd.getString("basecalories");
        if (!jProd.isNull("maxcalories"))
            maxCalories = jProd.getString("maxcalories");
        if (!jProd.isNull("caloriesseparator"))
            caloriesSeparator = jProd.getString("caloriesseparator");
        // metaDataList stays null when metadata is absent, unlike the three collections below,
        // which are always created empty first.
        if (!jProd.isNull("metadata")) {
            metaDataList = new ArrayList<>();
            JSONArray jMetaDataArray = jProd.getJSONArray("metadata");
            for (int j = 0; j < jMetaDataArray.length(); j++) {
                metaDataList.add(new ProductMetaData(jMetaDataArray.getJSONObject(j)));
            }
        }
        startHour = jProd.getInt("starthour");
        endHour = jProd.getInt("endhour");
        if (!jProd.isNull("imagefilename"))
            imageUrl = jProd.getString("imagefilename");
        imagesHash = new HashMap<>();
        if (!jProd.isNull("images")) {
            JSONArray jImagesArray = jProd.getJSONArray("images");
            for (int i = 0; i < jImagesArray.length(); i++) {
                JSONObject imageObj = jImagesArray.getJSONObject(i);
                String groupName = imageObj.getString("groupname");
                String url = imageObj.getString("filename");
                // A repeated groupname keeps the last filename.
                imagesHash.put(groupName, url);
            }
        }
        menuLabelsHash = new HashMap<>();
        if (!jProd.isNull("menuitemlabels")) {
            JSONArray jMenuLabelsArray = jProd.getJSONArray("menuitemlabels");
            for (int j = 0; j < jMenuLabelsArray.length(); j++) {
                JSONObject menuLabelObj = jMenuLabelsArray.getJSONObject(j);
                Map<String, String> imgObj = new HashMap<>();
                if (!menuLabelObj.isNull("images")) {
                    JSONArray jUrlArray = menuLabelObj.getJSONArray("images");
                    for (int i = 0; i < jUrlArray.length(); i++) {
                        JSONObject obj = jUrlArray.getJSONObject(i);
                        imgObj.put(obj.getString("groupname"), obj.getString("url"));
                    }
                    // The put sits inside the images check, so a label without images is left out
                    // of the map entirely rather than stored with an empty map.
                    menuLabelsHash.put(menuLabelObj.getString("code"), imgObj);
                }
            }
        }
        unavailableHandoffModes = new ArrayList<>();
        if (!jProd.isNull("unavailablehandoffmodes")) {
            JSONArray jUnavailableHandoffModes = jProd.getJSONArray("unavailablehandoffmodes");
            for (int i = 0; i < jUnavailableHandoffModes.length(); i++) {
                unavailableHandoffModes.add(jUnavailableHandoffModes.getString(i));
            }
        }
    }

    /**
     * Leaves the maps, lists and calorie strings null, so copyImagesHashWithBaseURL and
     * copyMenuLabels cannot be used on an instance built here.
     */
    public Product(long productId, String name, String description, boolean featured,
                   String featuredMessage, ProductModifierCategory[] modifierCategories) {
        this.productId = productId;
        this.name = name;
        this.description = description;
        this.featured = featured;
        this.featuredMessage = featuredMessage;
        this.modifierCategories = modifierCategories;
    }

    public String getFullName() {
        return name;
    }

    public void setFullName(String fullName) {
        name = fullName;
    }

    public String getProductName() {
        return TextUtils.extractName(name);
    }

    public String getProductGroupName() {
        return TextUtils.extractGroupName(name);
    }

    public double getCost() {
        return cost;
    }

    public String getCalories() {
        return CalorieFormatter.formatCalories(baseCalories, maxCalories, caloriesSeparator);
    }

    /**
     * Returns 0 for null, the literal "null", an empty string or any non-integer text; "350" gives
     * 350, while "350-400" fails parsing, is logged and also gives 0.
     */
    public int getBaseCalories() {
        try {
            return (baseCalories != null && !baseCalories.equals("null") && !this.baseCalories.isEmpty()) ? Integer.parseInt(baseCalories) : 0;
        } catch (NumberFormatException e) {
            Logger.e(e);
            return 0;
        }
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    /**
     * Two products with the same productId are equal whatever their other fields, which list
     * contains and hash lookups rely on; hashCode below uses the same id so the two stay
     * consistent.
     */
    @Override
    public boolean equals(Object obj) {
        return (obj instanceof Product) && productId == ((Product) obj).productId;
    }

    @Override
    public int hashCode() {
        return Long.valueOf(productId).hashCode();
    }

    /**
     * Turns metadata keys of exactly three dash-separated parts starting with "default" into
     * defaults: key "default-12-34" with val "2" gives ProductModifierDefault("34", "12", 2), the
     * last part coming first. Other keys are skipped, and an entry whose val is not an integer is
     * logged and skipped.
     */
    public List<ProductModifierDefault> getProductDefaults() {
        List<ProductModifierDefault> productDefaults = new ArrayList<>();
        if (metaDataList != null) {
            for (ProductMetaData p : metaDataList) {
                String key = p.key;
                String[] keyParts = key.split("-");
                if (keyParts.length == 3) {
                    String defaultKey = keyParts[0];
                    if (defaultKey.equals("default")) {
                        try {
                            productDefaults.add(new ProductModifierDefault(keyParts[2], keyParts[1], Integer.parseInt(p.val)));
                        } catch (NumberFormatException e) {
                            Logger.e(e);
                        }
                    }
                }
            }
        }
        return productDefaults;
    }

    /**
     * Converts each raw mode string with DeliveryMode.fromString; a null list gives an empty
     * result.
     */
    public List<DeliveryMode> getUnavailableHandoffModes() {
        List<DeliveryMode> deliveryModes = new ArrayList<>();
        if (unavailableHandoffModes != null) {
            for (String mode : unavailableHandoffModes)
                deliveryModes.add(DeliveryMode.fromString(mode));
        }
        return deliveryModes;
    }

    /**
     * Compares against the raw stored strings, so a match needs deliveryMode.val spelled exactly
     * as stored; a null list means never hidden.
     */
    public boolean isHidden(DeliveryMode deliveryMode) {
        return unavailableHandoffModes != null && unavailableHandoffModes.contains(deliveryMode.val);
    }

    public boolean isEvergageProduct() {
        return isEvergageProduct;
    }

    public void setEvergageProduct(boolean evergageProduct) {
        isEvergageProduct = evergageProduct;
    }
}
