/*
 * Checks how the splash screen routes at start-up. On this device the gate shows a blocker dialog
 * that cannot be cancelled; no screen is started and the splash stays open. navigateToDashboard,
 * called directly, sends a signed-in user whose email is unconfirmed to EmailConfirmationActivity
 * and a signed-out visitor to DashboardActivity.
 */
package com.seltatix.apps.nomnomstock.views.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.seltatix.apps.nomnomstock.views.dashboard.DashboardActivity;
import com.seltatix.apps.nomnomstock.views.dataloader.EmailConfirmationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import services.AddressService;
import services.AddressServiceTest;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void aDeviceTheGateDoesNotAllowGetsTheBlockerAndGoesNowhere() {
        StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        // pilotLogoutService is already set by the time setup returns.
        assertNotNull(splash.pilotLogoutService);
        Dialog blocker = ShadowDialog.getLatestDialog();
        assertTrue(blocker.isShowing());
        assertFalse(shadowOf(blocker).isCancelable());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // past the gate, a signed-in user whose email is unconfirmed is asked to confirm it
        AddressService.getInstance().createAccount(AddressServiceTest.newUser("ann.unconfirmed@example.com"));
        // Calling navigateToDashboard directly goes past the gate; a newly created account still
        // has email verification pending.
        splash.navigateToDashboard();
        assertEquals(EmailConfirmationActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        AddressService.getInstance().logOut();
        // Once signed out, the same call leads to the dashboard.
        splash.navigateToDashboard();
        assertEquals(DashboardActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
