package helpers;

import android.widget.EditText;

/** Keeps an expiry field as "MM/YY": the slash follows the month's two digits, four digits at most.
 * A month typed or filled in with its slash ("3/27") is left as it is. */
public class ExpiryDateTextWatcher extends FormattingTextWatcher {

    public ExpiryDateTextWatcher(EditText field) {
        super(field);
    }

    @Override
    protected String format(String text) {
        // Text that already has its slash is kept, so "12/" is not rebuilt and a typed "3/27"
        // stays as it is.
        if (text.matches("[0-9]{1,2}/[0-9]{0,2}")) return text;
        String digits = text.replaceAll("[^0-9]", "");
        if (digits.length() > 4) digits = digits.substring(0, 4);
        // "1227" gives "12/27". Two digits get no slash, so a backspace over the slash is not
        // undone.
        return digits.length() > 2 ? digits.substring(0, 2) + "/" + digits.substring(2) : digits;
    }
}
