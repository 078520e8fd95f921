package sslerror;

/** Told when the user leaves the certificate-error dialog without going on. */
public interface SslErrorCallback {
    /**
     * Called on every dismissal, since the dialog offers no way to go on.
     */
    void onCancel();
}
