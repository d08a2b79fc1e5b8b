package com.galtatra.doctor.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import com.galtatra.doctor.R

/**
 * NotificationChannel requires API 26 or higher. Callers must guard older devices.
 */
fun NotificationManager.createChannel(
    channelId: String = DEFAULT_CHANNEL_ID,
    channelName: String = DEFAULT_CHANNEL_NAME,
    importance: Int = NotificationManager.IMPORTANCE_DEFAULT,
    description: String? = null,
    soundUri: Uri? = null,
    audioAttributes: AudioAttributes? = null,
): NotificationChannel {
    val channel = NotificationChannel(
        channelId,
        channelName,
        importance
    )
    if (description != null) {
        channel.description = description
    }
    // Sound is applied only when both values are given. With just one, the channel keeps the
    // default sound.
    if (soundUri != null && audioAttributes != null) {
        channel.setSound(soundUri, audioAttributes)
    }
    // Once a channel id exists, a later call with that id cannot change its importance or sound.
    // Only the name and description are updated.
    this.createNotificationChannel(channel)
    return channel
}

/**
 * Removes all active notifications shown by this app
 */
fun Context.clearAllNotifications() {
    (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).also { notificationManager ->
        notificationManager.cancelAll()
    }
}

/**
 * Removes a specific notification with [notificationId], notification
 * must be shown by this application
 */
fun Context.clearNotification(notificationId: Int) {
    (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).also { notificationManager ->
        notificationManager.cancel(notificationId)
    }
}


/**
 * Builds the resource URI of the drizzle raw audio, in order to be set as sound resource
 */
val Context.callSoundUri: Uri
    get() = Uri.parse("android.resource://${applicationContext.packageName}/${R.raw.drizzle}")
