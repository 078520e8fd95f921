package logging;

import android.util.Log;

/** The app's logger: every message goes to the Android log under one tag. */
public final class Logger {

    private static final String TAG = "NomNom";

    private Logger() {
    }

    public static void d(String message) {
        // String.valueOf turns a null message into "null", since Log does not accept null text.
        Log.d(TAG, String.valueOf(message));
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    /**
     * Logs at the same level as info.
     */
    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void warn(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void e(Throwable error) {
        // A null getMessage is logged as "null", and the stack trace still goes with it.
        Log.e(TAG, String.valueOf(error.getMessage()), error);
    }

    /** Reports an error that the app handled but that should not have happened. */
    public static void report(Throwable error) {
        // Log.wtf logs above error level, for failures that were handled but are not expected.
        Log.wtf(TAG, error);
    }
}
