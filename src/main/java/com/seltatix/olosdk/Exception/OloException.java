package com.seltatix.olosdk.Exception;

/** An error answer of the ordering backend, with its message. */
public class OloException extends Exception {

    /**
     * For errors that carry no underlying exception.
     */
    public OloException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause.
     */
    public OloException(String message, Throwable cause) {
        super(message, cause);
    }
}
