package common;

/** Checks of what the user types. */
public final class InputValidator {

    private InputValidator() {
    }

    /** A password of at least the given length that is not all blanks. */
    public static boolean isValidPassword(String password, int minLength) {
        // The length counts blanks too: "  ab" passes a minimum of 4, because trimming only rules
        // out all-blank input.
        return password != null && password.trim().length() > 0 && password.length() >= minLength;
    }
}
