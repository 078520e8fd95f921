/*
 * Stores an automatic-reload setting as a Realm object: threshold, amount, source, a start and end
 * date, an active flag and a billing zip. It converts to and from the AutoReload model. The
 * @Parcel annotation pairs it with RealmAutoReload$$Parcelable, which reads and writes through the
 * public getters and setters. Each public getter and setter routes through the realmGet$ or
 * realmSet$ method for its field. A managed Realm proxy, which overrides those methods, therefore
 * works on the stored row, while an unmanaged instance uses the plain fields.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.AutoReload;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmAutoReloadRealmProxyInterface;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
@SuppressWarnings({"WeakerAccess", "UnusedDeclaration", "unused"})
public class RealmAutoReload extends RealmObject implements com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmAutoReloadRealmProxyInterface {
    private double threshold;
    private double amount;
    private String source;
    private Date startDate;
    private Date endDate;
    private boolean active;
    private String billingZip;

    // No-argument constructor, required by Realm and used by the Parcelable reader before it
    // applies the setters.
    public RealmAutoReload() {
        // Realm proxy subclasses set up their object context on construction.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // Copies each AutoReload field through the setters, so autoReload must be non-null. The
    // model's lowercase startdate and enddate fields map to startDate and endDate here.
    public RealmAutoReload(AutoReload autoReload) {
        // Realm proxy subclasses set up their object context on construction.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setThreshold(autoReload.threshold);
        setAmount(autoReload.amount);
        setSource(autoReload.source);
        setStartDate(autoReload.startdate);
        setEndDate(autoReload.enddate);
        setActive(autoReload.active);
        setBillingZip(autoReload.billingZip);
    }

    // Builds a new, separate AutoReload from the current values. It reads through the getters so
    // that a managed instance yields its stored data; the same field-name mapping as the
    // constructor applies in reverse.
    public AutoReload autoReload() {
        AutoReload autoReload = new AutoReload();
        autoReload.threshold = getThreshold();
        autoReload.amount = getAmount();
        autoReload.source = getSource();
        autoReload.startdate = getStartDate();
        autoReload.enddate = getEndDate();
        autoReload.active = isActive();
        autoReload.billingZip = getBillingZip();
        return autoReload;
    }

    public double getThreshold() {
        return realmGet$threshold();
    }

    public void setThreshold(double threshold) {
        realmSet$threshold(threshold);
    }

    public double getAmount() {
        return realmGet$amount();
    }

    public void setAmount(double amount) {
        realmSet$amount(amount);
    }

    public String getSource() {
        return realmGet$source();
    }

    public void setSource(String source) {
        realmSet$source(source);
    }

    public Date getStartDate() {
        return realmGet$startDate();
    }

    public void setStartDate(Date startDate) {
        realmSet$startDate(startDate);
    }

    public Date getEndDate() {
        return realmGet$endDate();
    }

    public void setEndDate(Date endDate) {
        realmSet$endDate(endDate);
    }

    public boolean isActive() {
        return realmGet$active();
    }

    public void setActive(boolean active) {
        realmSet$active(active);
    }

    public String getBillingZip() {
        return realmGet$billingZip();
    }

    public void setBillingZip(String billingZip) {
        realmSet$billingZip(billingZip);
    }

    // These realmGet$ and realmSet$ methods touch only the Java fields. The public accessors call
    // them rather than the fields directly, so proxy overrides take effect.
    @Override
    public boolean realmGet$active() {
        return active;
    }

    @Override
    public double realmGet$amount() {
        return amount;
    }

    @Override
    public String realmGet$billingZip() {
        return billingZip;
    }

    @Override
    public Date realmGet$endDate() {
        return endDate;
    }

    @Override
    public String realmGet$source() {
        return source;
    }

    @Override
    public Date realmGet$startDate() {
        return startDate;
    }

    @Override
    public double realmGet$threshold() {
        return threshold;
    }

    public void realmSet$active(boolean active) {
        this.active = active;
    }

    public void realmSet$amount(double amount) {
        this.amount = amount;
    }

    public void realmSet$billingZip(String billingZip) {
        this.billingZip = billingZip;
    }

    public void realmSet$endDate(Date endDate) {
        this.endDate = endDate;
    }

    public void realmSet$source(String source) {
        this.source = source;
    }

    public void realmSet$startDate(Date startDate) {
        this.startDate = startDate;
    }

    public void realmSet$threshold(double threshold) {
        this.threshold = threshold;
    }

}
