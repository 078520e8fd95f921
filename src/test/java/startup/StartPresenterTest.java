/*
 * Checks which route StartPresenter picks across repeated handleStart calls. It uses an anonymous
 * StartView that records each navigation as a string in routes, so a single assertion covers the
 * whole sequence in call order.
 */
package startup;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import pilot.PilotLogoutService;

@RunWith(RobolectricTestRunner.class)
public class StartPresenterTest {

    private final List<String> routes = new ArrayList<>();
    /**
     * Each navigation is recorded here rather than performed, including close.
     */
    private final StartView view = new StartView() {
        @Override public void navigateToDashboard() { routes.add("dashboard"); }
        @Override public void navigateToOnBoarding() { routes.add("onboarding"); }
        @Override public void close() { routes.add("close"); }
    };

    @Test
    public void firstRunGoesToOnboardingLaterRunsToTheDashboardAndAReopenedLauncherCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        StartPresenter presenter = new StartPresenter(new PilotLogoutService());
        presenter.attachView(view);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);

        presenter.handleStart(true, launcher, activity);
        presenter.handleStart(true, launcher, activity);
        presenter.handleStart(false, launcher, activity);
        presenter.handleStart(false, new Intent(), activity);
        presenter.detachView();
        presenter.handleStart(true, launcher, activity);

        // Each of the four calls before detachView adds exactly one route, in call order. The call
        // after detachView adds none, so the list stays at four entries.
        assertEquals(List.of("onboarding", "dashboard", "close", "dashboard"), routes);
    }
}
