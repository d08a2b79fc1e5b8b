package com.galtatra.doctor

import android.content.Intent
import com.galtatra.doctor.view.activity.OnBoardingActivity
import com.galtatra.doctor.view.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric

class StartTest : AppTest() {

    @Test
    fun appStartsAndLauncherOpensSplashThenOnboarding() {
        assertNotNull(app.injector)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        waitUntil { splash.isFinishing }
        next(splash, OnBoardingActivity::class.java)
    }
}
