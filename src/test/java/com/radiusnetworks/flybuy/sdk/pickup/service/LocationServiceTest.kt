/*
 * Starts LocationService under Robolectric and checks that it runs in the foreground as a
 * location-type service. Its notification is posted under id 1 on the "foreground_service" channel
 * and is removed once the service is destroyed.
 */
package com.radiusnetworks.flybuy.sdk.pickup.service

import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationServiceTest {

    @Test
    fun runsInTheForegroundWithItsNotificationUntilStopped() {
        // create runs onCreate, and startCommand(0, 1) then runs onStartCommand with no flags and
        // start id 1.
        val controller = Robolectric.buildService(LocationService::class.java).create().startCommand(0, 1)
        val service = shadowOf(controller.get())
        val notifications = shadowOf(
            RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        )

        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION, controller.get().foregroundServiceType)
        // The notification given to startForeground must be the one the NotificationManager holds
        // under id 1.
        assertEquals(service.lastForegroundNotification, notifications.getNotification(1))
        assertEquals("foreground_service", notifications.getNotification(1).channelId)

        controller.destroy()
        // Destroying the service must leave no notifications posted.
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
