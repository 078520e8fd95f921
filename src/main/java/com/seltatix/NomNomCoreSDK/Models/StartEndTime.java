/*
 * Holds a daily start and end time plus links to the entries for the previous and next day.
 * hasHours needs both times to be set. overlapsDay flags a range whose end falls before its start,
 * such as a start of 22:00 and an end of 02:00 on the same date. The links are plain references
 * set through setPrevDay and setNextDay.
 */
package com.seltatix.NomNomCoreSDK.Models;

import java.util.Date;

import org.joda.time.LocalTime;
import org.parceler.Parcel;

@Parcel
public class StartEndTime   {
    private Date startTime;
    private Date endTime;

    private StartEndTime prevDay;
    private StartEndTime nextDay;


    public StartEndTime()
    {

    }
    public StartEndTime(Date startTime, Date endTime) {
        super();
        setStartTime(startTime);
        setEndTime(endTime);
    }


    public Date getEndTime() {
        return endTime;
    }

    /**
     * Keeps only the time of day from endTime, dropping its date.
     */
    public LocalTime getLocalEndTime() {
        return LocalTime.fromDateFields(endTime);
    }

    public LocalTime getLocalStartTime() {
        return LocalTime.fromDateFields(startTime);
    }

    public StartEndTime getNexDay() {
        return nextDay;
    }

    public StartEndTime getPrevDay() {
        return prevDay;
    }

    public Date getStartTime() {
        return startTime;
    }

    public boolean hasHours() {
        return startTime != null && endTime != null;
    }

    public boolean overlapsDay() {
        // Compares the full Date values, so both times need the same date for the check to reflect
        // times of day alone.
        return hasHours() && endTime.before(startTime);
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public void setNextDay(StartEndTime nextDay) {
        this.nextDay = nextDay;
    }

    public void setPrevDay(StartEndTime prevDay) {
        this.prevDay = prevDay;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    /**
     * Compares only startTime and endTime, not the linked days. As an overload taking
     * StartEndTime, it is chosen only when the argument's static type is StartEndTime; calls
     * through equals(Object) use the inherited method.
     */
    public boolean equals(StartEndTime se)
    {
        if(se == null)
        {
            return false;
        }
        if(startTime == null && se.startTime != null)
        {
            return false;
        }
        if(endTime == null && se.endTime != null)
        {
            return false;
        }
        // A null time here means the other one is null too
        return ((startTime == null || startTime.equals(se.startTime))
                && (endTime == null || endTime.equals(se.endTime)));
    }
}
