package backend;

/**
 * Stand-in for the ordering backend's error replies (see OrderingBackend): the HTTP-like status
 * code and the message the backend sends with it.
 */
public class BackendException extends RuntimeException {

    public static final int BAD_REQUEST = 400;
    public static final int UNAUTHORIZED = 401;
    public static final int NOT_FOUND = 404;
    public static final int CONFLICT = 409;

    public final int code;

    public BackendException(int code, String message) {
        super(message);
        this.code = code;
    }
}
