package com.galtatra.doctor.start

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.galtatra.doctor.AppTest
import com.galtatra.doctor.R
import com.google.android.material.textfield.TextInputLayout
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/** Screen helpers shared by the start-area tests. */
abstract class StartScreens : AppTest() {

    /** The device is online, as the login and password screens check before they send. */
    @Before
    fun online() = network(online = true)

    fun network(online: Boolean) {
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /** The view of the pager page (or other fragment) of type [F] in this activity. */
    inline fun <reified F : Fragment> FragmentActivity.page(): View =
        supportFragmentManager.fragments.filterIsInstance<F>().first().requireView()

    val FragmentActivity.pager: ViewPager get() = findViewById(R.id.viewPager)

    fun View.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)
    fun View.click(id: Int) = findViewById<View>(id).performClick()
    fun View.error(id: Int): String? = findViewById<TextInputLayout>(id).error?.toString()
    fun View.shows(id: Int): Boolean = findViewById<View>(id).isShown

    fun toast(): String? = ShadowToast.getTextOfLatestToast()
    fun str(id: Int): String = app.getString(id)

    /** Waits for the toast [text] (after an answer from the backend). */
    fun waitForToast(text: String) = waitUntil { toast() == text }

    companion object {
        /** The backend's codes run from 10000 to 99999. */
        const val WRONG_OTP = "00000"
    }
}
