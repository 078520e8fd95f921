package com.seltatix.apps.nomnomstock.views.onboarding;

/** What an onboarding page's button asks for; its name is stored in parcels. */
public enum PageType {
    /**
     * The button reports the page to the listener.
     */
    DEFAULT,
    NOTIFICATION,
    /**
     * Asks for the location permissions on every API level.
     */
    LOCATION
}
