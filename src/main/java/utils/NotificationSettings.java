package utils;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/** Whether the app may show notifications, and the system page where the user turns them on. */
public final class NotificationSettings {

    private NotificationSettings() {
    }

    public static boolean isEnabled(Context context) {
        // This is the app-wide switch, not the state of single channels.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void open(Context context) {
        // ACTION_APP_NOTIFICATION_SETTINGS needs API 26. The package extra picks this app's page.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        context.startActivity(intent);
    }
}
