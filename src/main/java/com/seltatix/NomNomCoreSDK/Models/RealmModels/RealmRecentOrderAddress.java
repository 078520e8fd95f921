/*
 * Stores the delivery address of a recent order in Realm and converts it to and from
 * DeliveryAddress. The DeliveryAddress constructor copies all seven values through the setters,
 * and toDeliveryAddress rebuilds a new DeliveryAddress from the getters, which read the realmGet$
 * accessors. RealmRecentOrder creates one of these per stored order, using the no-argument
 * constructor when the order has no address.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;

import io.realm.RealmObject;
import io.realm.com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmRecentOrderAddressRealmProxyInterface;

public class RealmRecentOrderAddress extends RealmObject implements com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmRecentOrderAddressRealmProxyInterface {
    /**
     * For an address made with the no-argument constructor, id defaults to 0 and every String
     * field to null.
     */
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
     * address must be non-null; RealmRecentOrder calls this only after checking. Every value is
     * copied as is, with no validation.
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
        return this.realmGet$id();
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getBuilding() {
        return this.realmGet$building();
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getStreetAddress() {
        return this.realmGet$streetAddress();
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public String getCity() {
        return this.realmGet$city();
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getZipCode() {
        return this.realmGet$zipCode();
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getPhoneNumber() {
        return this.realmGet$phoneNumber();
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getSpecialInstructions() {
        return this.realmGet$specialInstructions();
    }

    public void setSpecialInstructions(String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    /**
     * The realmGet$ overrides return the fields unchanged; the public getters above depend on
     * them.
     */
    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$building() {
        return building;
    }

    @Override
    public String realmGet$streetAddress() {
        return streetAddress;
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public String realmGet$zipCode() {
        return zipCode;
    }

    @Override
    public String realmGet$phoneNumber() {
        return phoneNumber;
    }

    @Override
    public String realmGet$specialInstructions() {
        return specialInstructions;
    }

    /**
     * Arguments follow DeliveryAddress's constructor order: id, building, street address, city,
     * zip code, phone number, special instructions. Reordering two String arguments would silently
     * swap them, since they share a type.
     */
    public DeliveryAddress toDeliveryAddress() {
        return new DeliveryAddress(this.getId(), this.getBuilding(), this.getStreetAddress(), this.getCity(), this.getZipCode(), this.getPhoneNumber(), this.getSpecialInstructions());
    }
}
