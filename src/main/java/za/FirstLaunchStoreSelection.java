package za;

import android.content.Context;

import helpers.ContextHolder;

/** The store choice offered once, on the first launch; pending until the home screen clears it. */
public final class FirstLaunchStoreSelection {

    private static final String PREFS = "UserDefaults";
    private static final String KEY = "first_launch_store_selection_pending";

    private FirstLaunchStoreSelection() {
    }

    public static boolean isPending() {
        return ContextHolder.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY, true);
    }

    public static void setPending(boolean pending) {
        ContextHolder.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY, pending).apply();
    }
}
