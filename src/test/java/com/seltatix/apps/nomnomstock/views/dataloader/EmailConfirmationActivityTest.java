/*
 * Checks the email confirmation screen for a newly created account against the ordering backend.
 * The resend button sends a new code and shows a please-check-email dialog. The screen finishes
 * and starts the dashboard in three cases: once the email is verified, on back press, and when
 * checking fails. The main looper is idled after each step so that posted UI work is done before
 * assertions.
 */
package com.seltatix.apps.nomnomstock.views.dataloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.apps.nomnomstock.views.dashboard.DashboardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Clock;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.OrderingBackend;
import broadcast.BroadcastHelper;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import services.AddressService;
import services.AddressServiceTest;

@RunWith(RobolectricTestRunner.class)
public class EmailConfirmationActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AddressService session = AddressService.getInstance();
    private final OrderingBackend backend = OrderingBackend.get();

    @Before
    public void setUp() {
        // Makes Schedulers.io() run work at once on the calling thread, so the screen's backend
        // calls finish inside setup and clicks.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
        // Reset after each test so the immediate scheduler and the created account do not carry
        // into other tests.
        session.logOut();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Going home means both finishing this screen and starting the dashboard, which is read from
     * the application's shadow.
     */
    private void assertWentHome(Activity screen) {
        assertTrue(screen.isFinishing());
        assertEquals(DashboardActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resendsTheMailAndGoesHomeOnceTheEmailIsVerified() {
        session.createAccount(AddressServiceTest.newUser("ann.confirm@example.com"));
        List<String> broadcasts = new ArrayList<>();
        // Records each BRSessionCreated broadcast sent after account creation, so the test can
        // check that verification sends exactly one.
        BroadcastHelper.registerAction(app, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        }, app.getString(R.string.BRSessionCreated));
        ActivityController<EmailConfirmationActivity> controller = Robolectric.buildActivity(EmailConfirmationActivity.class).setup();
        idle();
        EmailConfirmationActivity screen = controller.get();
        assertTrue(((TextView) screen.findViewById(R.id.emailTextView)).getText().toString().contains("ann.confirm@example.com"));
        assertFalse(screen.isFinishing());

        // Keeps the code issued at sign-up to prove that resending issues a different one.
        String firstCode = backend.lastVerificationCode("ann.confirm@example.com");
        View resend = screen.findViewById(R.id.resendButton);
        assertEquals(View.VISIBLE, resend.getVisibility());
        resend.performClick();
        idle();
        // The resend confirmation text is read from the message view of the latest dialog.
        assertEquals(app.getString(R.string.pleaseCheckEmail),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertFalse(firstCode.equals(backend.lastVerificationCode("ann.confirm@example.com")));

        backend.verifyEmail(backend.lastVerificationCode("ann.confirm@example.com"));
        // Verifying on the backend alone does not finish the screen. The pause and resume make it
        // check again, and that is when it sees the verified email and goes home with RESULT_OK.
        controller.pause().resume();
        idle();
        assertWentHome(screen);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // List equality proves the session-created broadcast was sent once, not zero or several
        // times.
        assertEquals(List.of(app.getString(R.string.BRSessionCreated)), broadcasts);
    }

    @Test
    public void backSkipsTheVerificationAndGoesHome() {
        session.createAccount(AddressServiceTest.newUser("ann.skip@example.com"));
        EmailConfirmationActivity screen = Robolectric.buildActivity(EmailConfirmationActivity.class).setup().get();
        idle();
        screen.onBackPressed();
        // Back press also clears the session's pending verification before going home.
        assertFalse(session.isEmailVerificationPending());
        assertWentHome(screen);
    }

    @Test
    public void anErrorWhileCheckingGoesHome() {
        session.createAccount(AddressServiceTest.newUser("ann.error@example.com"));
        Clock real = backend.clock;
        // Moving the backend clock 31 days ahead makes the check fail, and the screen must still
        // go home. The finally block restores the real clock even if an assertion throws.
        backend.clock = Clock.offset(real, Duration.ofDays(31));
        try {
            EmailConfirmationActivity screen = Robolectric.buildActivity(EmailConfirmationActivity.class).setup().get();
            idle();
            assertWentHome(screen);
        } finally {
            backend.clock = real;
        }
    }
}
