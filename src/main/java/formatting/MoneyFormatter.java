package formatting;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The app's number and date formatting: rounding, date parsers and time-of-day text. */
public final class MoneyFormatter {

    public enum DisplayStyle {
        Time
    }

    private MoneyFormatter() {
    }

    /** A parser/formatter for the given pattern in the device's time zone. */
    public static DateFormat createDateFormat(String pattern) {
        // A new instance on each call, because SimpleDateFormat is not thread-safe. Locale.US
        // keeps digits and month text in English whatever the device language.
        return new SimpleDateFormat(pattern, Locale.US);
    }

    public static String format(Date date, DisplayStyle style) {
        return format(date, style, false);
    }

    /** Time of day as "5:30 PM", or "17:30" with {@code twentyFourHour}. */
    public static String format(Date date, DisplayStyle style, boolean twentyFourHour) {
        if (date == null) return "";
        // The style is not read here; Locale.US keeps AM and PM in English.
        return new SimpleDateFormat(twentyFourHour ? "HH:mm" : "h:mm a", Locale.US).format(date);
    }

    /** Rounds half up to the given number of decimal places. */
    public static double round(double value, int places) {
        // BigDecimal cannot hold NaN or infinities, so they are returned unchanged.
        if (Double.isNaN(value) || Double.isInfinite(value)) return value;
        // valueOf uses the double's shortest decimal text, so 2.675 rounds to 2.68 at 2 places.
        return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    /** The amount with the given number of decimals, rounded half up: 3 gives "3.00". */
    public static String format(double value, int places) {
        // Unlike round, NaN or an infinite value throws NumberFormatException here.
        return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).toPlainString();
    }

    /** Milliseconds since the epoch; 0 for no date. */
    public static long toMillis(Date date) {
        return date == null ? 0 : date.getTime();
    }
}
