package com.galtatra.doctor.util.extensions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * False for an empty result, which means the request was interrupted.
 */
fun isPermissionGranted(grantResults: IntArray): Boolean =
    grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }

private fun Context.hasPermissions(permissions: Array<out String>) =
    permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }

/**
 * Returns true when every permission is already granted. Otherwise asks for them and returns
 * false; the answer arrives in onRequestPermissionsResult with requestCode.
 */
fun Activity.requestPermission(requestCode: Int, vararg permissions: String): Boolean {
    if (hasPermissions(permissions)) return true
    ActivityCompat.requestPermissions(this, permissions, requestCode)
    return false
}

/**
 * As the Activity form, but the answer goes to the fragment's onRequestPermissionsResult.
 */
fun Fragment.requestPermission(requestCode: Int, vararg permissions: String): Boolean {
    if (requireContext().hasPermissions(permissions)) return true
    @Suppress("DEPRECATION")
    requestPermissions(permissions, requestCode)
    return false
}

@JvmName("requestFragmentPermission")
fun requestPermission(fragment: Fragment, requestCode: Int, vararg permissions: String): Boolean =
    fragment.requestPermission(requestCode, *permissions)
