package foreground

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.mobilaurus.wingstopandroid.R

/** A started (not bound) service that runs in the foreground with an ongoing notification. */
abstract class BaseForegroundService : Service() {

    /**
     * Returning null means no client can bind; the service is only started.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    /** The notification shown while the service runs, in a low-importance channel of its own. */
    protected fun createNotification(): Notification {
        // Called on every notification. Re-creating an existing channel keeps its importance, so
        // changing IMPORTANCE_LOW here does not reach existing installs.
        NotificationManagerCompat.from(this).createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(getString(R.string.foreground_service_channel))
                .build()
        )
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.foreground_service_icon)
            .setContentTitle(getString(R.string.foreground_service_title))
            .setOngoing(true)
            .build()
    }

    private companion object {
        /**
         * A new id creates a separate channel; the old one stays in the system settings.
         */
        const val CHANNEL_ID = "foreground_service"
    }
}
