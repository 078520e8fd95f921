package com.seltatix.apps.nomnomstock.managers;

/** Whether the home screen has been shown in this process. */
public final class AppStateManager {

    /**
     * Volatile, so a write on one thread is seen by reads on other threads.
     */
    private static volatile boolean dashboardStarted;

    private AppStateManager() {
    }

    public static void setDashboardStarted(boolean started) {
        dashboardStarted = started;
    }
}
