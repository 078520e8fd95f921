/*
 * Holds a delivery status record: a numeric id, a status string, a driver's name and phone number,
 * and the delivery service name. It has no equality or validation logic.
 * DeliveryStatus$$Parcelable builds it through the no-argument constructor and the setters, so
 * both must stay public.
 */
package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;

@Parcel
public class DeliveryStatus {
    private long id;
    private String status;
    private String driverName;
    private String driverPhoneNumber;
    private String deliveryService;

    public DeliveryStatus() {
    }

    /**
     * The arguments are copied one to one into the fields, with no null checks.
     */
    public DeliveryStatus(long id, String status, String driverName, String driverPhoneNumber, String deliveryService) {
        this.id = id;
        this.status = status;
        this.driverName = driverName;
        this.driverPhoneNumber = driverPhoneNumber;
        this.deliveryService = deliveryService;
    }

    public String getDeliveryService() {
        return deliveryService;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverPhoneNumber() {
        return driverPhoneNumber;
    }

    public long getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public void setDeliveryService(String deliveryService) {
        this.deliveryService = deliveryService;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverPhoneNumber(String driverPhoneNumber) {
        this.driverPhoneNumber = driverPhoneNumber;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
