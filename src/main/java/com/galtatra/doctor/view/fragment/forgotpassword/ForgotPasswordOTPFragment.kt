/*
 * Collects the one-time code in the password-reset flow, sharing a ForgotPasswordViewModel scoped
 * to the activity so the phone number and the chosen code pass between screens. onViewCreated
 * wires the code widget and the buttons, and observes phoneNumberState to fill the title and
 * resendOtpState to drive the progress bar or report errors. A code is taken either when the
 * widget reports completion or when Next is pressed with enough characters. Both paths store it in
 * selectedOTP and then call navigateUp.
 */
package com.galtatra.doctor.view.fragment.forgotpassword

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.galtatra.doctor.R
import com.galtatra.doctor.di.Injectable
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.view.commons.BaseActivity
import com.galtatra.doctor.view.commons.BaseFragment
import com.galtatra.doctor.view.extensions.hideKeyboard
import com.galtatra.doctor.viewModel.ForgotPasswordViewModel
import com.google.android.material.button.MaterialButton
import com.mukesh.OtpView
import javax.inject.Inject

class ForgotPasswordOTPFragment : BaseFragment(), Injectable {

    /**
     * The delegate is lazy, so the injected factory only has to be set before the first use of
     * viewModel, which happens in onViewCreated.
     */
    private val viewModel: ForgotPasswordViewModel by activityViewModels { factory }

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.otp_fragment,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Of these three labels, only the resend link stays visible on this screen.
        requireView().findViewById<TextView>(R.id.tvResend).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvAlreadyRegistered).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvResendOTP).visibility = View.VISIBLE
        viewModel.resendOtpState.observe(viewLifecycleOwner) {
            onResendOtp(it)
        }

        requireView().findViewById<OtpView>(R.id.otp_view)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Any edit hides the validation message that Next shows for a short code.
                    requireView().findViewById<TextView>(R.id.tv_msg).visibility = View.GONE
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })

        // A non-empty completed code is stored and the screen navigates away. The field is cleared
        // whether or not the code was empty.
        requireView().findViewById<OtpView>(R.id.otp_view).setOtpCompletionListener {
            if (!it.isNullOrEmpty()) {
                viewModel.selectedOTP = it
                viewModel.navigateUp()
            }
            requireView().findViewById<OtpView>(R.id.otp_view).text = null
        }

        viewModel.phoneNumberState.observe(viewLifecycleOwner) {
            onFetchMobileNo(it)
        }

        requireView().findViewById<TextView>(R.id.tvResendOTP).setOnClickListener {
            requireView().findViewById<OtpView>(R.id.otp_view).text = null
            // Resending needs a phone number already in phoneNumberState; with no value, the tap
            // only clears the field.
            viewModel.phoneNumberState.value?.let { phoneNo ->
                viewModel.resendOtp(phoneNo)
            }
        }

        requireView().findViewById<MaterialButton>(R.id.btnNext).setOnClickListener {
            val otp =
                requireView().findViewById<OtpView>(R.id.otp_view).text.toString().trim()
            // The code needs at least five characters before it is accepted
            if (otp.isEmpty() || otp.length < 5) {
                requireView().findViewById<TextView>(R.id.tv_msg).visibility = View.VISIBLE
                requireView().findViewById<OtpView>(R.id.otp_view).let { editText ->
                    editText.requestFocus()
                }
            } else {
                viewModel.selectedOTP = otp
                requireView().findViewById<TextView>(R.id.tv_msg).visibility = View.GONE
                viewModel.navigateUp()
            }
        }
    }

    private fun onFetchMobileNo(phoneNo: String) {
        // The phone number is inserted into the formatted string resource, so the title shows
        // where the code was sent.
        requireView().findViewById<TextView>(R.id.tvTitle).text =
            String.format(getString(R.string.sms_sent_on_no_with_verification_code), phoneNo)
    }

    private fun onResendOtp(state: NetworkState<String>) {
        (activity as? BaseActivity)?.let { baseActivity ->
            hideProgressBar()
            // hideProgressBar runs before the when, so only Loading leaves the bar showing.
            // Nothing happens at all if the activity is not a BaseActivity.
            when (state) {
                is NetworkState.Loading -> {
                    showProgressBar()
                }
                is NetworkState.Success -> {
                    hideKeyboard()
                }
                is NetworkState.Error -> {
                    // Error handling is passed to the activity.
                    baseActivity.onError(state)
                }
            }
        }
    }

    private fun showProgressBar() {
        requireView().findViewById<View>(R.id.progress_bar).visibility = View.VISIBLE
        // INVISIBLE keeps the button's layout space while loading, so the screen does not shift.
        // hideProgressBar restores it.
        requireView().findViewById<MaterialButton>(R.id.btnNext).visibility = View.INVISIBLE
    }

    private fun hideProgressBar() {
        requireView().findViewById<View>(R.id.progress_bar).visibility = View.GONE
        requireView().findViewById<MaterialButton>(R.id.btnNext).visibility = View.VISIBLE
    }
}
