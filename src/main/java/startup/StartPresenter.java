package startup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import pilot.PilotLogoutService;

/**
 * Routes the start: a launcher opened again on a task that is already running just closes; else a
 * first run goes to onboarding (once) and any later run to the dashboard.
 */
public class StartPresenter {

    static final String PREFERENCES = "UserDefaults";
    static final String KEY_ONBOARDING_SHOWN = "onboarding_shown";

    private final PilotLogoutService pilotLogoutService;
    private StartView view;

    public StartPresenter(PilotLogoutService pilotLogoutService) {
        this.pilotLogoutService = pilotLogoutService;
    }

    public void attachView(StartView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void handleStart(boolean isTaskRoot, Intent intent, Activity activity) {
        if (view == null) return;
        if (!isTaskRoot && intent != null && Intent.ACTION_MAIN.equals(intent.getAction())
                && intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
            view.close();
            return;
        }
        pilotLogoutService.logoutIfNeeded();
        SharedPreferences preferences = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        if (!preferences.getBoolean(KEY_ONBOARDING_SHOWN, false)) {
            preferences.edit().putBoolean(KEY_ONBOARDING_SHOWN, true).apply();
            view.navigateToOnBoarding();
        } else {
            view.navigateToDashboard();
        }
    }
}
