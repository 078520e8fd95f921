/*
 * Holds one key/value pair of product metadata, built empty for Parceler, from two strings, or
 * from a JSON object. equals and hashCode compare both fields and treat null as an ordinary value,
 * so instances behave consistently as map keys and in list lookups.
 */
package com.seltatix.NomNomCoreSDK.Models;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class ProductMetaData implements Serializable
{
    public String key;
    public String val;

    public ProductMetaData() {}

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProductMetaData that = (ProductMetaData) o;

        if (key != null ? !key.equals(that.key) : that.key != null) return false;
        return val != null ? val.equals(that.val) : that.val == null;

    }

    @Override
    public int hashCode() {
        int result = key != null ? key.hashCode() : 0;
        // Uses the usual 31-multiplier combine, and a null field contributes 0, which matches
        // equals treating two nulls as equal.
        result = 31 * result + (val != null ? val.hashCode() : 0);
        return result;
    }

    /**
     * Reads the JSON members "key" and "value"; getString throws JSONException if either member is
     * absent.
     */
    public ProductMetaData(JSONObject jsonObject) throws JSONException {
        this.key = jsonObject.getString("key");
        this.val = jsonObject.getString("value");
    }

    public ProductMetaData(String key, String val)
    {
        this.key = key;
        this.val = val;
    }

    @Override
    public String toString()
    {
        return "ProductMetaData ( " + key + ", " + val + " )";
    }
}
