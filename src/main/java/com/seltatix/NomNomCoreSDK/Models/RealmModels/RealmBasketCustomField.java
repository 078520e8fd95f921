/*
 * Persists a basket custom field as a Realm object and converts it to and from the
 * BasketCustomField model. The stored values are a server id, a required flag, a label, a scope, a
 * validation regex and a value. Each instance built from a model also receives a localId from
 * IdGenerator, kept apart from the server id and not carried back by toBasketCustomField. The
 * getField getters read through the realmGet$ accessors, while the setters write the fields
 * directly.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.BasketCustomField;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmBasketCustomFieldRealmProxyInterface;

import utils.IdGenerator;

@SuppressWarnings({"WeakerAccess", "UnusedDeclaration"})
public class RealmBasketCustomField extends RealmObject implements com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmBasketCustomFieldRealmProxyInterface {

    // Local key taken from IdGenerator.next(), separate from id. The no-argument constructor
    // leaves it at its default of 0.
    private long localId;
    // Identifier copied from the model's getId and returned by getFieldId.
    private long id;
    private boolean required;
    private String label;
    private String scope;
    private String validationRegex;
    private String value;

    public RealmBasketCustomField() {
        // Realm proxy subclasses set up their object context on construction.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // Draws a localId from IdGenerator.next() on every call, then copies the six model fields, so
    // field must be non-null.
    public RealmBasketCustomField(BasketCustomField field) {
            // Realm proxy subclasses set up their object context on construction.
            if (this instanceof RealmObjectProxy) {
                ((RealmObjectProxy) this).realm$injectObjectContext();
            }
            setLocalId(IdGenerator.next());
            setId(field.getId());
            setRequired(field.isRequired());
            setLabel(field.getLabel());
            setScope(field.getScope());
            setValidationRegex(field.getValidationRegex());
            setValue(field.getValue());
    }

    // Builds a separate model from the six model fields and leaves localId out. Reading through
    // the getField getters lets a managed proxy supply the stored values.
    public BasketCustomField toBasketCustomField() {
        BasketCustomField basketCustomField = new BasketCustomField();
        basketCustomField.setId(getFieldId());
        basketCustomField.setRequired(isFieldRequired());
        basketCustomField.setLabel(getFieldLabel());
        basketCustomField.setScope(getFieldScope());
        basketCustomField.setValidationRegex(getFieldValidationRegex());
        basketCustomField.setValue(getFieldValue());
        return basketCustomField;
    }

    // These getters delegate to the realmGet$ accessors.
    public long getFieldId() {
        return realmGet$id();
    }

    public boolean isFieldRequired() {
        return realmGet$required();
    }

    public String getFieldLabel() {
        return realmGet$label();
    }

    public String getFieldScope() {
        return realmGet$scope();
    }

    public String getFieldValidationRegex() {
        return realmGet$validationRegex();
    }

    public String getFieldValue() {
        return realmGet$value();
    }

    // The accessors below pair each realmGet$ override with a plain setter on the same field.
    @Override
    public long realmGet$localId() {
        return localId;
    }

    public void setLocalId(long localId) {
        this.localId = localId;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public boolean realmGet$required() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String realmGet$scope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    @Override
    public String realmGet$validationRegex() {
        return validationRegex;
    }

    public void setValidationRegex(String validationRegex) {
        this.validationRegex = validationRegex;
    }

    @Override
    public String realmGet$value() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
