/*
 * Stand-in for the app's analytics service, which cannot be had here: each event the app tracks
 * goes to the project's logger instead.
 */
package analytics;

import logging.Logger;

public final class Analytics {

    private static final Analytics SHARED = new Analytics();

    private Analytics() {
    }

    public static Analytics shared() {
        return SHARED;
    }

    public static Analytics getInstance() {
        return SHARED;
    }

    /** The charity round-up's info button at checkout. */
    public void trackCharityInfoClicked() {
        track("charity_info_clicked");
    }

    /** The welcome banner's order tap (e.g. the wing calculator banner). */
    public void welcomeOrderTap() {
        track("welcome_order_tap");
    }

    private void track(String event) {
        Logger.info("analytics: " + event);
    }
}
