/*
 * Persists a delivery address as a Realm object and converts it to and from the DeliveryAddress
 * model. The fields are an id, building, street, city, zip, phone and special instructions. The
 * model constructor copies values in through setters. toDeliveryAddress reads them back through
 * the getAddress getters, which call the realmGet$ accessors so a managed proxy supplies stored
 * values. The phone value enters from the model's getPhoneNumber and leaves as the sixth
 * constructor argument.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;

import io.realm.RealmObject;
import io.realm.com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmDeliveryAddressRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@SuppressWarnings({"WeakerAccess", "UnusedDeclaration"})
public class RealmDeliveryAddress extends RealmObject implements com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmDeliveryAddressRealmProxyInterface {
    // Address id taken from the model and passed back as the first constructor argument.
    private long id;
    private String building;
    private String streetAddress;
    private String city;
    private String zipCode;
    private String phone;
    private String specialInstructions;

    public RealmDeliveryAddress() {
        // Realm proxy subclasses set up their object context on construction.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // deliveryAddress must be non-null. The model's getPhoneNumber value is stored in the phone
    // field.
    public RealmDeliveryAddress(DeliveryAddress deliveryAddress) {
        // Realm proxy subclasses set up their object context on construction.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setId(deliveryAddress.getId());
        setBuilding(deliveryAddress.getBuilding());
        setStreetAddress(deliveryAddress.getStreetAddress());
        setCity(deliveryAddress.getCity());
        setZipCode(deliveryAddress.getZipCode());
        setPhone(deliveryAddress.getPhoneNumber());
        setSpecialInstructions(deliveryAddress.getSpecialInstructions());
    }

    // Passes values by position: id, building, street, city, zip, phone, instructions. This order
    // must match the DeliveryAddress constructor's parameter order. Swapping two string arguments,
    // such as city and zip, would still compile but would store each value in the wrong place.
    public DeliveryAddress toDeliveryAddress() {
        return new DeliveryAddress(getAddressId(), getAddressBuilding(), getAddressStreet(), getAddressCity(), getAddressZipCode(), getAddressPhone(), getAddressInstructions());
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String realmGet$building() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    @Override
    public String realmGet$streetAddress() {
        return streetAddress;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public String realmGet$zipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public String realmGet$specialInstructions() {
        return specialInstructions;
    }

    public void setSpecialInstructions(String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    // Named getters delegate to the realmGet$ accessors.
    public long getAddressId() {
        return realmGet$id();
    }

    public String getAddressBuilding() {
        return realmGet$building();
    }

    public String getAddressStreet() {
        return realmGet$streetAddress();
    }

    public String getAddressCity() {
        return realmGet$city();
    }

    public String getAddressZipCode() {
        return realmGet$zipCode();
    }

    public String getAddressPhone() {
        return realmGet$phone();
    }

    public String getAddressInstructions() {
        return realmGet$specialInstructions();
    }
}
