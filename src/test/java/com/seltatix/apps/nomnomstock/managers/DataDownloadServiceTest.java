/*
 * Runs the download service's intent handling synchronously and checks the state it leaves in the
 * shared session and in DataSync. The first test creates an account with a saved card and verifies
 * its email on the backend. The session still reports verification pending until the download
 * refreshes it; afterwards the downloaded notifications and rich messages must be readable. The
 * second test moves the backend clock 31 days ahead, so the download fails and must be logged as
 * an error rather than thrown.
 */
package com.seltatix.apps.nomnomstock.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.seltatix.apps.nomnomstock.views.giftcards.editcard.EditCardActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Clock;
import java.time.Duration;

import backend.OrderingBackend;
import services.AddressService;
import services.AddressServiceTest;

@RunWith(RobolectricTestRunner.class)
public class DataDownloadServiceTest {

    /**
     * AddressService is a singleton, so its session outlives a single test; the first test logs
     * out at its end.
     */
    private final AddressService session = AddressService.getInstance();

    @Test
    public void downloadsTheAccountStatusAndMessages() {
        // an account that has ordered, so it has a notification to download
        EditCardActivityTest.savedCard("ann.download@example.com");
        // The email is verified on the backend only; the local session learns of it just through
        // the download, which is why the flag is still pending on the next line.
        OrderingBackend.get().verifyEmail(OrderingBackend.get().lastVerificationCode("ann.download@example.com"));
        assertTrue(session.isEmailVerificationPending());

        // handleIntent calls onHandleIntent on the test thread, so the whole download has finished
        // when this returns.
        Robolectric.buildIntentService(DataDownloadService.class).handleIntent();

        assertFalse(session.isEmailVerificationPending());
        assertEquals("Order received", DataSync.getNotifications().get(0).getTitle());
        assertEquals("Welcome", DataSync.getRichMessages().get(0).title);
        session.logOut();
    }

    @Test
    public void aFailedDownloadIsLoggedNotThrown() {
        session.createAccount(AddressServiceTest.newUser("ann.expired.download@example.com"));
        OrderingBackend backend = OrderingBackend.get();
        Clock real = backend.clock;
        // The backend from OrderingBackend.get() is shared, so its clock is swapped for one 31
        // days ahead, and the finally block restores the real clock even if handleIntent throws.
        backend.clock = Clock.offset(real, Duration.ofDays(31));
        try {
            Robolectric.buildIntentService(DataDownloadService.class).handleIntent();
        } finally {
            backend.clock = real;
        }
        // ShadowLog keeps every log call made during the test; any ERROR entry under tag NomNom
        // passes. Reaching this line at all shows the failure did not escape handleIntent.
        assertTrue(ShadowLog.getLogsForTag("NomNom").stream().anyMatch(log -> log.type == Log.ERROR));
    }
}
