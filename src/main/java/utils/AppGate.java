package utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.mobilaurus.wingstopandroid.R;

import java.util.Arrays;

/**
 * The device gate the splash checks on every start. Devices are named by their Android id in the
 * app's gate lists (res/values/gate.xml); a device on no list is not allowed.
 */
public final class AppGate {

    private AppGate() {
    }

    public static boolean isGateBypassed(Context context) {
        return listed(context, R.array.gate_bypassed_devices);
    }

    public static boolean isDeviceBlocked(Context context) {
        return listed(context, R.array.gate_blocked_devices);
    }

    /** Emulators are blocked. */
    public static boolean isEnvironmentBlocked(Context context) {
        // String.valueOf turns a null fingerprint into "null", so the checks below never throw.
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || "goldfish".equals(Build.HARDWARE) || "ranchu".equals(Build.HARDWARE);
    }

    public static boolean isDeviceAllowed(Context context) {
        return listed(context, R.array.gate_allowed_devices);
    }

    private static boolean listed(Context context, int listId) {
        // ANDROID_ID can be null. Such a device is on no list, so it is neither bypassed, blocked
        // nor allowed.
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return deviceId != null && Arrays.asList(context.getResources().getStringArray(listId)).contains(deviceId);
    }
}
