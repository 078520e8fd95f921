package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;

import io.realm.RealmObject;
import io.realm.e3_2;

/**
 * Realm copy of a DeliveryAddress. It holds the same seven fields in the same order that
 * toDeliveryAddress passes back.
 */
public class RealmRecentOrderAddress extends RealmObject implements e3_2 {
    private long id;
    private String building;
    private String streetAddress;
    private String city;
    private String zipCode;
    private String phoneNumber;
    private String specialInstructions;

    public RealmRecentOrderAddress() {
    }

    /**
     * Requires a non-null address. The null case is handled by the caller, which substitutes the
     * no-argument constructor.
     */
    public RealmRecentOrderAddress(DeliveryAddress address) {
        this.setId(address.getId());
        this.setBuilding(address.getBuilding());
        this.setStreetAddress(address.getStreetAddress());
        this.setCity(address.getCity());
        this.setZipCode(address.getZipCode());
        this.setPhoneNumber(address.getPhoneNumber());
        this.setSpecialInstructions(address.getSpecialInstructions());

    }

    public long getId() {
        return this.G();
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getBuilding() {
        return this.w();
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getStreetAddress() {
        return this.x();
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public String getCity() {
        return this.c();
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getZipCode() {
        return this.i();
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getPhoneNumber() {
        return this.B();
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getSpecialInstructions() {
        return this.n();
    }

    public void setSpecialInstructions(String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    @Override
    public long G() {
        return id;
    }

    @Override
    public String w() {
        return building;
    }

    @Override
    public String x() {
        return streetAddress;
    }

    @Override
    public String c() {
        return city;
    }

    @Override
    public String i() {
        return zipCode;
    }

    @Override
    public String B() {
        return phoneNumber;
    }

    @Override
    public String n() {
        return specialInstructions;
    }

    /**
     * Argument order must match the DeliveryAddress constructor: id, building, street, city, zip,
     * phone, instructions. Swapping any of the string fields would compile without error.
     */
    public DeliveryAddress toDeliveryAddress() {
        return new DeliveryAddress(this.getId(), this.getBuilding(), this.getStreetAddress(), this.getCity(), this.getZipCode(), this.getPhoneNumber(), this.getSpecialInstructions());
    }
}
