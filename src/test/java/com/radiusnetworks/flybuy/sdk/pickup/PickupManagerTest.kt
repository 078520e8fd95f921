/*
 * Checks that PickupManager reacts to a location-permission change by starting LocationService
 * when fine location is granted and stopping it when it is denied. The shadow application records
 * each service start and stop.
 */
package com.radiusnetworks.flybuy.sdk.pickup

import android.Manifest
import com.radiusnetworks.flybuy.sdk.pickup.service.LocationService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PickupManagerTest {

    @Test
    fun trackingStartsWhenFineLocationIsGrantedAndStopsWhenItIsNot() {
        val app = shadowOf(RuntimeEnvironment.getApplication())

        app.grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        PickupManager.getInstance(Unit).onLocationPermissionChanged()
        // nextStartedService takes the oldest recorded start. component!! assumes that the intent
        // names the service class explicitly.
        assertEquals(LocationService::class.java.name, app.nextStartedService.component!!.className)

        app.denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The same call, made after the permission is denied, must now stop the service.
        PickupManager.getInstance(Unit).onLocationPermissionChanged()
        assertEquals(LocationService::class.java.name, app.nextStoppedService.component!!.className)
    }
}
