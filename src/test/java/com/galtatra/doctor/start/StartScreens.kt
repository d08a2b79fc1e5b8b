package com.galtatra.doctor.start

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.galtatra.doctor.AppTest
import com.galtatra.doctor.R
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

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

    fun View.shows(id: Int): Boolean = findViewById<View>(id).isShown

    fun str(id: Int): String = app.getString(id)

    companion object {
        /** The backend's codes run from 10000 to 99999. */
        const val WRONG_OTP = "00000"
    }
}
