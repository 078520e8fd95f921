package cards;

import com.mobilaurus.wingstopandroid.R;

import java.util.HashMap;
import java.util.Map;

import card.CardValidator;

/** The card brands the app shows, by their serialized name and by their display name, with their icon. */
public enum CreditCardType {
    AMEX("amex", CardValidator.AMERICAN_EXPRESS, R.drawable.ic_card_amex),
    DISCOVER("discover", CardValidator.DISCOVER, R.drawable.ic_card_discover),
    VISA("visa", CardValidator.VISA, R.drawable.ic_card_visa),
    MASTERCARD("mastercard", CardValidator.MASTERCARD, R.drawable.ic_card_mastercard);

    /** Icon by brand display name ("Visa", "American Express", ...), "Unknown" included. */
    public static final Map<String, Integer> BRAND_ICONS = new HashMap<>();

    static {
        // Keyed by the brand names getCardBrand returns, so its result maps straight to an icon.
        for (CreditCardType type : values()) BRAND_ICONS.put(type.brand, type.drawableId);
        // Added after the brands, so a number with no known prefix still has an icon.
        BRAND_ICONS.put(CardValidator.UNKNOWN, R.drawable.ic_card_unknown);
    }

    private final String serializedName;
    private final String brand;
    private final int drawableId;

    CreditCardType(String serializedName, String brand, int drawableId) {
        this.serializedName = serializedName;
        this.brand = brand;
        this.drawableId = drawableId;
    }

    /** The type for "amex", "visa", "mastercard" or "discover"; null for any other name. */
    public static CreditCardType getCreditCardTypeBySerializedName(String name) {
        for (CreditCardType type : values()) {
            // Exact, case-sensitive match, so "Visa" gives null, as does a null name.
            if (type.serializedName.equals(name)) return type;
        }
        return null;
    }

    public int getDrawableId() {
        return drawableId;
    }
}
