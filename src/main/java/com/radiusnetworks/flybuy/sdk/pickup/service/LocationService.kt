/*
 * Runs as a foreground service with a notification. It declares the location foreground type only
 * where both the device and the app's target SDK are at least Q.
 */
package com.radiusnetworks.flybuy.sdk.pickup.service

import foreground.BaseForegroundService
import logging.Logger

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build

class LocationService: BaseForegroundService() {

    @SuppressLint("InlinedApi")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.log("Starting in foreground")
        val targetSdk = applicationContext.applicationInfo.targetSdkVersion
        // The three-argument startForeground with a service type exists only from API 29 (Q), so
        // older devices or older targets use the two-argument form.
        if (targetSdk < Build.VERSION_CODES.Q || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            startForeground(1, createNotification())
        } else {
            startForeground(
                1, createNotification(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
            )
        }
        return START_NOT_STICKY
    }

}
