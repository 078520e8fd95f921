package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;

import io.realm.RealmObject;
import io.realm.a2_2;
import io.realm.internal.RealmObjectProxy;

@SuppressWarnings({"WeakerAccess", "UnusedDeclaration"})
public class RealmDeliveryAddress extends RealmObject implements a2_2 {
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

    // Copies all seven fields. Phone comes from getPhoneNumber() on the source.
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

    // The argument order must match the DeliveryAddress constructor: id, building, street, city,
    // zip, phone, instructions. Swapping two String arguments would still compile.
    public DeliveryAddress toDeliveryAddress() {
        return new DeliveryAddress(getAddressId(), getAddressBuilding(), getAddressStreet(), getAddressCity(), getAddressZipCode(), getAddressPhone(), getAddressInstructions());
    }

    @Override
    public String B() {
        return phone;
    }

    @Override
    public long G() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String w() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    @Override
    public String x() {
        return streetAddress;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    @Override
    public String c() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public String i() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public String n() {
        return specialInstructions;
    }

    public void setSpecialInstructions(String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    // Named getters delegate to the overrides: G() returns id, w() building, x() streetAddress,
    // c() city, i() zipCode, B() phone and n() specialInstructions.
    public long getAddressId() {
        return G();
    }

    public String getAddressBuilding() {
        return w();
    }

    public String getAddressStreet() {
        return x();
    }

    public String getAddressCity() {
        return c();
    }

    public String getAddressZipCode() {
        return i();
    }

    public String getAddressPhone() {
        return B();
    }

    public String getAddressInstructions() {
        return n();
    }
}
