/*
 * Checks the offline screen against the app's network callbacks. The first test clears the active
 * network and calls onLost on every callback registered with the ConnectivityManager shadow. It
 * then expects the app to start NoInternetConnectionActivity, which stays open through a retry tap
 * and a back press. Only after onAvailable reaches the same callbacks and the main looper runs
 * does the screen finish. The second test opens the screen while a network is present and expects
 * it to close at once and to leave the app's shown flag unset.
 */
package com.seltatix.apps.nomnomstock.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.apps.nomnomstock.NomNomApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NoInternetConnectionActivityTest {

    private final NomNomApplication app = (NomNomApplication) RuntimeEnvironment.getApplication();
    private final ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);

    @Test
    public void lostConnectionOpensTheScreenWhichStaysUntilTheConnectionIsBack() {
        // With no active network info, any check of the current network finds none.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            // The callbacks are called directly, as the platform would when the network drops;
            // null stands in for the network argument.
            callback.onLost(null);
        }
        // The app context starts the screen, so the intent is read from the application's shadow
        // rather than from an activity's.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(NoInternetConnectionActivity.class.getName(), opened.getComponent().getClassName());
        // The screen is built from the intent the app started and driven through setup, so its
        // resume-time checks run while the network is still gone.
        NoInternetConnectionActivity screen = Robolectric.buildActivity(NoInternetConnectionActivity.class, opened).setup().get();
        assertFalse(screen.isFinishing());
        assertTrue(NomNomApplication.isNoInternetShown());

        screen.findViewById(R.id.retryButton).performClick();
        // Neither retrying while offline nor pressing back may close the screen.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());

        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(null);
        }
        // Work that the callbacks post to the main thread runs only when the looper is idled, so
        // the looper is idled before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void closesOnResumeWhenConnected() {
        // No network is cleared here, so Robolectric's default connectivity reports a network and
        // the screen finishes during setup.
        NoInternetConnectionActivity screen = Robolectric.buildActivity(NoInternetConnectionActivity.class).setup().get();
        assertTrue(screen.isFinishing());
        assertFalse(NomNomApplication.isNoInternetShown());
    }
}
