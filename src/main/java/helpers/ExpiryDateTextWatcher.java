package helpers;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/** Keeps an expiry field as "MM/YY": the slash follows the month's two digits, four digits at most.
 * A month typed or filled in with its slash ("3/27") is left as it is. */
public class ExpiryDateTextWatcher implements TextWatcher {

    private final EditText field;
    private boolean formatting;

    public ExpiryDateTextWatcher(EditText field) {
        this.field = field;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting || s.toString().matches("[0-9]{1,2}/[0-9]{0,2}")) return;
        String digits = s.toString().replaceAll("[^0-9]", "");
        if (digits.length() > 4) digits = digits.substring(0, 4);
        String formatted = digits.length() > 2 ? digits.substring(0, 2) + "/" + digits.substring(2) : digits;
        if (formatted.equals(s.toString())) return;
        formatting = true;
        s.replace(0, s.length(), formatted);
        formatting = false;
        field.setSelection(s.length());
    }
}
