package com.seltatix.apps.nomnomstock.model.upsell.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A metadata entry of an upsell product; the value may be any JSON value. */
public class NomNomMetaData implements Serializable {

    @SerializedName("key")
    public String key;

    /**
     * With Gson's default handling, a number arrives as Double, an object as a map, and an array
     * as a list.
     */
    @SerializedName("value")
    private Object value;

    public Object getValue() {
        return value;
    }
}
