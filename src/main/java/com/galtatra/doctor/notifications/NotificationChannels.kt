/*
 * Exposes the app's default notification channel as a Context property, built through
 * NotificationManager.createChannel from the ID and name constants below.
 */
package com.galtatra.doctor.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

/**
 * Creates default notification channel for the application
 */
val Context.defaultNotificationChannel: NotificationChannel
    get() {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Each read registers the channel again; Android treats an existing ID as an update, not a
        // duplicate.
        return notificationManager.createChannel(
        )
    }

const val DEFAULT_CHANNEL_ID = "DEFAULT"
const val DEFAULT_CHANNEL_NAME = "Default Notifications"
