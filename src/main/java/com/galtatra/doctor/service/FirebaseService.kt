/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications whose tap is
 * delivered as a broadcast to NotificationReceiver. onMessageReceived takes the title and body
 * from the notification payload, falling back to the data map, and hands them with the payload's
 * click action to buildNotification. buildNotification posts the notification under a random id.
 * onNewToken only logs the new registration token.
 */
package com.galtatra.doctor.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.galtatra.doctor.R
import com.galtatra.doctor.notifications.defaultNotificationChannel
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlin.random.Random

class FirebaseService : FirebaseMessagingService() {

    companion object {
        const val TAG = "FirebaseService"
    }

    override fun onMessageReceived(remoteMsg: RemoteMessage) {
        super.onMessageReceived(remoteMsg)
        Log.d(TAG, remoteMsg.data.toString())
        // Notification payload wins, data payload is the fallback
        val data = remoteMsg.notification
        val title = data?.title ?: remoteMsg.data["title"]
        val body = data?.body ?: remoteMsg.data["body"]
        // The click action is read only from the notification payload, so a data-only message
        // yields a null action.
        val clickAction = data?.clickAction
        // A message missing either the title or the body is dropped without any notification.
        if (title != null && body != null) {
            buildNotification(title, body, clickAction)
        }

    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d(TAG, token)
    }

    private fun buildNotification(title: String, body: String, clickAction: String?) {
        val mNotifyManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Before Android O the builder ignores the channel id, so an empty string is passed there.
        val channelID =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                defaultNotificationChannel.id
            } else {
                ""
            }
        // A fresh random id per call lets notifications stack rather than replace one another.
        val notificationId = Random.nextInt()
        val receiverIntent = Intent(this, NotificationReceiver::class.java)
        // A null click action leaves the broadcast intent without an action.
        receiverIntent.action = clickAction
        val receiverPendingIntent: PendingIntent =
            PendingIntent.getBroadcast(this, 0, receiverIntent, PendingIntent.FLAG_IMMUTABLE)
        mNotifyManager.notify(
            notificationId,
            NotificationCompat.Builder(this, channelID).apply {
                setSmallIcon(R.mipmap.ic_launcher_round)
                setContentTitle(title)
                setContentIntent(receiverPendingIntent)
                // Tapping the notification fires the broadcast and also removes the notification.
                setAutoCancel(true)
                priority = NotificationCompat.PRIORITY_DEFAULT
                // The body is shown only through BigTextStyle, so long text can expand.
                setStyle(
                    NotificationCompat.BigTextStyle()
                        .bigText(body)
                )
            }.build()
        )
    }
}
