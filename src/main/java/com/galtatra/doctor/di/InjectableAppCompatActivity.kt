/*
 * Base activity that injects itself in onCreate and gives subclasses a progress spinner toggle and
 * error reporting, with the error paths ending in a long toast through MToast.
 */
package com.galtatra.doctor.di

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.galtatra.doctor.R
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.util.extensions.MToast
import com.github.ybq.android.spinkit.SpinKitView
import dagger.android.AndroidInjection

abstract class InjectableAppCompatActivity : AppCompatActivity(), Injectable {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // @Inject fields are set only after this call, so subclasses must not read them before
        // their super.onCreate returns.
        AndroidInjection.inject(this)
    }

    open fun showProgress() {
        // The safe call makes this a no-op in layouts without a progress_bar view.
        findViewById<SpinKitView>(R.id.progress_bar)?.visibility = View.VISIBLE
    }

    open fun hideProgress() {
        findViewById<SpinKitView>(R.id.progress_bar)?.visibility = View.GONE
    }

    fun onError(message: String, errorCode: Int = -1) {
        toast(message, Toast.LENGTH_LONG)
    }

    fun onError(t: Throwable, errorCode: Int = -1) {
        // A throwable with a null message shows no toast at all.
        t.message?.let {
            toast(it, Toast.LENGTH_LONG)
        }
    }

    open fun onError(error: NetworkState.Error) {
        // Order sets precedence: an error carrying both a string resource and a message shows the
        // resource text, and the throwable is used only when both are null.
        when {
            error.stringRes != null -> {
                onError(getString(error.stringRes))
            }
            error.message != null -> {
                onError(error.message)
            }
            else -> {
                onError(error.t)
            }
        }
    }

    fun toast(message: String, duration: Int = Toast.LENGTH_SHORT) {
        MToast.showToast(this, message, duration)
    }
}
