/*
 * Receives Firebase Cloud Messaging pushes and turns the notification part of each one into a
 * local system notification that opens PlayerActivity when tapped. onMessageReceived first checks
 * SecurityManager.isNetworkIsolated and drops the whole message when it is set. Otherwise it
 * passes a title and body to sendNotification, which builds the pending intent, registers the
 * high-importance channel and posts the notification.
 */
package com.jalneno.app.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.jalneno.app.PlayerActivity
import com.jalneno.app.R

class SmartPlayMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Security Shield: Do not process any push notification data if network is isolated
        if (SecurityManager.isNetworkIsolated) {
            Log.w(TAG, "Network is isolated. Dropping incoming Firebase message.")
            return
        }

        // 1. Display the notification automatically to the user
        remoteMessage.notification?.let { notification ->
            val title = notification.title ?: "SmartPlay TV"
            val body = notification.body ?: ""
            sendNotification(title, body)
        }

        // 2. Data payloads are only read, not acted on
        if (remoteMessage.data.isNotEmpty()) {
            val dataPayload = remoteMessage.data.toString()
        }
    }

    override fun onNewToken(token: String) {
    }

    private fun sendNotification(title: String, body: String) {
        // CLEAR_TOP means that if PlayerActivity is already in the task, the activities above it
        // are closed instead of a new player being stacked on top.
        val intent = Intent(this, PlayerActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        
        // Every call uses request code 0 with an equal intent, so all notifications share one
        // PendingIntent. FLAG_ONE_SHOT lets it fire once, and FLAG_IMMUTABLE keeps the receiver
        // from changing the intent.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )

        val channelId = "smartplay_default_channel"
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.applogo)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Set up standard channel for Android 8.0+
        val channel = NotificationChannel(
            channelId,
            "SmartPlay Announcements",
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = "Notifications to inform about important server announcements from SmartPlay TV"
        }
        // Running this for each notification causes no harm, because registering an existing
        // channel id again keeps the importance and sound choices the user made for that channel.
        notificationManager.createNotificationChannel(channel)

        // The fixed id 0 makes every push replace the notification already shown rather than
        // adding another one.
        notificationManager.notify(0, notificationBuilder.build())
    }

    companion object {
        private const val TAG = "SmartPlayMessaging"
    }
}
