/*
 * Covers the account session in AddressService: sign-up, sign-in and sign-out with the broadcasts
 * each one sends. It also covers a session that ends when authenticate runs after the backend
 * clock has moved 31 days ahead. newUser builds the account used here and in other test classes;
 * logIn must be given the same password to sign back in.
 */
package services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.seltatix.NomNomCoreSDK.Errors.UserNotAuthenticated;
import com.seltatix.NomNomCoreSDK.Models.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Clock;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.OrderingBackend;
import broadcast.BroadcastHelper;
import events.BasketEvent;
import managers.ForceLogoutManager;

@RunWith(RobolectricTestRunner.class)
public class AddressServiceTest {

    /**
     * Sets only email, names and password; each caller in the suite passes its own email.
     */
    public static User newUser(String email) {
        User user = new User();
        user.setEmailAddress(email);
        user.setFirstName("Ann");
        user.setLastName("Lee");
        user.setPassword("wings4ever");
        return user;
    }

    @Test
    public void signUpAndSignInThenOutAreBroadcast() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> seen = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                seen.add(intent.getAction());
            }
        };
        // One receiver listens for both events, so seen records them in the order they are
        // delivered.
        BroadcastHelper.register(context, receiver, BasketEvent.UserAuthenticated);
        BroadcastHelper.register(context, receiver, BasketEvent.UserLoggedOut);
        AddressService session = AddressService.getInstance();

        session.createAccount(newUser("ann.signup@example.com"));
        assertTrue(session.isLoggedIn());
        assertEquals("Ann", session.getUser().getFirstName());
        // A new account starts signed in and enabled, with email verification still pending.
        assertTrue(session.isEmailVerificationPending());
        assertTrue(session.isEnabled());
        session.logOut();
        assertFalse(session.isLoggedIn());
        assertNull(session.getUser());
        session.logIn("ann.signup@example.com", "wings4ever");
        assertEquals("ann.signup@example.com", session.getUser().getEmailAddress());
        session.logOut();

        // Broadcasts arrive through the main looper, so it is idled before the list is checked;
        // the expected order is authenticated then logged out, twice.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(BasketEvent.UserAuthenticated.val, BasketEvent.UserLoggedOut.val,
                BasketEvent.UserAuthenticated.val, BasketEvent.UserLoggedOut.val), seen);
    }

    @Test
    public void anExpiredSessionEndsAndAsksForTheForcedLogout() throws Exception {
        AddressService session = AddressService.getInstance();
        List<Boolean> forced = new ArrayList<>();
        // Subscribed before the session starts, so the forced-logout signal is caught when it is
        // emitted.
        new ForceLogoutManager().observeForceLogout().subscribe(forced::add);
        session.createAccount(newUser("ann.expired@example.com"));
        // Authenticating with the clock unchanged keeps the session.
        session.authenticate();
        assertTrue(session.isLoggedIn());

        OrderingBackend backend = OrderingBackend.get();
        Clock real = backend.clock;
        // Clock.offset moves the backend clock 31 days ahead of its current value; the finally
        // block puts the same clock back for later tests.
        backend.clock = Clock.offset(real, Duration.ofDays(31));
        try {
            session.authenticate();
            // Reaching fail means authenticate accepted the expired session.
            fail();
        } catch (UserNotAuthenticated expected) {
            assertFalse(session.isLoggedIn());
            // The session ends and the forced-logout stream emits a single true.
            assertEquals(List.of(true), forced);
        } finally {
            backend.clock = real;
        }
    }
}
