package util;

import java.text.ParseException;
import java.util.Date;

import formatting.MoneyFormatter;

/** Dates to and from text in a given pattern. */
public final class DateFormatter {

    private DateFormatter() {
    }

    /** The date the text gives in the pattern; null when it does not parse. */
    public static Date parseDate(String text, String pattern) {
        try {
            return MoneyFormatter.createDateFormat(pattern).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The date in the pattern; "" for no date. */
    public static String formatDate(Date date, String pattern) {
        return date == null ? "" : MoneyFormatter.createDateFormat(pattern).format(date);
    }
}
