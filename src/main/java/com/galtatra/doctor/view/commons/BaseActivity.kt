/*
 * Base activity that gives subclasses dependency injection, a progress spinner toggle and error
 * reporting as long toasts. Injection runs in onCreate only when the activity implements
 * Injectable. A NetworkState.Error is reduced to one message, tried in order: string resource,
 * plain message, then the throwable's message.
 */
package com.galtatra.doctor.view.commons

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.galtatra.doctor.R
import com.galtatra.doctor.di.Injectable
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.util.extensions.MToast
import com.github.ybq.android.spinkit.SpinKitView
import dagger.android.AndroidInjection

abstract class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        if (this is Injectable) {
            // Injection comes before super.onCreate so injected fields are set before the
            // framework restores state there.
            AndroidInjection.inject(this)
        }
        super.onCreate(savedInstanceState)
    }

    open fun showProgress() {
        findViewById<SpinKitView>(R.id.progress_bar)?.isVisible = true
    }

    open fun hideProgress() {
        findViewById<SpinKitView>(R.id.progress_bar)?.isVisible = false
    }

    fun onError(message: String, errorCode: Int = -1) =
        toast(message, Toast.LENGTH_LONG)

    fun onError(t: Throwable, errorCode: Int = -1) {
        // A throwable with a null message shows no toast.
        t.message?.let { toast(it, Toast.LENGTH_LONG) }
    }

    open fun onError(error: NetworkState.Error) {
        // If stringRes is set, its text wins even when message is also set.
        error.stringRes?.let {
            onError(getString(it))
            return
        }
        error.message?.let {
            onError(it)
            return
        }
        onError(error.t)
    }

    fun toast(message: String, duration: Int = Toast.LENGTH_SHORT) =
        MToast.showToast(this, message, duration)
}
