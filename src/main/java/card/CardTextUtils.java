package card;

/** Text helpers for card fields. */
public final class CardTextUtils {

    private CardTextUtils() {
    }

    /** The number without the spaces and hyphens a card number is typed or shown with. */
    public static String stripSeparators(String text) {
        // Null gives "", so callers can match without a null check; "4111 1111-1111" gives
        // "411111111111".
        return text == null ? "" : text.replaceAll("[\\s-]", "");
    }

    public static boolean isDigitsOnly(String text) {
        // Only ASCII digits; an empty string passes and null fails.
        return text != null && text.matches("[0-9]*");
    }
}
