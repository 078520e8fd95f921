package analytics;

import logging.Logger;

/**
 * Stand-in for the app's analytics service, which cannot be had here: each event goes to the
 * project's logger.
 */
public final class Analytics {

    private static final Analytics INSTANCE = new Analytics();

    private Analytics() {
    }

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public void trackCharityInfoClicked() {
        Logger.info("analytics: charity_info_clicked");
    }
}
