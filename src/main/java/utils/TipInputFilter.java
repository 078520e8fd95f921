package utils;
import android.text.InputFilter;
import android.text.Spanned;

/** Lets a tip field hold an amount only: digits with at most one "." and two decimals. */
public class TipInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The text as it would be after the edit is tested, not just the typed part.
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        // null keeps the edit and "" drops it. An empty field passes.
        return result.matches("[0-9]*(\\.[0-9]{0,2})?") ? null : "";
    }
}
