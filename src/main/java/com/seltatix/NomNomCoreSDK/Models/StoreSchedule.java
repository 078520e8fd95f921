/*
 * Holds a store's opening hours as seven weekday StartEndTime entries plus a dated list,
 * mSchedule, and answers questions about them against the device clock. getStoreScheduleForDate
 * maps a date to its weekday entry and attaches the previous weekday's entry. isOpenNow uses that
 * link for hours that run past midnight, with StoreService.hoursOnlyMode choosing between
 * full-date and time-of-day comparison. The display-string methods combine isOpenNow,
 * willOpenToday and the tomorrow and later-day lookups to choose which day's hours to show.
 * fillValues and the setters fill the weekdays, and convertToDate turns hour strings into dates.
 */
package com.seltatix.NomNomCoreSDK.Models;


import logging.Logger;

import formatting.MoneyFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import services.StoreService;

import org.joda.time.LocalTime;
import org.parceler.Parcel;

@Parcel
public class StoreSchedule {

    /**
     * Weekday entries may stay null; lookups then fall back to an empty StartEndTime.
     */
    private StartEndTime monday;
    private StartEndTime tuesday;
    private StartEndTime wednesday;
    private StartEndTime thursday;
    private StartEndTime friday;
    private StartEndTime saturday;
    private StartEndTime sunday;
    private long storeId;
    public String label;
    /**
     * Milliseconds per minute, used to turn a minute offset into a Date offset.
     */
    public static final int MinutesInMillis = 60000;
    /**
     * Dated entries, package-private so StoreSchedule$$Parcelable can assign it.
     * getNextAvailableDay scans it in list order, and the closing checks read the first entry's
     * end as the current close time.
     */
    ArrayList<StartEndTime> mSchedule;
    public String type;

    public StoreSchedule() {
    }

    /**
     * Keys each dated entry by its start time, formatted with dateFormat in the default locale.
     * Insertion order is kept. Two entries that format to the same key leave the later value in
     * the earlier position, so "yyyy-MM-dd" merges two entries on one day.
     */
    public Map<String, StartEndTime> getOrderAheadSchedule(String dateFormat) {
        Map<String, StartEndTime> dateMap = new LinkedHashMap<>();
        SimpleDateFormat dtFormat = new SimpleDateFormat(dateFormat);
        for (StartEndTime hours : mSchedule) {
            Date date = hours.getStartTime();
            dateMap.put(dtFormat.format(date), hours);
        }
        return dateMap;
    }

    /**
     * True only while open and when the first dated entry ends strictly after asapTime, so an
     * asapTime equal to the close time is rejected.
     */
    public boolean isASAPTimeValid(Date asapTime) {
        if (isOpenNow() && !mSchedule.isEmpty()) {
            Date closeTime = mSchedule.get(0).getEndTime();
            return closeTime.after(asapTime);
        }
        return false;
    }

    /**
     * Builds the cutoff as now plus minutesFromNow times 60000 ms; for example, 15 minutes adds
     * 900000 ms. Returns true when the first dated entry ends before that cutoff.
     */
    public boolean isClosingSoon(int minutesFromNow) {
        Date now = new Date();
        if (isOpenNow() && !mSchedule.isEmpty()) {
            Date closingSoonTime = new Date(now.getTime() + minutesFromNow * MinutesInMillis);
            Date closeTime = mSchedule.get(0).getEndTime();
            return closeTime.before(closingSoonTime);
        }
        return false;
    }

    public ArrayList<StartEndTime> getSchedule() {
        return mSchedule;
    }

    public void setSchedule(ArrayList<StartEndTime> schedule) {
        mSchedule = schedule;
    }

    /**
     * Precondition: mSchedule is non-null.
     */
    public boolean hasSchedule() {
        return mSchedule.size() > 0;
    }

    public String getStoreOpenStatus() {
        if (isOpenNow()) {
            return "Open Now";
        } else {
            return "Closed Now";
        }
    }

    public String getStoreOpenStatusAlternative() {
        if (!isOpenNow()) {
            return "Closed Now.";
        } else {
            return "Open today";
        }
    }

    /**
     * Never null, since getStoreScheduleForDate substitutes an empty entry for an unset weekday.
     */
    public StartEndTime getTodayHours() {
        Calendar calendar = Calendar.getInstance();
        Date currentDay = calendar.getTime();
        return getStoreScheduleForDate(currentDay);
    }

    private String getDayName(Date date) {
        // Locale.US keeps day names in English whatever the device locale.
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEEE", Locale.US);
        return simpleDateformat.format(date);
    }

    private String getDayName(StartEndTime startEndTime) {
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEEE", Locale.US);
        return simpleDateformat.format(startEndTime.getStartTime());
    }

    /**
     * Checks two to six days ahead (i from 2 to 6, five days), since callers test today and
     * tomorrow before reaching this. Returns the first date whose weekday entry has hours, or
     * null.
     */
    private Date checkForNextOpenDay() {
        for (int i = 2; i < 7; i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, i);
            Date date = calendar.getTime();
            StartEndTime hours = getStoreScheduleForDate(date);
            if (hours != null) {
                if (hours.hasHours()) {
                    return date;
                }
            }
        }
        return null;
    }

    private StartEndTime getTomorrowHours() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        Date tomorrow = calendar.getTime();
        return getStoreScheduleForDate(tomorrow);
    }

    private String getTomorrowDayName() {
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEEE", Locale.US);
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        return simpleDateformat.format(calendar.getTime());
    }

    public String getCurrentDayName() {
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEEE", Locale.US);
        return simpleDateformat.format(Calendar.getInstance().getTime());
    }

    private boolean isOpenTomorrow() {
        StartEndTime tomorrowsHours = getTomorrowHours();
        return tomorrowsHours != null && tomorrowsHours.hasHours();
    }

    /**
     * In the default mode, open means the current time falls strictly between today's start and
     * end Dates, so the exact start instant counts as closed. hoursOnlyMode switches to comparing
     * only times of day.
     */
    public boolean isOpenNow() {
        if (StoreService.hoursOnlyMode) {
            return isOpenNowHoursOnly();
        } else {
            StartEndTime todayHours = getTodayHours();
            if (todayHours != null) {
                Date currentTime = new Date();
                // Covers early-morning times still inside the previous day's hours, when that
                // entry overlaps into today and its end time is still ahead.
                StartEndTime prevDay = todayHours.getPrevDay();
                if (prevDay != null && prevDay.overlapsDay()) {
                    if (currentTime.before(prevDay.getEndTime())) {
                        return true;
                    }
                }
                if (todayHours.hasHours() && currentTime.after(todayHours.getStartTime()) && currentTime.before(todayHours.getEndTime())) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Compares LocalTime values only, so the dates inside the entries are ignored.
     */
    public boolean isOpenNowHoursOnly() {
        StartEndTime todayHours = getTodayHours();
        if (todayHours != null) {
            LocalTime currentTime = LocalTime.now();
            StartEndTime prevDay = todayHours.getPrevDay();
            if (prevDay != null && prevDay.overlapsDay()) {
                if (currentTime.isBefore(prevDay.getLocalEndTime()))
                    return true;
            }
            if (todayHours.hasHours()) {
                LocalTime startDateTime = todayHours.getLocalStartTime();
                LocalTime endTime = todayHours.getLocalEndTime();
                // Closing before opening means the hours run past midnight.
                if (endTime.isBefore(startDateTime)) {
                    // For hours of 22:00 to 02:00, this returns true at 23:00 but false at 01:00.
                    // The 01:00 case relies on the previous-day check above.
                    return currentTime.isAfter(startDateTime);
                } else if (endTime.isEqual(startDateTime)) {
                    // Equal start and end times, such as 00:00 to 00:00, are treated as open all
                    // day.
                    return true;
                } else if (currentTime.isAfter(startDateTime) && currentTime.isBefore(endTime)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True only when today has hours and the current time of day is before today's start, so it
     * turns false once opening time has passed.
     */
    public boolean willOpenToday() {
        StartEndTime today = getTodayHours();
        if (today != null && today.hasHours()) {
            return LocalTime.now().isBefore(today.getLocalStartTime());
        }
        return false;
    }

    /**
     * Returns the first dated entry in list order that has hours and ends after now. Returns null
     * when mSchedule is null or no entry qualifies.
     */
    public StartEndTime getNextAvailableDay() {
        StartEndTime nextAvailableDay = null;
        if (mSchedule != null) {
            Date currentTime = new Date();
            for (int i = 0; i < mSchedule.size(); i++) {
                StartEndTime day = mSchedule.get(i);
                if (day.hasHours() && day.getEndTime().after(currentTime)) {
                    nextAvailableDay = day;
                    break;
                }
            }
        }
        return nextAvailableDay;
    }

    /**
     * Picks today when the store is open now or opens later today; else tomorrow when it has
     * hours; else the first day two to six days ahead with hours. The result is "Open <day>
     * <start> - <end>", or "" when no day is found.
     */
    public String getImmediateStoreOpenTimings() {
        StartEndTime currentHourSet;
        String day = "";

        if (isOpenNow() || willOpenToday()) {
            day = getCurrentDayName();
            currentHourSet = getTodayHours();
        } else if (isOpenTomorrow()) {

            day = getTomorrowDayName();
            currentHourSet = getTomorrowHours();
        } else {
            Date nextOpenDay = checkForNextOpenDay();
            if (nextOpenDay != null) {
                day = getDayName(nextOpenDay);
                currentHourSet = getStoreScheduleForDate(nextOpenDay);
            } else {
                currentHourSet = null;
            }
        }

        if (!day.isEmpty() && currentHourSet != null) {
            Date startTime = currentHourSet.getStartTime();
            Date endTime = currentHourSet.getEndTime();
            return "Open " + day + " " + MoneyFormatter.format(startTime, MoneyFormatter.DisplayStyle.Time) + " - " + MoneyFormatter.format(endTime, MoneyFormatter.DisplayStyle.Time);
        } else if (!day.isEmpty()) {
            return "Opens on " + day;
        } else {
            return "";
        }
    }

    public String getImmediateStoreOpenTimingsAlternative() {

        // Delegates with an empty prefix.
        return getImmediateStoreOpenTimingsAlternative("");
    }

    /**
     * Makes the same choice as getImmediateStoreOpenTimings but looks no further than tomorrow,
     * returning "" otherwise. It passes true as the extra formatter argument.
     */
    public String getImmediateStoreOpenTimingsTwentyFourHourFormat() {
        StartEndTime currentHourSet;
        String day = "";

        if (isOpenNow() || willOpenToday()) {
            day = getCurrentDayName();
            currentHourSet = getTodayHours();
        } else if (isOpenTomorrow()) {

            day = getTomorrowDayName();
            currentHourSet = getTomorrowHours();
        } else {
            currentHourSet = null;
        }

        if (!day.isEmpty() && currentHourSet != null) {
            Date startTime = currentHourSet.getStartTime();
            Date endTime = currentHourSet.getEndTime();
            return "Open " + day + " " + MoneyFormatter.format(startTime, MoneyFormatter.DisplayStyle.Time, true) + " - " + MoneyFormatter.format(endTime, MoneyFormatter.DisplayStyle.Time, true);
        } else {
            return "";
        }
    }

    /**
     * dateFormat is prepended as literal text and not used as a pattern. When the store is neither
     * open nor opening today, the entry from getNextAvailableDay is shown, prefixed with "Opens
     * <weekday> ".
     */
    public String getImmediateStoreOpenTimingsAlternative(String dateFormat) {
        StartEndTime start;
        String day = "";
        if (isOpenNow() || willOpenToday()) {
            start = getTodayHours();
            day = dateFormat;
        } else {
            start = getNextAvailableDay();
            if (start != null)
                day = "Opens " + getDayName(start) + " ";
        }

        if (start != null) {
            return day + MoneyFormatter.format(start.getStartTime(), MoneyFormatter.DisplayStyle.Time) + " - " + MoneyFormatter.format(start.getEndTime(), MoneyFormatter.DisplayStyle.Time);
        } else {
            return "";
        }
    }

    /**
     * "EEE" with Locale.US yields "Mon" through "Sun", which the switch matches. Each case also
     * picks the preceding weekday, wrapping Monday back to Sunday.
     */
    private StartEndTime getStoreScheduleForDate(Date date) {
        String dayName = new SimpleDateFormat("EEE", Locale.US).format(date);
        StartEndTime selectedDay = null;
        StartEndTime prevDay = null;
        switch (dayName) {
            case "Mon":
                selectedDay = getMonday();
                prevDay = getSunday();
                break;

            case "Tue":
                selectedDay = getTuesday();
                prevDay = getMonday();
                break;

            case "Wed":
                selectedDay = getWednesday();
                prevDay = getTuesday();
                break;

            case "Thu":
                selectedDay = getThursday();
                prevDay = getWednesday();
                break;

            case "Fri":
                selectedDay = getFriday();
                prevDay = getThursday();
                break;

            case "Sat":
                selectedDay = getSaturday();
                prevDay = getFriday();
                break;

            case "Sun":
                selectedDay = getSunday();
                prevDay = getSaturday();
                break;
        }

        // An unset weekday gets a new empty entry that is not stored in the field.
        if (selectedDay == null) {
            // Start End time will be set empty.
            selectedDay = new StartEndTime(null, null);
        }

        // This changes the stored weekday object itself, so the link persists until the next
        // lookup for that weekday overwrites it.
        selectedDay.setPrevDay(prevDay);
        return selectedDay;
    }

    /**
     * Keys are lowercased and matched by substring, so "MONDAY" and "Mon" both fill Monday. A
     * weekday already set is never replaced, so the first matching key in iteration order wins.
     * Keys matching no weekday are ignored.
     */
    public void fillValues(Map<String, StartEndTime> mappedHHBusinessHours) {
        for (Map.Entry<String, StartEndTime> entry : mappedHHBusinessHours.entrySet()) {
            String key = entry.getKey().toLowerCase();
            if (key.contains("mon") && monday == null) {
                setMonday(entry.getValue());
            } else if (key.contains("tue") && tuesday == null) {
                setTuesday(entry.getValue());
            } else if (key.contains("wed") && wednesday == null) {
                setWednesday(entry.getValue());
            } else if (key.contains("thu") && thursday == null) {
                setThursday(entry.getValue());
            } else if (key.contains("fri") && friday == null) {
                setFriday(entry.getValue());
            } else if (key.contains("sat") && saturday == null) {
                setSaturday(entry.getValue());
            } else if (key.contains("sun") && sunday == null) {
                setSunday(entry.getValue());
            }
        }
    }

    private boolean isEmptyString(String string) {
        return (string == null || string.isEmpty());
    }

    /**
     * Overloads rather than overrides Object.equals and compares only the seven weekday entries.
     * mSchedule, storeId, label and type are not compared.
     */
    public boolean equals(StoreSchedule input) {
        if (input == null)
            return true;

        return isEqual(monday, input.monday)
                && isEqual(tuesday, input.tuesday)
                && isEqual(wednesday, input.wednesday)
                && isEqual(thursday, input.thursday)
                && isEqual(friday, input.friday)
                && isEqual(saturday, input.saturday)
                && isEqual(sunday, input.sunday);
    }

    /**
     * Two nulls are equal; otherwise StartEndTime.equals decides. A null left side is never equal
     * to a non-null right side.
     */
    private boolean isEqual(StartEndTime left, StartEndTime right) {
        if (left == null && right == null)
            return true;
        else if (left != null)
            return left.equals(right);
        else
            return false;
    }

    /**
     * Tries StoreService's formats in order and returns the first successful parse, or null when
     * none parses.
     */
    public static Date convertToDate(String storeHour) {
        Date date = null;
        for (String format : StoreService.getInstance().getDateFormats()) {
            date = getFormattedDate(storeHour, format);
            if (date != null)
                break;
        }
        return date;
    }

    /**
     * Keeps only the hour and minute of the parsed value, placed on today's date with seconds and
     * milliseconds zeroed. The two "yyyyMMdd" patterns also carry over year, month and day. For
     * example, format "HH:mm" with "14:30" gives today at 14:30:00.000.
     */
    private static Date getFormattedDate(String storeHour, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            Calendar cal2 = Calendar.getInstance();
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(sdf.parse(storeHour));

            if (format.equals("yyyyMMdd hh:mm") || format.equals("yyyyMMdd HH:mm")) {
                cal2.set(Calendar.YEAR, cal1.get(Calendar.YEAR));
                cal2.set(Calendar.MONTH, cal1.get(Calendar.MONTH));
                cal2.set(Calendar.DATE, cal1.get(Calendar.DATE));
            }
            cal2.set(Calendar.MINUTE, cal1.get(Calendar.MINUTE));
            cal2.set(Calendar.HOUR_OF_DAY, cal1.get(Calendar.HOUR_OF_DAY));

            cal2.set(Calendar.SECOND, 0);
            cal2.set(Calendar.MILLISECOND, 0);
            return cal2.getTime();
        } catch (Exception ex) {
            // A parse failure is logged and yields null, so convertToDate moves on to the next
            // format.
            Logger.e("Invalid date format. May use fallback format: " + ex.getMessage());
        }
        return null;
    }

    public long getStoreId() {
        return storeId;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public StartEndTime getMonday() {
        return monday;
    }

    public StartEndTime getTuesday() {
        return tuesday;
    }

    public StartEndTime getWednesday() {
        return wednesday;
    }

    public StartEndTime getThursday() {
        return thursday;
    }

    public StartEndTime getFriday() {
        return friday;
    }

    public StartEndTime getSaturday() {
        return saturday;
    }

    public StartEndTime getSunday() {
        return sunday;
    }

    public void setMonday(StartEndTime monday) {
        this.monday = monday;
    }

    public void setTuesday(StartEndTime tuesday) {
        this.tuesday = tuesday;
    }

    public void setWednesday(StartEndTime wednesday) {
        this.wednesday = wednesday;
    }

    public void setThursday(StartEndTime thursday) {
        this.thursday = thursday;
    }

    public void setFriday(StartEndTime friday) {
        this.friday = friday;
    }

    public void setSaturday(StartEndTime saturday) {
        this.saturday = saturday;
    }

    public void setSunday(StartEndTime sunday) {
        this.sunday = sunday;
    }
}
