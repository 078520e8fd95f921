package formatting;

/** Calorie text of a menu item: "250 Cal", or a range such as "250-400 Cal" with its separator. */
public final class CalorieFormatter {

    private static final String DEFAULT_FORMAT = "%s Cal";

    private CalorieFormatter() {
    }

    public static String formatCalories(String baseCalories, String maxCalories, String separator) {
        return formatCaloriesWithFormat(baseCalories, maxCalories, separator, DEFAULT_FORMAT);
    }

    /**
     * Puts the calories into {@code format} (one %s); an empty string when there are no base
     * calories. The maximum is added after the separator ("-" when none is given) when it is set.
     */
    public static String formatCaloriesWithFormat(String baseCalories, String maxCalories, String separator, String format) {
        if (isBlank(baseCalories)) return "";
        String calories = baseCalories;
        if (!isBlank(maxCalories)) {
            // ("250", "400", null) gives "250-400 Cal"; ("250", "400", " to ") gives "250 to 400
            // Cal".
            calories += (isBlank(separator) ? "-" : separator) + maxCalories;
        }
        // Calories are dropped when a format has no %s.
        return String.format(format == null || format.isEmpty() ? DEFAULT_FORMAT : format, calories);
    }

    private static boolean isBlank(String value) {
        // The text "null" and whitespace-only text count as blank, just like null.
        return value == null || value.trim().isEmpty() || value.equals("null");
    }
}
