/*
 * Collects a mobile number, checks it locally, and asks the activity-scoped RegistrationViewModel
 * to generate an OTP and remember the number. The view model's generateOtpState drives the screen:
 * Loading swaps the Next button for a progress bar, Success hides the keyboard, and Error is
 * passed to the hosting BaseActivity. Editing the field clears any shown error.
 */
package com.galtatra.doctor.view.fragment.registration

import android.content.Intent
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
import com.galtatra.doctor.view.activity.LoginActivity
import com.galtatra.doctor.view.commons.BaseActivity
import com.galtatra.doctor.view.commons.BaseFragment
import com.galtatra.doctor.view.extensions.hideKeyboard
import com.galtatra.doctor.util.extensions.clearError
import com.galtatra.doctor.viewModel.RegistrationViewModel
import kotlinx.android.synthetic.main.mobile_no_fragment.*
import javax.inject.Inject

class MobileNoFragment : BaseFragment(), Injectable {

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Scoped to the host activity, so other fragments of that activity share this instance;
     * factory must be injected before first access.
     */
    private val viewModel: RegistrationViewModel by activityViewModels { factory }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.mobile_no_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to the view lifecycle, so updates stop once the view is destroyed and are not
        // delivered to stale views.
        viewModel.generateOtpState.observe(viewLifecycleOwner, { onGenerateOTP(it) })

        btnNext.setOnClickListener {
            hideKeyboard(this)
            if (isValid()) {
                viewModel.generateOtp(etMobileNo.text.toString())
                // Both calls get the same raw text, untrimmed, even though validation trimmed it.
                viewModel.setPhoneNumber(etMobileNo.text.toString())
            }
        }

        tvLogin.setOnClickListener { startActivity(Intent(requireContext(), LoginActivity::class.java)) }

        etMobileNo.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Removes a validation message as soon as the user edits the number.
                tilMobileNo.clearError()
            }
        })

    }

    private fun showProgressBar() {
        // INVISIBLE keeps the button's space, so the layout does not shift while loading.
        btnNext.visibility = View.INVISIBLE
        progress_bar.visibility = View.VISIBLE
    }

    private fun hideProgressBar() {
        progress_bar.visibility = View.GONE
        btnNext.visibility = View.VISIBLE
    }

    private fun onGenerateOTP(state: NetworkState<*>) {
        val mActivity = activity as? BaseActivity
        // If the host is not a BaseActivity, the state is ignored and the progress bar is left as
        // it was.
        if (mActivity != null) {
            // Reset first so only the Loading branch leaves the spinner showing.
            hideProgressBar()
            when (state) {
                is NetworkState.Loading -> {
                    showProgressBar()
                }
                is NetworkState.Success -> {
                    hideKeyboard(this)
                }
                is NetworkState.Error -> {
                    mActivity.onError(state)
                }
            }
        }

    }


    /**
     * Check the mobile number field
     *
     * @return true if the mobile number is valid
     */
    private fun isValid(): Boolean {
        when {
            etMobileNo.text.isNullOrEmpty() -> {
                tilMobileNo.error = "Please enter mobile number"
                etMobileNo.requestFocus()
            }

            (etMobileNo.text.toString().trim().length < 10) -> {
                tilMobileNo.error = "Please enter 10 digit mobile number"
                etMobileNo.requestFocus()
            }
            else -> {
                tilMobileNo.clearError()
                return true
            }
        }
        return false
    }


}
