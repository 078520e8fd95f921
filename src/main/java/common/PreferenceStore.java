/*
 * Static string and boolean accessors over one private SharedPreferences file. The file is fetched
 * afresh on each call through ContextHolder.context, which must therefore be set before any call.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

import helpers.ContextHolder;

/** The app's own small settings, kept in the "UserDefaults" preferences. */
public final class PreferenceStore {

    private static final String PREFS = "UserDefaults";

    private PreferenceStore() {
    }

    public static void putString(String key, String value) {
        // apply() writes to disk asynchronously, but a getString right after it already sees the
        // new value in memory.
        prefs().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    private static SharedPreferences prefs() {
        return ContextHolder.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
