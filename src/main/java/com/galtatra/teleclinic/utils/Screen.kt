/*
 * Switches whether an activity wakes the screen and shows over the lock screen. Each function uses
 * the activity setters on API 27 and up and the older window flags below that. The keep-screen-on
 * flag is set and cleared on every version.
 */
package com.galtatra.teleclinic.utils

import android.app.Activity
import android.os.Build
import android.view.WindowManager

/**
 * Shows this activity over the lock screen, turns the screen on and keeps it on. Undone by
 * turnScreenOffAndKeyguardOn().
 */
fun Activity.turnScreenOnAndKeyguardOff() {
    // O_MR1 is API 27, the first level with setShowWhenLocked and setTurnScreenOn.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
        setShowWhenLocked(true)
        setTurnScreenOn(true)
    } else {
        @Suppress("DEPRECATION")
        window.addFlags(
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        )
    }
    // This sits outside the branch because this flag is not deprecated, so it is added on every
    // version.
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}

fun Activity.turnScreenOffAndKeyguardOn() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
        setShowWhenLocked(false)
        setTurnScreenOn(false)
    } else {
        @Suppress("DEPRECATION")
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        )
    }
    // This mirrors the unconditional add in turnScreenOnAndKeyguardOff, so the screen may sleep
    // again.
    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}
