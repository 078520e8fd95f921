package pilot;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

import helpers.ContextHolder;
import services.AddressService;

/**
 * Sessions kept from the pilot release are not carried over: the first start of this release
 * signs out whoever is signed in, once, and notes it in the pilot preferences.
 */
@Singleton
public class PilotLogoutService {

    private static final String PREFS = "PILOT_PREFS";
    private static final String KEY_DONE = "pilot_logout_done";

    @Inject
    public PilotLogoutService() {
    }

    /** Signs the kept session out on the release's first start; true when it did. */
    public boolean logoutIfNeeded() {
        // ContextHolder.context must be set before the first call.
        SharedPreferences prefs = ContextHolder.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(KEY_DONE, false)) {
            return false;
        }
        // Marked done before the sign-in check, so a signed-out first start also counts, and later
        // starts never sign out.
        prefs.edit().putBoolean(KEY_DONE, true).apply();
        if (!AddressService.getInstance().isLoggedIn()) {
            return false;
        }
        AddressService.getInstance().logOut();
        return true;
    }
}
