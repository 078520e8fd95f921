/*
 * Mutable record of one store check-in: its id, creation time, receipt amount, status, store code,
 * store id and store name. The @Parcel annotation pairs it with StoreCheckIn$$Parcelable, which
 * copies every field through these getters and setters. A new field must therefore also be added
 * to that class's read and write, in matching order.
 */
package com.seltatix.NomNomCoreSDK.Models;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class StoreCheckIn {

    private int checkInId;
    private Date createdAt;
    private double receiptAmount;
    private String status;
    private String storeCode;
    private int storeId;
    private String storeName;

    /**
     * The parcel reader uses this no-argument constructor to build an empty instance and then
     * fills each field through its setter.
     */
    public StoreCheckIn() {
    }

    public int getCheckInId() {
        return checkInId;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public double getReceiptAmount() {
        return receiptAmount;
    }

    public String getStatus() {
        return status;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setCheckInId(int checkInId) {
        this.checkInId = checkInId;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setReceiptAmount(double receiptAmount) {
        this.receiptAmount = receiptAmount;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
