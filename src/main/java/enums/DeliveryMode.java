package enums;

/** How an order is handed off; {@code val} is the backend's handoff-mode string. */
public enum DeliveryMode {
    Pickup("pickup"),
    Curbside("curbside"),
    Delivery("delivery"),
    Dispatch("dispatch"),
    Unknown("");

    public final String val;

    DeliveryMode(String val) {
        this.val = val;
    }

    /** The mode whose backend string matches, ignoring case; Unknown for null or anything else. */
    public static DeliveryMode fromString(String value) {
        if (value != null) {
            for (DeliveryMode mode : values()) {
                // Unknown is skipped when matching; it is returned only when no other mode
                // matches.
                if (mode != Unknown && mode.val.equalsIgnoreCase(value)) return mode;
            }
        }
        return Unknown;
    }
}
