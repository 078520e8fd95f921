package addcard;

import java.io.Serializable;

/** What the card-entry page ended with: the stored card, or why it failed. */
public final class AddCardResult implements Serializable {

    private final AddCardResponse response;
    private final Throwable error;

    private AddCardResult(AddCardResponse response, Throwable error) {
        this.response = response;
        this.error = error;
    }

    /** A response that carries an error, or no token, is a failure. */
    public static AddCardResult success(AddCardResponse response) {
        // A null response or a missing token fails even without error text; the page's own error
        // text is used when present.
        if (response == null || response.error != null || response.token == null) {
            return failure(new IllegalStateException(response != null && response.error != null ? response.error : "No card was stored."));
        }
        return new AddCardResult(response, null);
    }

    public static AddCardResult failure(Throwable error) {
        return new AddCardResult(null, error);
    }

    public boolean isSuccess() {
        // Only success sets a response, so a failure always has it null.
        return response != null;
    }

    public AddCardResponse getResponse() {
        return response;
    }

    public Throwable getError() {
        return error;
    }
}
