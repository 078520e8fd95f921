package com.seltatix.NomNomCoreSDK.Errors;

/** Thrown by a call that the backend in use does not offer. */
public class NotImplementedException extends Exception {

    /**
     * Uses the fixed message "Not implemented" when no detail is given.
     */
    public NotImplementedException() {
        super("Not implemented");
    }

    public NotImplementedException(String message) {
        super(message);
    }
}
