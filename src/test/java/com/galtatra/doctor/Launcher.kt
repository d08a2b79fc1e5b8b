package com.galtatra.doctor

import android.app.Activity
import com.galtatra.doctor.view.activity.LoginActivity
import com.galtatra.doctor.view.activity.OnBoardingActivity
import org.junit.Test
import org.robolectric.Robolectric

/**
 * The start command (README): starts the app from the manifest's launcher intent against the
 * stand-in backend and prints what each screen shows, from the splash to the login screen. It is
 * run on its own with -Dtest=Launcher, not with the tests.
 */
class Launcher : AppTest() {

    @Test
    fun start() {
        println("Stand-in backend on ${backend.url}")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        show(splash)
        waitUntil { splash.isFinishing }
        val onBoarding = next(splash, OnBoardingActivity::class.java)
        show(onBoarding)
        onBoarding.findViewById<android.view.View>(R.id.btn_skip).performClick()
        show(next(onBoarding, LoginActivity::class.java))
    }

    private fun show(activity: Activity) {
        println("== ${activity.javaClass.simpleName}")
        texts(activity).forEach { println("   $it") }
    }
}
