/*
 * Collects a mobile number as the first step of password recovery and checks it locally. It then
 * asks the activity-scoped ForgotPasswordViewModel to generate an OTP and to store the number. The
 * view model's generateOTPState drives the screen: Loading swaps the Next button for a progress
 * bar, Success hides the keyboard, and Error is handed to the host BaseActivity.
 */
package com.galtatra.doctor.view.fragment.forgotpassword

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
import com.galtatra.doctor.util.extensions.clearError
import com.galtatra.doctor.view.activity.LoginActivity
import com.galtatra.doctor.view.commons.BaseActivity
import com.galtatra.doctor.view.commons.BaseFragment
import com.galtatra.doctor.view.extensions.hideKeyboard
import com.galtatra.doctor.viewModel.ForgotPasswordViewModel
import kotlinx.android.synthetic.main.mobile_no_fragment.*
import javax.inject.Inject

class PhoneNumberFragment : BaseFragment(), Injectable {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * activityViewModels scopes the instance to the host activity, so factory must be injected
     * before the first access, which happens in onViewCreated.
     */
    private val viewModel: ForgotPasswordViewModel by activityViewModels { factory }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.mobile_no_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tvAlreadyRegistered.text = getString(R.string.do_you_remember_the_password)
        tvLogin.text = getString(R.string.back_to_login)

        tvLogin.setOnClickListener {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }

        etMobileNo.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit clears an earlier validation error so it doesn't linger while the user
                // corrects the number.
                tilMobileNo.clearError()
            }
        })

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view doesn't stack observers.
        viewModel.generateOTPState.observe(viewLifecycleOwner) { onGenerateOTP(it) }

        btnNext.setOnClickListener {
            // Both calls run only after local validation passes, and the OTP request is sent
            // before the number is saved.
            if (isValid()) {
                viewModel.generateOTP(etMobileNo.text.toString())
                viewModel.setPhoneNumber(etMobileNo.text.toString())
            }
        }
    }

    private fun isValid(): Boolean {
        if (etMobileNo.text.isNullOrEmpty()) {
            tilMobileNo.error = "Please enter mobile number"
            etMobileNo.requestFocus()
        } else if (etMobileNo.text.toString().trim().length < 10) {
            tilMobileNo.error = "Please enter 10 digit mobile number"
            etMobileNo.requestFocus()
        } else {
            tilMobileNo.clearError()
            return true
        }

        // Reached from either error branch, with focus left on the field.
        return false
    }

    private fun onGenerateOTP(generateOTPState: NetworkState<String>?) {
        (activity as? BaseActivity)?.let {
            // Progress is hidden first, so every state other than Loading brings the Next button
            // back.
            this.hideProgressBar()

            when (generateOTPState) {
                is NetworkState.Loading -> {
                    this.showProgressBar()
                }

                is NetworkState.Success -> {
                    hideKeyboard(this)
                }

                is NetworkState.Error -> {
                    it.onError(generateOTPState)
                }

                else -> {/* Ignoring else case */}
            }
        }
    }

    private fun showProgressBar() {
        progress_bar.visibility = View.VISIBLE
        // INVISIBLE keeps the button's layout space, so the layout doesn't shift while loading.
        btnNext.visibility = View.INVISIBLE
    }

    private fun hideProgressBar() {
        progress_bar.visibility = View.GONE
        btnNext.visibility = View.VISIBLE
    }
}
