package utils;
import android.Manifest;

/** The runtime permissions the app asks for, grouped by what they are for. */
public final class PermissionHelper {

    /**
     * POST_NOTIFICATIONS exists from API 33. Older systems allow notifications without asking.
     */
    public static final String[] NOTIFICATION_PERMISSIONS = {Manifest.permission.POST_NOTIFICATIONS};

    public static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private PermissionHelper() {
    }
}
