/*
 * Collects cross-sell ids from a JSON object in one of two shapes. If the object has a nomnom key,
 * every entry of nomnom.cross_sell contributes its chainproductid to the product ids. Otherwise
 * each upsellitems entry goes to the product ids when its type is product, and to the external ids
 * otherwise. A missing array or key makes the constructor throw JSONException.
 */
package com.seltatix.NomNomCoreSDK.Models;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CrossSells {

    private List productIds;
    private List externalIds;

    public CrossSells(JSONObject json) throws JSONException {

        externalIds = new ArrayList();
        productIds = new ArrayList();

        if (json.has("nomnom")) {
            JSONObject alaNomNomJsonObj = json.getJSONObject("nomnom");
            JSONArray crossSellJsonArray = alaNomNomJsonObj.getJSONArray("cross_sell");
            for (int u = 0; u < crossSellJsonArray.length(); u++) {
                JSONObject crossSellObject = crossSellJsonArray.getJSONObject(u);
                long id = crossSellObject.getLong("chainproductid");
                productIds.add(id);
            }
        } else {
            JSONArray upsellItems = json.getJSONArray("upsellitems");
            for (int k = 0; k < upsellItems.length(); k++) {
                JSONObject item = upsellItems.getJSONObject(k);
                if (item.get("type").equals("product")) {
                    productIds.add(item.getLong("chainproductid"));
                } else {
                    externalIds.add(item.getLong("externalid"));
                }
            }
        }
    }

    /**
     * Returns the live list of boxed long ids, not a copy.
     */
    public List getProductIds() {
        return productIds;
    }
}
