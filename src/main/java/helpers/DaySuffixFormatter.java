package helpers;

/** The English ordinal suffix of a day of the month: 1 "st", 2 "nd", 3 "rd", 11 to 13 and the rest "th". */
public final class DaySuffixFormatter {

    private DaySuffixFormatter() {
    }

    public static String getSuffix(int day) {
        // Checked before the last digit: 12 gives "12th" and 112 gives "112th", while 22 gives
        // "22nd".
        if (day % 100 >= 11 && day % 100 <= 13) return "th";
        switch (day % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }
}
