/*
 * Parceler-annotated holder for one custom field on a basket: an id, a label, a scope, a value, a
 * required flag and a validation regex string. Its getters and setters are what the generated
 * parcelable uses to copy it in and out of a Parcel. The class only stores the regex; nothing here
 * applies it to the value.
 */
package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;

@Parcel
public class BasketCustomField {
    private long id;
    private String label;
    private String scope;
    private String value;
    private boolean isRequired;
    private String validationRegex;

    /**
     * The parcel reader creates instances through this empty constructor and then fills every
     * field through the setters.
     */
    public BasketCustomField() {
    }

    /**
     * The parameter order differs from the field declarations: isRequired comes second, and value
     * comes last after validationRegex.
     */
    public BasketCustomField(long id, boolean isRequired, String label, String scope, String validationRegex, String value) {
        this.id = id;
        this.isRequired = isRequired;
        this.label = label;
        this.scope = scope;
        this.validationRegex = validationRegex;
        this.value = value;
    }

    public long getId() {
        return id;
    }

    public void setId(long identifier) {
        this.id = identifier;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isRequired() {
        return isRequired;
    }

    /**
     * The name is setRequired rather than setIsRequired; the parcel reader calls it by this name.
     */
    public void setRequired(boolean required) {
        isRequired = required;
    }

    public String getValidationRegex() {
        return validationRegex;
    }

    public void setValidationRegex(String validationRegex) {
        this.validationRegex = validationRegex;
    }
}
