package managers;
import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import services.AddressService;

/** Tells the home screen when the backend has ended the session, and signs the user out. */
@Singleton
public class ForceLogoutManager {

    /**
     * Holds no state of its own, since the session lives in AddressService.
     */
    @Inject
    public ForceLogoutManager() {
    }

    /** Emits true each time the kept session is turned down by the backend. */
    public Observable<Boolean> observeForceLogout() {
        // AddressService's stream is passed through unchanged.
        return AddressService.getInstance().observeSessionExpired();
    }

    public void logout() {
        AddressService.getInstance().logOut();
    }
}
