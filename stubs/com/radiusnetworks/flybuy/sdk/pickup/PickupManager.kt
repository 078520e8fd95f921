// Stand-in for the FlyBuy SDK's PickupManager (its cloud is not to be had here). Only what the app
// calls: getInstance and onLocationPermissionChanged, which starts or stops the LocationService.
package com.radiusnetworks.flybuy.sdk.pickup

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.radiusnetworks.flybuy.sdk.pickup.service.LocationService
import com.radiusnetworks.flybuy.sdk.util.SingletonHolder
import helpers.ContextHolder

/** Tracks the customer's location for pickups while the app may read the precise location. */
class PickupManager private constructor() {

    /** Starts location tracking when fine location is granted, and stops it when it is not. */
    fun onLocationPermissionChanged() {
        val context = ContextHolder.context
        val service = Intent(context, LocationService::class.java)
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
        ) {
            ContextCompat.startForegroundService(context, service)
        } else {
            context.stopService(service)
        }
    }

    companion object : SingletonHolder<PickupManager, Unit>({ PickupManager() })
}
