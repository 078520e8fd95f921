/*
 * Holds a wanted time as separate year, month, day, hour and minute ints plus a manual flag,
 * filled either from a Joda DateTime or from explicit numbers.
 */
package com.seltatix.NomNomCoreSDK.Models;

import org.joda.time.DateTime;
import org.parceler.Parcel;

@Parcel
public class BasketTimeWanted {
    public boolean isManualFire;
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;

    /**
     * The no-argument constructor fills the parts from a newly created DateTime and sets isManualFire
     * to false.
     */
    public BasketTimeWanted() {
        this.isManualFire = false;
        this.set(new DateTime());
    }

    /**
     * Copies the calendar parts in the DateTime's own zone. Months run from 1 for January, hours
     * from 0 to 23, and seconds and milliseconds are dropped.
     */
    protected void set(DateTime whenTime) {
        year = whenTime.getYear();
        month = whenTime.getMonthOfYear();
        day = whenTime.getDayOfMonth();
        hour = whenTime.getHourOfDay();
        minute = whenTime.getMinuteOfHour();
    }

    /**
     * The date argument fills day. The values are stored without any check, so month 13 or minute
     * 75 are kept as given.
     */
    public BasketTimeWanted(boolean isManualFire, int year, int month, int date, int hour, int minute) {
        this.isManualFire = isManualFire;
        this.year = year;
        this.month = month;
        this.day = date;
        this.hour = hour;
        this.minute = minute;
    }

    public BasketTimeWanted(DateTime whenTime, boolean isManualFire) {
        this.isManualFire = isManualFire;
        this.set(whenTime);
    }

    /**
     * Same as the DateTime constructor with isManualFire set to false.
     */
    public BasketTimeWanted(DateTime whenTime) {
        this(whenTime, false);
    }
}
