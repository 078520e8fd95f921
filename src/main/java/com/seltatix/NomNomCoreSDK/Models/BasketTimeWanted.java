package com.seltatix.NomNomCoreSDK.Models;

import org.joda.time.b_2;
import org.parceler.Parcel;

/**
 * Parcelable model of a requested basket time as separate date and time parts plus a manual-fire
 * flag.
 */
@Parcel
public class BasketTimeWanted {
    public boolean isManualFire;
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;

    /**
     * The no-argument constructor fills the parts from a newly created b_2 and sets isManualFire
     * to false.
     */
    public BasketTimeWanted() {
        this.isManualFire = false;
        this.set(new b_2());
    }

    protected void set(b_2 whenTime) {
        year = whenTime.A();
        month = whenTime.y();
        day = whenTime.v();
        hour = whenTime.w();
        minute = whenTime.x();
    }

    /**
     * The date argument is stored in day.
     */
    public BasketTimeWanted(boolean isManualFire, int year, int month, int date, int hour, int minute) {
        this.isManualFire = isManualFire;
        this.year = year;
        this.month = month;
        this.day = date;
        this.hour = hour;
        this.minute = minute;
    }

    public BasketTimeWanted(b_2 whenTime, boolean isManualFire) {
        this.isManualFire = isManualFire;
        this.set(whenTime);
    }

    /**
     * Defaults isManualFire to false.
     */
    public BasketTimeWanted(b_2 whenTime) {
        this(whenTime, false);
    }
}
