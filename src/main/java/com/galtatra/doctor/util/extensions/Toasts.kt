package com.galtatra.doctor.util.extensions

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

object MToast {

    /**
     * Does nothing when the context is null, e.g. for a fragment that is no longer attached.
     */
    fun showToast(context: Context?, message: String, duration: Int = Toast.LENGTH_SHORT) {
        context ?: return
        Toast.makeText(context, message, duration).show()
    }
}

fun Context?.toast(message: String) = MToast.showToast(this, message)

fun Context?.toast(@StringRes resId: Int) {
    this ?: return
    MToast.showToast(this, getString(resId))
}

@JvmName("toastWithContext")
fun toast(context: Context?, message: String) = MToast.showToast(context, message)
