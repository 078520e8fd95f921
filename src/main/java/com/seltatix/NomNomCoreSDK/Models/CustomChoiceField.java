package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;

/** The value entered for a custom field of a basket choice. */
@Parcel
public class CustomChoiceField {
    public long fieldId;
    public String value;

    /**
     * Parceler creates it through this constructor, then sets fieldId and value.
     */
    public CustomChoiceField() {
    }
}
