/*
 * Base fragment that injects dependencies on attach when it implements Injectable, and toggles a
 * progress_bar spinner inside its own view, so the spinner calls need the view to exist.
 */
package com.galtatra.doctor.view.commons

import android.content.Context
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.galtatra.doctor.R
import com.galtatra.doctor.di.Injectable
import com.github.ybq.android.spinkit.SpinKitView
import dagger.android.support.AndroidSupportInjection

abstract class BaseFragment : Fragment() {

    override fun onAttach(context: Context) {
        if (this is Injectable)
            // Injection precedes super.onAttach so fields are set before later lifecycle calls.
            AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    open fun showProgress() {
        view!!.findViewById<SpinKitView>(R.id.progress_bar)?.isVisible = true
    }

    open fun hideProgress() {
        view!!.findViewById<SpinKitView>(R.id.progress_bar)?.isVisible = false
    }
}
