/*
 * Drives the app's start-up screens: the launcher's splash with its forced-update gate, and the
 * onboarding pages. Each test builds a real activity, acts on its views, then checks the next
 * started activity or the finishing flag. The backend's store decides which version the splash
 * compares against. AppPreferences records whether onboarding already ran, so the second half of
 * each test depends on what the first half left behind.
 */
package com.galtatra.doctor.start

import android.content.Intent
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.galtatra.doctor.R
import com.galtatra.doctor.preferences.AppPreferences
import com.galtatra.doctor.view.activity.LoginActivity
import com.galtatra.doctor.view.activity.OnBoardingActivity
import com.galtatra.doctor.view.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class LaunchTest : StartScreens() {

    @Test
    fun launchAndForcedUpdateCheck() {
        // The server holds the app's own version: the launcher's splash goes on to onboarding.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The !! fails the test if the package declares no launcher activity; the splash is then
        // started with that launch intent.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // The splash leaves only after its version check returns, so the next started activity is
        // read after it finishes.
        waitUntil { splash.isFinishing }
        next(splash, OnBoardingActivity::class.java)

        // A newer version on the server: the splash stays with the update button, which opens the store.
        backend.store.appVersion = 22
        val old = start(SplashActivity::class.java).get()
        // The update button appears only once the version reply arrives, so the text checks wait
        // on its visibility.
        waitUntil { old.findViewById<TextView>(R.id.btn_update).isShown }
        assertTrue(str(R.string.force_update_available) in texts(old))
        // Nothing has been started: the gate holds the user on the splash until they act.
        assertNull(shadowOf(old).nextStartedActivity)
        old.findViewById<TextView>(R.id.btn_update).performClick()
        val store = shadowOf(old).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.galtatra.doctor", store.dataString)
        // Clicking update opens the store and also finishes the splash.
        assertTrue(old.isFinishing)
    }

    @Test
    fun firstRunOnboarding() {
        val onBoarding = start(OnBoardingActivity::class.java).get()
        assertTrue("Welcome" in texts(onBoarding))
        // On page 2 the skip button carries the login label, which the next assert checks.
        onBoarding.findViewById<ViewPager>(R.id.view_pager).currentItem = 2
        val button = onBoarding.findViewById<TextView>(R.id.btn_skip)
        assertEquals(str(R.string.login), button.text.toString())
        button.performClick()
        next(onBoarding, LoginActivity::class.java)
        // Leaving through the button clears the first-launch flag, and the relaunch below relies
        // on that.
        assertFalse(AppPreferences(app).isInitialLaunch())

        // Later launches skip the pages.
        val again = start(OnBoardingActivity::class.java).get()
        // With the flag cleared, onboarding finishes at once and forwards to login without showing
        // its pages.
        assertTrue(again.isFinishing)
        next(again, LoginActivity::class.java)
    }
}
