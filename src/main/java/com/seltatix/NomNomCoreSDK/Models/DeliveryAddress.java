/*
 * Holds one delivery address: a numeric id plus building, street address, city, street number, zip
 * code, phone number and special instructions, all as plain strings. getCompleteAddress joins the
 * non-empty location fields into one display line, and the phone number and instructions never
 * appear in it. DeliveryAddress$$Parcelable fills it through the no-argument constructor and the
 * setters, so those must stay public.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class DeliveryAddress {

    private long id;
    private String building;
    private String streetAddress;
    private String city;
    private String streetNumber;
    private String zipCode;
    private String phoneNumber;
    private String specialInstructions;

    public DeliveryAddress() {
    }

    /**
     * Compares only the id; hashCode uses the id too.
     */
    @Override
    public boolean equals(Object obj) {
        // Any address built with the no-argument constructor has id 0 until setId is called, so
        // two such addresses compare equal whatever their text.
        if (obj instanceof DeliveryAddress) {
            return ((DeliveryAddress) obj).getId() == this.id;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the 64-bit id into an int; equal ids give equal hashes, which keeps
        // this consistent with equals.
        return Long.valueOf(id).hashCode();
    }

    /**
     * Joins building, streetAddress, city, streetNumber and zipCode in that order with ", ",
     * skipping any that are null or empty. Example: building null, streetAddress "Main St", city
     * "Springfield", streetNumber "12" and zipCode "" give "Main St, Springfield, 12". If every
     * field is empty, the result is "".
     */
    public String getCompleteAddress() {
        List<String> addressFields = new ArrayList<>();
        if (!TextUtils.isEmpty(building)) {
            addressFields.add(building);
        }
        if (!TextUtils.isEmpty(streetAddress)) {
            addressFields.add(streetAddress);
        }

        if (!TextUtils.isEmpty(city)) {
            addressFields.add(city);
        }

        if (!TextUtils.isEmpty(streetNumber)) {
            addressFields.add(streetNumber);
        }
        if (!TextUtils.isEmpty(zipCode)) {
            addressFields.add(zipCode);
        }
        return TextUtils.join(", ", addressFields);
    }

    /**
     * streetNumber is not a parameter here, so it stays null until setStreetNumber is called, and
     * until then it is left out of getCompleteAddress.
     */
    public DeliveryAddress(long id, String building, String streetAddress, String city, String zipCode, String phoneNumber, String specialInstructions) {
        this.id = id;
        this.building = building;
        this.streetAddress = streetAddress;
        this.city = city;
        this.zipCode = zipCode;
        this.phoneNumber = phoneNumber;
        this.specialInstructions = specialInstructions;
    }

    public String getBuilding() {
        return building;
    }

    public String getCity() {
        return city;
    }

    public long getId() {
        return id;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getSpecialInstructions() {
        return specialInstructions;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSpecialInstructions(String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
