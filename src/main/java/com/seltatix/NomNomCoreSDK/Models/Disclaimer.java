/*
 * Holds a disclaimer: a code, its text, a name, and a map of image strings keyed by string. The
 * four-argument constructor copies the images into its own HashMap and stores an empty map for
 * null. setImages and getImages hand over the map itself without copying it.
 */
package com.seltatix.NomNomCoreSDK.Models;

import java.util.HashMap;
import java.util.Map;

import org.parceler.Parcel;

@Parcel
public class Disclaimer {
    private String code;
    private String disclaimer;
    private Map<String, String> images;
    private String name;

    public Disclaimer() {
    }

    public Disclaimer(String code, String disclaimer, Map<String, String> images, String name) {
        this.code = code;
        this.disclaimer = disclaimer;
        this.name = name;
        // Always a new map, so later changes to the caller's map do not reach this object.
        this.images = new HashMap<>();

        if (images != null) {
            this.images.putAll(images);
        }
    }

    public String getCode() {
        return code;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public Map<String, String> getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public void setImages(Map<String, String> images) {
        this.images = images;
    }

    public void setName(String name) {
        this.name = name;
    }
}
