package text;

/**
 * Menu names carry an optional group before a "|": "Sides|Fries" is the item "Fries" in the group
 * "Sides"; a name without "|" has no group.
 */
public final class TextUtils {

    private static final String GROUP_SEPARATOR = "|";

    private TextUtils() {
    }

    public static String extractName(String fullName) {
        if (fullName == null) return null;
        int at = fullName.indexOf(GROUP_SEPARATOR);
        // Splits at the first "|", so later ones stay in the name. The name is trimmed only when a
        // group was found.
        return at < 0 ? fullName : fullName.substring(at + 1).trim();
    }

    public static String extractGroupName(String fullName) {
        // Null and ungrouped names both give "", while extractName returns null for null.
        if (fullName == null) return "";
        int at = fullName.indexOf(GROUP_SEPARATOR);
        return at < 0 ? "" : fullName.substring(0, at).trim();
    }
}
