/*
 * Stand-in for the app's analytics service, which cannot be had here: each event the app tracks
 * goes to the project's logger instead.
 */
package analytics;

import logging.Logger;

public final class Analytics {

    private static final Analytics INSTANCE = new Analytics();

    private Analytics() {
    }

    public static Analytics getInstance() {
        return INSTANCE;
    }

    /** The welcome banner's order tap (e.g. the wing calculator banner). */
    public void welcomeOrderTap() {
        track("welcome_order_tap");
    }

    public void trackStoresClick() {
        track("dashboard_stores_click");
    }

    public void trackMenuClick() {
        track("dashboard_menu_click");
    }

    public void trackDashboardView() {
        track("dashboard_view");
    }

    public void trackOnboardingStart() {
        track("onboarding_start");
    }

    public void trackOnboardingSkip() {
        track("onboarding_skip");
    }

    public void trackCharityInfoClicked() {
        track("charity_info_clicked");
    }

    private void track(String event) {
        Logger.info("analytics: " + event);
    }
}
