package helpers;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/** Rewrites a field's text, as it is typed, into the form that format gives, the cursor at its end. */
abstract class FormattingTextWatcher implements TextWatcher {

    private final EditText field;
    private boolean formatting;

    FormattingTextWatcher(EditText field) {
        this.field = field;
    }

    /** The text as the field shows it; the text itself when it is already in form. */
    protected abstract String format(String text);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // replace triggers afterTextChanged again; this flag stops that nested call from
        // formatting a second time.
        if (formatting) return;
        String formatted = format(s.toString());
        // Text already in form is left alone, so the cursor stays where the user put it.
        if (formatted.equals(s.toString())) return;
        formatting = true;
        s.replace(0, s.length(), formatted);
        formatting = false;
        // After every rewrite the cursor moves to the end, even when the edit was made in the
        // middle.
        field.setSelection(s.length());
    }
}
