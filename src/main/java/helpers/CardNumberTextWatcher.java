package helpers;

import android.widget.EditText;

import card.CardTextUtils;
import card.CardValidator;

/**
 * Keeps a card number field grouped as it is typed: 4-6-5 digits for American Express, else
 * groups of 4, cut at the brand's full length.
 */
public class CardNumberTextWatcher extends FormattingTextWatcher {

    public CardNumberTextWatcher(EditText field) {
        super(field);
    }

    /** "378282246310005" gives "3782 822463 10005"; "4242424242424242" gives "4242 4242 4242 4242". */
    @Override
    protected String format(String text) {
        // Separators are stripped and then every non-digit is dropped, so pasted dashes or letters
        // leave only the digits.
        String digits = CardTextUtils.stripSeparators(text).replaceAll("[^0-9]", "");
        // The brand is read from the digits typed so far; until they read as American Express, the
        // groups are 4-4-4-4.
        boolean amex = CardValidator.AMERICAN_EXPRESS.equals(CardValidator.getCardBrand(digits));
        int[] groups = amex ? new int[]{4, 6, 5} : new int[]{4, 4, 4, 4};
        StringBuilder out = new StringBuilder();
        int index = 0;
        // Digits beyond the last group are dropped: 16 for 4-4-4-4, 15 for American Express.
        for (int group : groups) {
            if (index >= digits.length()) break;
            if (out.length() > 0) out.append(' ');
            int end = Math.min(index + group, digits.length());
            out.append(digits, index, end);
            index = end;
        }
        return out.toString();
    }
}
