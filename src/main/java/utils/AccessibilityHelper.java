package utils;

import android.content.Context;
import android.view.View;

/** What screen readers say for a view. */
public final class AccessibilityHelper {

    private AccessibilityHelper() {
    }

    /**
     * A null description clears what screen readers say.
     */
    public static void setAccessibilityDescription(View view, String description) {
        view.setContentDescription(description);
    }

    /** The description from a format string with one argument, e.g. "Call %s". */
    public static void setAccessibilityText(Context context, View view, int formatRes, String argument) {
        // The format must take exactly one string argument, e.g. "Call %s".
        view.setContentDescription(context.getString(formatRes, argument));
    }
}
