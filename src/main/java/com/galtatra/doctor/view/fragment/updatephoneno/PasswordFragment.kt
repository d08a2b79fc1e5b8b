/*
 * Collects a password on the update-phone screen, hands it to UpdatePhoneViewModel for
 * verification, and shows the state of that request in the UI. The view model comes from
 * activityViewModels, so it is the host activity's instance and is shared with other fragments of
 * that activity using the same delegate. Input goes from the text field through the Next button's
 * click handler into verifyPassword. The outcome comes back through verifyPasswordState to
 * onVerifyPassword, which swaps the progress bar and the button.
 */
package com.galtatra.doctor.view.fragment.updatephoneno

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.galtatra.doctor.R
import com.galtatra.doctor.di.Injectable
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.util.extensions.clearError
import com.galtatra.doctor.view.commons.BaseActivity
import com.galtatra.doctor.view.commons.BaseFragment
import com.galtatra.doctor.view.extensions.hideKeyboard
import com.galtatra.doctor.viewModel.UpdatePhoneViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject

class PasswordFragment : BaseFragment(), Injectable {

    /**
     * This must be injected before viewModel is first read, because the lazy delegate asks this
     * factory for the instance.
     */
    @field:Inject
    lateinit var factory: ViewModelProvider.Factory
    private val viewModel: UpdatePhoneViewModel by activityViewModels { factory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is bound to the view's lifecycle, so its callback, which looks up views
        // with requireView, runs only while this view exists.
        viewModel.verifyPasswordState.observe(viewLifecycleOwner) { onVerifyPassword(it) }

        requireView().findViewById<TextInputEditText>(R.id.et_password)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                // Any shown validation error is cleared as soon as the user edits the field.
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    requireView().findViewById<TextInputLayout>(R.id.til_password).clearError()
                }

                override fun afterTextChanged(p0: Editable?) {
                }

            })

        requireView().findViewById<MaterialButton>(R.id.btn_next).setOnClickListener {
            val phoneNo = requireView().findViewById<TextInputEditText>(R.id.et_password).text
                ?.toString()?.trim()
            // Only empty or all-whitespace input is rejected here; for example "  a " trims to "a"
            // and is sent.
            if (phoneNo.isNullOrEmpty()) {
                requireView().findViewById<TextInputLayout>(R.id.til_password).error =
                    "Please enter password"
                requireView().findViewById<TextInputEditText>(R.id.et_password).requestFocus()
            } else {
                requireView().findViewById<TextInputLayout>(R.id.til_password).clearError()
                viewModel.verifyPassword(phoneNo)
            }
        }
    }

    /**
     * The idle layout is restored first, so only Loading leaves the progress bar showing; nothing
     * happens at all when the host activity is not a BaseActivity.
     */
    private fun onVerifyPassword(state: NetworkState<String>) {
        (activity as? BaseActivity)?.let { activity ->
            hideProgressBar()
            when (state) {
                is NetworkState.Loading -> {
                    showProgressBar()
                }
                is NetworkState.Success -> {
                    hideKeyboard()
                }
                is NetworkState.Error -> {
                    activity.onError(state)
                }
            }
        }
    }

    /**
     * The progress bar and the Next button are shown alternately, so the button cannot be pressed
     * while a request runs.
     */
    private fun showProgressBar() {
        requireView().findViewById<View>(R.id.progress_bar).visibility =
            View.VISIBLE
        requireView().findViewById<MaterialButton>(R.id.btn_next).visibility =
            View.GONE
    }

    private fun hideProgressBar() {
        requireView().findViewById<View>(R.id.progress_bar).visibility =
            View.GONE
        requireView().findViewById<MaterialButton>(R.id.btn_next).visibility =
            View.VISIBLE
    }
}
