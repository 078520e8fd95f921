/*
 * Handles Firebase Cloud Messaging callbacks. New registration tokens are logged and saved to
 * TokenStore. For each message, the block given to MessageProcessor.process logs the notification
 * body and starts DataDownloadService in the background. It then posts a notification that opens
 * StartActivity when the body is non-empty, and forwards FlyBuy-tagged data to FlyBuyCore. On API
 * 26 and above the channel is registered before each post, and every post uses notification id 0.
 */
package com.seltatix.apps.nomnomstock.gcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.mobilaurus.wingstopandroid.R
import com.radiusnetworks.flybuy.sdk.FlyBuyCore
import com.seltatix.apps.nomnomstock.managers.DataDownloadService
import com.seltatix.apps.nomnomstock.views.splash.StartActivity
import logging.Logger
import messaging.MessageProcessor
import common.BackgroundExecutor
import tokens.TokenStore

class PushNotificationService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // A message without a notification part yields empty content, so nothing is shown; its
        // FlyBuy data is still passed on.
        MessageProcessor.process(remoteMessage) {
            val content = remoteMessage.notification?.body ?: ""
            Logger.d("PushNotificationService - Message: $content. In Notification: $remoteMessage")
            showNotification(content)
            handleFlyBuyMessage(remoteMessage.data)
        }
    }

    /**
     * The base class handles the token first, then it is logged in full and stored.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Logger.d("PushNotificationService - new token: $token")
        TokenStore.saveToken(token)
    }

    private fun ensureNotificationChannel(context: Context) {
        // Channels exist only from API 26. Registering the same id again keeps the existing
        // channel, so calling this before every notification does not create duplicates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.notificationChannel)
            val descriptionText = getString(R.string.notificationChannelDescription)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            // The channel id and its visible name are the same string resource. The builder below
            // must use this id, or the notification is not shown on API 26 and above.
            val channel = NotificationChannel(getString(R.string.notificationChannel), name, importance).apply {
                description = descriptionText
            }
            // Register the channel with the system
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun handleFlyBuyMessage(data: Map<String, String>) {
        // A missing key makes the safe call yield null, which is not true, so only a
        // message_source of exactly flybuy is forwarded.
        if (data.keys.contains("message_source") && data["message_source"]?.contentEquals("flybuy") == true) {
            // The callback gets an error or null, where null means FlyBuy accepted the payload;
            // either way the outcome is only logged.
            FlyBuyCore.onMessageReceived(data) {
                if (it != null) {
                    Logger.e("PushNotificationService - FlyBuy error ${it.userError()}")
                } else {
                    Logger.info("PushNotificationService - FlyBuy notification passed")
                }
            }
        }
    }

    private fun showNotification(content: String?) {
        // The download starts for every message, even with empty content, because it runs before
        // the early return; a non-null failure passed to the second lambda is reported.
        BackgroundExecutor.execute({
            startService(Intent(this, DataDownloadService::class.java))
        }) {
            it?.let { Logger.report(it) }
        }

        if(content.isNullOrEmpty()){
            return
        }

        val context: Context = this

        ensureNotificationChannel(context)

        val intent = Intent(this, StartActivity::class.java)
        intent.putExtra("IS_PUSH_NOTIFICATION", true)
        // CLEAR_TOP with SINGLE_TOP delivers the intent to a StartActivity already on top instead
        // of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // FLAG_ONE_SHOT lets this PendingIntent fire once. FLAG_IMMUTABLE is required when
        // targeting API 31 and above.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

        val soundUri: Uri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder: NotificationCompat.Builder =
                NotificationCompat.Builder(context, getString(R.string.notificationChannel))
                        .setSmallIcon(R.drawable.notification_icon)
                        .setContentTitle(getString(R.string.notificationTitle))
                        .setContentText(content)
                        .setAutoCancel(true)
                        .setSound(soundUri)
                        .setContentIntent(pendingIntent)

        notificationBuilder.setColor(ContextCompat.getColor(context, R.color.notificationColor))

        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The fixed id 0 makes each new notification replace the one still shown, so only the
        // latest message is visible.
        manager.notify(0, notificationBuilder.build())
    }

    companion object
}
