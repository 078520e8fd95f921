package events;

/** The app's broadcast events; {@code val} is the intent action they are sent under. */
public enum BasketEvent {
    /**
     * Senders and receivers match on these action strings, so changing one cuts off receivers
     * still registered under the old string.
     */
    BasketCreated("com.seltatix.nomnom.BasketCreated"),
    BasketUpdated("com.seltatix.nomnom.BasketUpdated"),
    BasketDeleted("com.seltatix.nomnom.BasketDeleted"),
    BasketSubmitted("com.seltatix.nomnom.BasketSubmitted"),
    UserAuthenticated("com.seltatix.nomnom.UserAuthenticated"),
    UserLoggedOut("com.seltatix.nomnom.UserLoggedOut"),
    ModifierMaxSelectsExceeded("com.seltatix.nomnom.ModifierMaxSelectsExceeded");

    public final String val;

    BasketEvent(String val) {
        this.val = val;
    }
}
