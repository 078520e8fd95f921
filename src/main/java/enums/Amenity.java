package enums;

/** A store amenity named in the store's comma-separated amenities text; {@code val} is that name. */
public enum Amenity {
    MobileOrderingRewards("MobileOrderingRewards"),
    MobileDeals("MobileDeals"),
    Tipping("Tipping"),
    /**
     * Unknown's name is never compared, so no input string maps to it directly.
     */
    Unknown("");

    public final String val;

    Amenity(String val) {
        this.val = val;
    }

    /** The amenity whose name matches, ignoring case; Unknown for null or anything else. */
    public static Amenity fromString(String value) {
        if (value != null) {
            for (Amenity amenity : values()) {
                // Unknown is left out of the match and is only ever the fallback.
                if (amenity != Unknown && amenity.val.equalsIgnoreCase(value)) return amenity;
            }
        }
        return Unknown;
    }
}
