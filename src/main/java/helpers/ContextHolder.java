package helpers;

import android.content.Context;

/** The application context for code that has no context of its own; set when the app starts. */
public final class ContextHolder {

    /**
     * Null until the app sets it.
     */
    public static Context context;

    private ContextHolder() {
    }
}
