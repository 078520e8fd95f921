package com.seltatix.apps.nomnomstock.views.splash;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void aDeviceTheGateDoesNotAllowGetsTheBlockerAndGoesNowhere() {
        StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNotNull(splash.pilotLogoutService);
        Dialog blocker = ShadowDialog.getLatestDialog();
        assertTrue(blocker.isShowing());
        assertFalse(shadowOf(blocker).isCancelable());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
