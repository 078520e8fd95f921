/*
 * Runs the push-message service under Robolectric and checks three outcomes. A new token is
 * written to shared preferences. A message with a notification body posts a notification whose tap
 * intent opens the start screen flagged as coming from a push; it also starts the download service
 * and leaves the order in the SDK's database. A message without a body posts nothing, but it still
 * starts the download and stores the order. Messages come from curbsideMessage and go through
 * receive, and RxJava's IO scheduler is replaced for each test and restored afterwards.
 */
package com.seltatix.apps.nomnomstock.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.radiusnetworks.flybuy.sdk.data.room.SdkDatabase;
import com.seltatix.apps.nomnomstock.managers.DataDownloadService;
import com.seltatix.apps.nomnomstock.views.splash.StartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Intent;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built through Robolectric's service lifecycle, so onCreate has already run when a message
     * arrives. JUnit makes a new test object for each test, so each test gets its own service
     * instance.
     */
    private final PushNotificationService service = Robolectric.buildService(PushNotificationService.class).create().get();
    /**
     * The shadow of this manager records every notification the service posts, which lets the
     * tests read them back by id or count them.
     */
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

    @Before
    public void setUp() {
        // Work scheduled on RxJava's IO scheduler now runs at once on the subscribing thread
        // instead of on a pool. This keeps such work from outliving the receive call that
        // triggered it.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
    }

    @After
    public void tearDown() {
        // Restores the default RxJava hooks so the immediate scheduler does not leak into other
        // test classes running in the same JVM.
        RxJavaHooks.reset();
    }

    /** A curbside push for the order, with a notification text when body is not null. */
    private static RemoteMessage curbsideMessage(String orderId, String body) {
        Bundle bundle = new Bundle();
        // The gcm.n.* keys form the notification part that RemoteMessage reads. With them,
        // getNotification carries the body; with a null body, the message is data only.
        if (body != null) {
            bundle.putString("gcm.n.e", "1");
            bundle.putString("gcm.n.body", body);
        }
        bundle.putString("message_source", "flybuy");
        // Only order_id differs between the tests (61 and 62), so each test looks for its own row
        // in the shared orders table.
        bundle.putString("order_id", orderId);
        bundle.putString("site_id", "7");
        bundle.putString("state", "created");
        return new RemoteMessage(bundle);
    }

    /** Delivers the message as Firebase does, off the main thread. */
    private void receive(RemoteMessage message) throws InterruptedException {
        // onMessageReceived runs on a worker thread, as it does under Firebase, and join waits for
        // it to return. Idling the main looper then runs anything the service posted to the main
        // thread before the assertions look at it.
        Thread delivery = new Thread(() -> service.onMessageReceived(message));
        delivery.start();
        delivery.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean curbsideOrderStored(int orderId) {
        // Reads the SDK's Room database directly through its open helper, binding the id as a
        // query argument. try-with-resources closes the cursor, and moveToFirst is true only when
        // at least one row matched.
        try (Cursor rows = SdkDatabase.Companion.getInstance(app).getOpenHelper().getReadableDatabase()
                .query("SELECT id FROM orders WHERE id = ?", new Object[] {orderId})) {
            return rows.moveToFirst();
        }
    }

    @Test
    public void storesANewToken() {
        service.onNewToken("token-1");
        // Mode 0 is MODE_PRIVATE; the token must end up under key push_token in the PUSH_PREFS
        // file.
        assertEquals("token-1", app.getSharedPreferences("PUSH_PREFS", 0).getString("push_token", null));
    }

    @Test
    public void aMessageWithABodyIsShownOpensTheAppAndStartsTheDownload() throws Exception {
        receive(curbsideMessage("61", "Your order is ready"));

        // The shadow looks notifications up by id with a null tag, so the service is expected to
        // post this one with id 0.
        Notification shown = shadowOf(notifications).getNotification(0);
        assertEquals("Your order is ready", shadowOf(shown).getContentText().toString());
        // getSavedIntent returns the intent wrapped inside the notification's PendingIntent, which
        // lets the test check the target activity and the push flag.
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(StartActivity.class.getName(), opens.getComponent().getClassName());
        assertTrue(opens.getBooleanExtra("IS_PUSH_NOTIFICATION", false));
        // getNextStartedService removes and returns the oldest recorded start, so the download
        // service must be the first service the message started.
        assertEquals(DataDownloadService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(curbsideOrderStored(61));
    }

    @Test
    public void aCurbsideMessageWithoutABodyIsNotShownButReachesFlyBuy() throws Exception {
        receive(curbsideMessage("62", null));

        // A size of 0 means no notification was posted under any id.
        assertEquals(0, shadowOf(notifications).size());
        assertEquals(DataDownloadService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(curbsideOrderStored(62));
    }
}
