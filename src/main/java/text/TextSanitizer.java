package text;

/** Cleans a product name from the backend for display: HTML entities decoded, spaces collapsed. */
public final class TextSanitizer {

    /**
     * "&amp;" is decoded last so a decoded "&" can't form a new entity: "&amp;lt;" becomes "&lt;",
     * not "<".
     */
    private static final String[][] ENTITIES = {
            {"&quot;", "\""}, {"&#39;", "'"}, {"&apos;", "'"}, {"&lt;", "<"}, {"&gt;", ">"},
            {"&reg;", "\u00AE"}, {"&trade;", "\u2122"}, {"&nbsp;", " "}, {"&amp;", "&"}};

    private TextSanitizer() {
    }

    public static String sanitize(String name) {
        if (name == null) return null;
        String clean = name;
        for (String[] entity : ENTITIES) {
            clean = clean.replace(entity[0], entity[1]);
        }
        // This also folds the spaces left by "&nbsp;" into single spaces.
        return clean.replaceAll("\\s+", " ").trim();
    }
}
