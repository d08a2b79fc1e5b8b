/*
 * Reports whether the active network claims internet access. API 23 and up asks the active
 * network's capabilities, and older releases ask the deprecated active NetworkInfo. A missing
 * network, missing capabilities or missing info all give false.
 */
package com.galtatra.doctor.util.extensions

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

/**
 * True when the active network offers internet access. Needs the ACCESS_NETWORK_STATE permission.
 */
fun Context.hasInternetConnectivity(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        manager.getNetworkCapabilities(manager.activeNetwork)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    } else {
        @Suppress("DEPRECATION")
        manager.activeNetworkInfo?.isConnected == true
    }
}

@JvmName("hasInternetConnectivityOf")
fun hasInternetConnectivity(context: Context) = context.hasInternetConnectivity()
