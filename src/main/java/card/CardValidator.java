package card;

/** Card brand by number prefix, full length per brand, and the Luhn check. */
public final class CardValidator {

    public static final String AMERICAN_EXPRESS = "American Express";
    public static final String DISCOVER = "Discover";
    public static final String VISA = "Visa";
    public static final String MASTERCARD = "MasterCard";
    public static final String UNKNOWN = "Unknown";

    private CardValidator() {
    }

    /** The brand of a (possibly formatted or partial) number; "Unknown" when no prefix matches. */
    public static String getCardBrand(String number) {
        String digits = CardTextUtils.stripSeparators(number);
        // Matches on prefixes only, so a partial "37" already reads as AmEx; "" is Unknown.
        if (digits.matches("3[47].*")) return AMERICAN_EXPRESS;
        if (digits.matches("(6011|65|64[4-9]|622).*")) return DISCOVER;
        if (digits.startsWith("4")) return VISA;
        if (digits.matches("(5[1-5]|2[2-7]).*")) return MASTERCARD;
        return UNKNOWN;
    }

    /** Whether the digits reach the full length of their brand: 15 for AmEx, else 16. */
    public static boolean isFullLength(String digits) {
        String number = CardTextUtils.stripSeparators(digits);
        // Unknown brands count as 16 long, so this check alone passes 16 digits with no known
        // prefix.
        return number.length() == lengthOf(getCardBrand(number));
    }

    /** A known brand's full length of digits that passes the Luhn check. */
    public static boolean isValidCardNumber(String number) {
        String digits = CardTextUtils.stripSeparators(number);
        // Checked first, so the arithmetic below sees only the digits 0 to 9.
        if (!CardTextUtils.isDigitsOnly(digits) || getCardBrand(digits).equals(UNKNOWN) || !isFullLength(digits)) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            // From the last digit, every second one is doubled and reduced by 9 when above 9: 8
            // gives 16, then 7.
            int digit = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) digit -= 9;
            }
            sum += digit;
        }
        // 4111111111111111 sums to 30, so it passes.
        return sum % 10 == 0;
    }

    private static int lengthOf(String brand) {
        return AMERICAN_EXPRESS.equals(brand) ? 15 : 16;
    }
}
