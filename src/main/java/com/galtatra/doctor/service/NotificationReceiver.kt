package com.galtatra.doctor.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.galtatra.doctor.util.SessionManager
import com.galtatra.doctor.view.activity.LoginActivity
import com.galtatra.doctor.view.activity.SplashActivity

/**
 * Receives the tap on a push notification. The intent action is the notification's click action,
 * which names the intent-filter action of the screen to open. Without a login the login screen
 * opens instead; an action no screen of this app handles opens the launcher screen.
 */
class NotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val target = if (SessionManager(context).isLoggedIn != true) {
            Intent(context, LoginActivity::class.java)
        } else {
            intent.action
                ?.let { Intent(it).setPackage(context.packageName) }
                ?.takeIf { it.resolveActivity(context.packageManager) != null }
                ?: Intent(context, SplashActivity::class.java)
        }
        target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(target)
    }
}
