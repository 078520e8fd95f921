package startup;

import android.app.Activity;
import android.content.Intent;

import common.PreferenceStore;
import pilot.PilotLogoutService;

/**
 * Routes the start: a launcher opened again on a task that is already running just closes; else a
 * first run goes to onboarding (once) and any later run to the dashboard.
 */
public class StartPresenter {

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
        // With no view attached, the start is dropped, not queued.
        if (view == null) return;
        // This is a launcher tap on a task that already has screens. Closing this screen brings
        // those screens back instead of starting over.
        if (!isTaskRoot && intent != null && Intent.ACTION_MAIN.equals(intent.getAction())
                && intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
            view.close();
            return;
        }
        // This runs before either route is taken.
        pilotLogoutService.logoutIfNeeded();
        if (!PreferenceStore.getBoolean(KEY_ONBOARDING_SHOWN, false)) {
            // The flag is set before navigating, so onboarding shows only once even if the user
            // leaves it early.
            PreferenceStore.putBoolean(KEY_ONBOARDING_SHOWN, true);
            view.navigateToOnBoarding();
        } else {
            view.navigateToDashboard();
        }
    }
}
