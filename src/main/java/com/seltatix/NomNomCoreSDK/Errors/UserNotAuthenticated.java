package com.seltatix.NomNomCoreSDK.Errors;

/** Thrown by a call that needs a signed-in user when there is none. */
public class UserNotAuthenticated extends Exception {

    /**
     * Uses the fixed message "User not authenticated" when no detail is given.
     */
    public UserNotAuthenticated() {
        super("User not authenticated");
    }

    public UserNotAuthenticated(String message) {
        super(message);
    }
}
