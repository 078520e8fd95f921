/*
 * Writes the push token into its own private preferences file under one key; apply saves it
 * asynchronously, and saving null removes the entry.
 */
package tokens;

import android.content.Context;
import android.content.SharedPreferences;

import helpers.ContextHolder;

/** Keeps the device's current push token. */
public final class TokenStore {

    private static final String PREFS = "PUSH_PREFS";
    private static final String KEY = "push_token";

    private TokenStore() {
    }

    public static void saveToken(String token) {
        prefs().edit().putString(KEY, token).apply();
    }

    private static SharedPreferences prefs() {
        return ContextHolder.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
