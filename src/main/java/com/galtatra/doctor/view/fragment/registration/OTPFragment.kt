/*
 * Runs the OTP entry step of registration against the activity-scoped RegistrationViewModel. The
 * phone number shown in the title comes from phoneNumberState. An entered code reaches selectedOtp
 * by one of two routes: the OtpView completion callback or the Next button. Either route calls
 * navigateUp only when a phone number is already present. Resend clears the field and calls
 * resendOtp. Its NetworkState results swap the Next button with a progress bar and pass errors to
 * the host BaseActivity.
 */
package com.galtatra.doctor.view.fragment.registration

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
import com.galtatra.doctor.remote.NetworkState.Error
import com.galtatra.doctor.remote.NetworkState.Loading
import com.galtatra.doctor.remote.NetworkState.Success
import com.galtatra.doctor.view.commons.BaseActivity
import com.galtatra.doctor.view.commons.BaseFragment
import com.galtatra.doctor.view.extensions.hideKeyboard
import com.galtatra.doctor.viewModel.RegistrationViewModel
import com.google.android.material.button.MaterialButton
import com.mukesh.OtpView
import javax.inject.Inject

class OTPFragment : BaseFragment(), Injectable {

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Scoping the view model to the activity lets phoneNumberState and selectedOtp be shared with
     * the other screens in the same activity. The factory must be injected before this property is
     * first read.
     */
    private val viewModel: RegistrationViewModel by activityViewModels { factory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.otp_fragment, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val otpView = requireView().findViewById<OtpView>(R.id.otp_view)

        otpView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Any edit hides the validation message that the Next button shows for a short
                // code.
                requireView().findViewById<TextView>(R.id.tv_msg).visibility = View.GONE
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })

        // The observers are bound to viewLifecycleOwner, so they stop once the view is destroyed.
        // The handlers call requireView, which would fail without a view.
        viewModel.phoneNumberState.observe(viewLifecycleOwner) { state ->
            onFetchMobileNo(state)
        }

        viewModel.resendOtpState.observe(viewLifecycleOwner) {
            onReSendOTP(it)
        }

        requireView().findViewById<OtpView>(R.id.otp_view).setOtpCompletionListener { str ->
            if (!str.isNullOrEmpty()) {
                viewModel.selectedOtp = str
                // With no phone number loaded, the lambda returns here, which also skips the clear
                // on the last line of this listener.
                val phoneNo: String = viewModel.phoneNumberState.value ?: return@setOtpCompletionListener
                hideKeyboard()
                viewModel.navigateUp()
            }
            // The field is cleared after an empty completion or after navigation, so the next code
            // starts from a blank view.
            requireView().findViewById<OtpView>(R.id.otp_view).setText(null)
        }

        requireView().findViewById<TextView>(R.id.tvResend).setOnClickListener {
            requireView().findViewById<OtpView>(R.id.otp_view).setText(null)
            viewModel.phoneNumberState.value?.let { phoneNumber ->
                viewModel.resendOtp(phoneNumber)
            }
        }

        requireView().findViewById<MaterialButton>(R.id.btnNext).setOnClickListener {

            hideKeyboard()

            val otpValue = otpView.text.toString().trim()
            // The code is accepted only at five or more characters after trimming. For example,
            // "12345" passes, while "1234" shows tv_msg and refocuses the field.
            if (otpValue.isNotEmpty() && otpValue.length >= 5) {
                viewModel.selectedOtp = otpValue
                val phoneNo: String = viewModel.phoneNumberState.value ?: return@setOnClickListener
                hideKeyboard()

                viewModel.navigateUp()
                requireView().findViewById<TextView>(R.id.tv_msg).visibility = View.GONE
            } else {
                requireView().findViewById<TextView>(R.id.tv_msg).visibility = View.VISIBLE
                otpView.requestFocus()
            }
        }

    }

    private fun onFetchMobileNo(phoneNo: String) {
        // The phone number fills the placeholder in the localized template.
        requireView().findViewById<TextView>(R.id.tvTitle).text =
            String.format(getString(R.string.sms_sent_on_no_with_verification_code), phoneNo)

    }

  private fun onVerifyOTP(state: NetworkState<Any>) {
        // If the host is not a BaseActivity, the method returns without touching any views.
        val baseActivity = activity as? BaseActivity ?: return
        // The button is reset to visible before each state, so only Loading leaves the progress
        // bar showing.
        hideProgress()
        when (state) {
            is Loading -> {
                showProgress()

            }
            is Success -> {
                hideKeyboard()
                viewModel.navigateUp()
            }
            is Error -> {
                baseActivity.onError(state)
            }
        }
    }

    override fun showProgress() {
        // INVISIBLE keeps the button's layout space, so the progress bar appears without the
        // layout shifting.
        requireView().findViewById<MaterialButton>(R.id.btnNext).visibility = View.INVISIBLE
        requireView().findViewById<View>(R.id.progress_bar).visibility = View.VISIBLE
    }

    override fun hideProgress() {
        requireView().findViewById<View>(R.id.progress_bar).visibility = View.GONE
        requireView().findViewById<MaterialButton>(R.id.btnNext).visibility = View.VISIBLE
    }

    private fun onReSendOTP(state: NetworkState<Any>) {
        val baseActivity = activity as? BaseActivity ?: return
        // The resend handler uses the same reset-then-Loading pattern as above. On Success it only
        // hides the keyboard and does not navigate.
        hideProgress()
        when (state) {
            is Loading -> {
                showProgress()
            }
            is Success -> {
                hideKeyboard()
            }
            is Error -> {
                baseActivity.onError(state)
            }
        }
    }
}
