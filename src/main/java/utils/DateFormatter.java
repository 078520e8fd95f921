package utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Dates and times as the screens show them; the day parts by the device's clock. */
public final class DateFormatter {

    private DateFormatter() {
    }

    /** 11:00 to 13:59. */
    public static boolean isLunchTime() {
        int hour = hourNow();
        return hour >= 11 && hour < 14;
    }

    /** 17:00 to 20:59. */
    public static boolean isDinnerTime() {
        int hour = hourNow();
        return hour >= 17 && hour < 21;
    }

    /** 21:00 to 3:59. */
    public static boolean isLateNightTime() {
        int hour = hourNow();
        // This window crosses midnight, so the two bounds are joined by or, not and.
        return hour >= 21 || hour < 4;
    }

    /** The date the text names in the pattern, in the device's time zone; null when it does not parse. */
    public static Date parse(String text, String pattern) {
        try {
            // Locale.US keeps digits and month names the same on every device. A new format each
            // call, since SimpleDateFormat is not thread-safe.
            return new SimpleDateFormat(pattern, Locale.US).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The date in the pattern; "" for no date. */
    public static String format(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    private static int hourNow() {
        // Hour 0 to 23 in the device's default time zone.
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }
}
