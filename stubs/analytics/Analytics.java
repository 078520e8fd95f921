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

    /** A product's modifier category screen is shown. */
    public void trackScreenView() {
        track("modifier_category_screen");
    }

    /** The modifier category a product is being customised in. */
    public void trackModifierCategory(String name) {
        track("modifier_category: " + name);
    }

    /** The order timing screen is shown. */
    public void trackScreen() {
        track("order_timing_screen");
    }

    public void trackWingCalculatorScreen() {
        track("wing_calculator_screen");
    }

    public void trackWingCalculatorExit() {
        track("wing_calculator_exit");
    }

    /** The secret menu banner is shown (dashboard or product screen) to a guest or a first-time customer. */
    public void trackDashboardGuestBanner() {
        track("dashboard_guest_banner");
    }

    public void trackDashboardFirstTimeBanner() {
        track("dashboard_first_time_banner");
    }

    public void trackPdpGuestBanner() {
        track("pdp_guest_banner");
    }

    /** The secret menu banner is tapped. */
    public void trackDashboardGuestTap() {
        track("dashboard_guest_tap");
    }

    public void trackDashboardDeliveryTap() {
        track("dashboard_delivery_tap");
    }

    public void trackPdpGuestTap() {
        track("pdp_guest_tap");
    }

    public void trackPdpFirstTimeTap() {
        track("pdp_first_time_tap");
    }

    /** A deep link is opened, with the label of the place it was opened from. */
    public void trackDeepLink(String path, String label) {
        track("deep_link: " + path + " " + label);
    }

    /** The screens an event can come from. */
    public enum Screen {
        ORDER_CONFIRMATION_SCREEN, ORDER_DETAIL_SCREEN
    }

    /** Who keeps the account an event is about. */
    public enum Provider {
        OLO
    }

    /** An order was placed and its confirmation shown. */
    public void onCheckoutSuccess() {
        track("checkout_success");
    }

    /** An account was made: where, how (e.g. "email") and with whom. */
    public void trackSignUp(String source, String method, Provider provider) {
        track("sign_up source=" + source + " method=" + method + " provider=" + provider);
    }

    /** The taxes and fees sheet was opened on the screen. */
    public void trackTaxesFeesViewed(Screen screen) {
        track("taxes_fees_viewed screen=" + screen);
    }

    /** The guest's create-account sheet was opened (true) or closed (false). */
    public void trackCreateAccountSheet(boolean open) {
        track("create_account_sheet open=" + open);
    }

    public void trackFavoriteOrderAdded() {
        track("favorite_order_added");
    }

    public void trackReorder() {
        track("reorder");
    }

    public void trackOrderCanceled() {
        track("order_canceled");
    }

    public void trackOrderDetailViewed() {
        track("order_detail_viewed");
    }

    /** A curbside customer said they are there, possibly before the order's ready time. */
    public void trackEarlyPickup() {
        track("curbside_early_pickup");
    }

    private void track(String event) {
        Logger.info("analytics: " + event);
    }
}
