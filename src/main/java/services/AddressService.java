package services;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.seltatix.NomNomCoreSDK.Errors.UserNotAuthenticated;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.apps.nomnomstock.model.cms.CmsFeatureResponse;
import com.seltatix.apps.nomnomstock.model.cms.FeatureContent;

import backend.BackendException;
import backend.OrderingBackend;
import broadcast.BroadcastHelper;
import datasource.ScheduleDataSource;
import events.BasketEvent;
import helpers.ContextHolder;
import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * The user session: who is signed in, signing up, in and out, the account's contact number and
 * email verification. The session token is kept in the app's preferences, so a session outlives
 * the process; signing in or out is broadcast as UserAuthenticated or UserLoggedOut.
 */
public class AddressService {

    /**
     * The token and the skip flag live in this file, so they outlive the process.
     */
    private static final String PREFS = "UserDefaults";
    private static final String KEY_TOKEN = "auth_token";
    private static final String KEY_SKIP_VERIFICATION = "skip_email_verification";
    private static final String ACCOUNTS_FEATURE = "accounts";

    private static AddressService instance;

    private final PublishSubject<Boolean> sessionExpired = PublishSubject.create();
    private User user;

    public static synchronized AddressService getInstance() {
        if (instance == null) {
            instance = new AddressService();
        }
        return instance;
    }

    /**
     * Signed in only means a token is kept. The in-memory user can still be null until
     * authenticate or a sign-in loads it.
     */
    public boolean isLoggedIn() {
        return getAuthToken() != null;
    }

    /** The signed-in user, or null for a guest. */
    public User getUser() {
        return isLoggedIn() ? user : null;
    }

    /** The session token the backend gave at sign-in, or null for a guest. */
    public String getAuthToken() {
        return prefs().getString(KEY_TOKEN, null);
    }

    /** Restores the kept session: reloads its user, or ends it when the backend no longer takes it. */
    public void authenticate() throws UserNotAuthenticated {
        String token = getAuthToken();
        if (token == null) {
            throw new UserNotAuthenticated();
        }
        // If the backend rejects the token, load ends the session and throws.
        user = load(token);
    }

    public User logIn(String email, String password) {
        return signedIn(OrderingBackend.get().logIn(email, password));
    }

    /** Creates an account from the user's details and password, and signs it in. */
    public User createAccount(User newUser) {
        return signedIn(OrderingBackend.get().createAccount(newUser, newUser.getPassword()));
    }

    /** Turns the guest who placed an order into an account holder, signed in. */
    public User guestSignUp(String orderId, String password, String optIn) {
        return signedIn(OrderingBackend.get().guestSignUp(orderId, password, Boolean.parseBoolean(optIn)));
    }

    /** Ends the session, if there is one. */
    public void logOut() {
        String token = getAuthToken();
        if (token != null) {
            // The backend is told before the kept token is cleared, so if this call throws the
            // session stays.
            OrderingBackend.get().logOut(token);
            endSession();
        }
    }

    public void setContactNumber(String contactNumber) {
        // Replaces the in-memory user with the backend's reply.
        user = OrderingBackend.get().setContactNumber(getAuthToken(), contactNumber);
    }

    /** Whether accounts are switched on in the content service's feature flags. */
    public boolean isEnabled() {
        // The features are read from the backend on every call. Both flags must be true, so a
        // missing flag counts as off. With no accounts entry, the answer is false.
        CmsFeatureResponse features = new Gson().fromJson(OrderingBackend.get().getContent("features"), CmsFeatureResponse.class);
        if (features.getContent() != null) {
            for (FeatureContent feature : features.getContent()) {
                if (ACCOUNTS_FEATURE.equals(feature.getName())) {
                    return Boolean.TRUE.equals(feature.getEnabled()) && Boolean.TRUE.equals(feature.isActive());
                }
            }
        }
        return false;
    }

    /** The user's account data: as last loaded (CachedData), or read again from the backend. */
    public User getUserData(User forUser, ScheduleDataSource source) throws UserNotAuthenticated {
        String token = forUser.getUserToken(OrderingBackend.AUTH_TOKEN);
        if (token == null) {
            throw new UserNotAuthenticated();
        }
        // The kept user is returned only for the session's own token. Any other token is always
        // loaded from the backend.
        if (source == ScheduleDataSource.CachedData && user != null && token.equals(getAuthToken())) {
            return user;
        }
        User loaded = load(token);
        // Only the session's own user is kept, so loading for another token leaves it unchanged.
        if (token.equals(getAuthToken())) {
            user = loaded;
        }
        return loaded;
    }

    /** A signed-in user whose email is not verified yet, and who has not chosen to skip it. */
    public boolean isEmailVerificationPending() {
        User current = getUser();
        return current != null && !current.hasEmailVerified() && !prefs().getBoolean(KEY_SKIP_VERIFICATION, false);
    }

    public void setSkipEmailVerification(boolean skip) {
        prefs().edit().putBoolean(KEY_SKIP_VERIFICATION, skip).apply();
    }

    public void resendVerificationEmail() {
        OrderingBackend.get().resendVerificationEmail(getAuthToken());
    }

    /** Emits true each time the backend turns the kept session down. */
    public Observable<Boolean> observeSessionExpired() {
        return sessionExpired;
    }

    private User load(String token) throws UserNotAuthenticated {
        try {
            return OrderingBackend.get().getUser(token);
        } catch (BackendException e) {
            // Only a rejected token is handled here; other backend errors pass through as they
            // are.
            if (e.code != BackendException.UNAUTHORIZED) {
                throw e;
            }
            // The session ends only when the rejected token is still the kept one. A rejected
            // token from another user leaves the current session alone.
            if (token.equals(getAuthToken())) {
                endSession();
                sessionExpired.onNext(true);
            }
            throw new UserNotAuthenticated();
        }
    }

    private User signedIn(User signedIn) {
        user = signedIn;
        // Every sign-in clears the skip flag, so a new session asks for verification again if it
        // is still pending.
        prefs().edit().putString(KEY_TOKEN, signedIn.getUserToken(OrderingBackend.AUTH_TOKEN))
                .putBoolean(KEY_SKIP_VERIFICATION, false).apply();
        // The token is stored before the broadcast, so receivers already see isLoggedIn as true.
        BroadcastHelper.send(ContextHolder.context, new Intent(BasketEvent.UserAuthenticated.val));
        return signedIn;
    }

    private void endSession() {
        user = null;
        // The skip flag is left as it is; the next sign-in resets it.
        prefs().edit().remove(KEY_TOKEN).apply();
        BroadcastHelper.send(ContextHolder.context, new Intent(BasketEvent.UserLoggedOut.val));
    }

    private static SharedPreferences prefs() {
        return ContextHolder.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
