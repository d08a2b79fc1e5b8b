/*
 * Final step of a password reset: it checks the new password typed twice, then asks the
 * activity-scoped view model to reset it using the phone number and chosen OTP already held there.
 * Text watchers clear field errors as the user types. The reset button runs validate first and
 * calls resetPassword only when both phone number and OTP are non-null. The resetPasswordState
 * observer toggles the progress bar and button, toasts and finishes the activity on success, or
 * passes errors to the hosting BaseActivity.
 */
package com.galtatra.doctor.view.fragment.forgotpassword

import android.content.Intent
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
import com.galtatra.doctor.util.PasswordValidator
import com.galtatra.doctor.util.extensions.clearError
import com.galtatra.doctor.view.activity.LoginActivity
import com.galtatra.doctor.view.commons.BaseActivity
import com.galtatra.doctor.view.commons.BaseFragment
import com.galtatra.doctor.view.extensions.hideKeyboard
import com.galtatra.doctor.viewModel.ForgotPasswordViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject

class NewPasswordFragment: BaseFragment(), Injectable {

    /**
     * Read lazily by the activityViewModels lambda, so it must be set before viewModel is first
     * touched.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    // Shared with the other forgot-password steps through the hosting activity
    private val viewModel: ForgotPasswordViewModel by activityViewModels { factory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_new_password, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Confirm-field errors appear only on til_confirm_password, so clearing that layout is
        // enough here.
        requireView().findViewById<TextInputEditText>(R.id.et_confirm_password).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                requireView().findViewById<TextInputLayout>(R.id.til_confirm_password).clearError()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // Password errors appear in two places, the layout error for an empty value and
        // tv_password_error for length or rule failures, so both are cleared on each keystroke.
        requireView().findViewById<TextInputEditText>(R.id.et_password).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                requireView().findViewById<TextInputLayout>(R.id.til_password).clearError()
                requireView().findViewById<TextView>(R.id.tv_password_error).visibility = View.GONE
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })



        // Bound to viewLifecycleOwner so updates stop when this fragment's view is destroyed.
        viewModel.resetPasswordState.observe(viewLifecycleOwner, {
            onResetPassword(it)
        })

        requireView().findViewById<MaterialButton>(R.id.btn_reset).setOnClickListener {
            if (validate()) {
                val phoneNumber = viewModel.phoneNumberState.value
                val otp = viewModel.selectedOTP
                // If either value is missing, the click does nothing and no message is shown.
                if (phoneNumber != null && otp != null) {
                    viewModel.resetPassword(phoneNumber, otp, requireView().findViewById<TextInputEditText>(R.id.et_password).text.toString())
                }
            }
        }

        requireView().findViewById<TextView>(R.id.tv_login).setOnClickListener {
            // Opens the login screen without finishing the current activity.
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }
    }

    /**
     * If the host is not a BaseActivity, no state is handled, not even the progress bar. Otherwise
     * the bar is hidden first so every state starts from the button showing, and Loading then
     * shows it again.
     */
    private fun onResetPassword(state: NetworkState<String>) {
        val attachedActivity = activity as? BaseActivity
        attachedActivity?.let {
            hideProgressBar()
            when(state) {
                is NetworkState.Loading -> showProgressBar()
                is NetworkState.Success -> {
                    hideKeyboard()
                    it.toast(state.data.toString())
                    // Finishing the host activity ends the whole reset flow on success.
                    it.finish()
                }
                is NetworkState.Error -> it.onError(state)
            }
        }
    }

    /**
     * INVISIBLE keeps the button's space in the layout while the bar is shown.
     */
    private fun showProgressBar() {
        requireView().findViewById<View>(R.id.progress_bar).visibility = View.VISIBLE
        requireView().findViewById<MaterialButton>(R.id.btn_reset).visibility = View.INVISIBLE
    }

    private fun hideProgressBar() {
        requireView().findViewById<View>(R.id.progress_bar).visibility = View.GONE
        requireView().findViewById<MaterialButton>(R.id.btn_reset).visibility = View.VISIBLE
    }

    /**
     * Checks run in order and the first failure wins: it shows one error, focuses the field and
     * returns false. For example, "abc" fails the length check, so the confirm field is not looked
     * at. A password passing all rules with confirm text that differs by one character reaches the
     * mismatch branch.
     */
    private fun validate() : Boolean {
        val password = requireView().findViewById<TextInputEditText>(R.id.et_password).text.toString()
        val confirmPassword = requireView().findViewById<TextInputEditText>(R.id.et_confirm_password).text.toString()
        when {
            password.isEmpty() -> {
                requireView().findViewById<TextInputLayout>(R.id.til_password).error = getString(
                    R.string.empty_password)
                requireView().findViewById<TextInputEditText>(R.id.et_password).requestFocus()
            }

            // Both this branch and the PasswordValidator branch show the same tv_password_error
            // message.
            password.length < 8 -> {
                requireView().findViewById<TextView>(R.id.tv_password_error).visibility = View.VISIBLE
                requireView().findViewById<TextInputEditText>(R.id.et_password).requestFocus()
            }

            !PasswordValidator.validate(password) -> {
                requireView().findViewById<TextView>(R.id.tv_password_error).visibility = View.VISIBLE
                requireView().findViewById<TextInputEditText>(R.id.et_password).requestFocus()
            }

            confirmPassword.isEmpty() -> {
                requireView().findViewById<TextInputLayout>(R.id.til_confirm_password).error = getString(
                    R.string.confirm_your_password)

                requireView().findViewById<TextInputEditText>(R.id.et_confirm_password).requestFocus()
            }

            confirmPassword != password -> {
                requireView().findViewById<TextInputLayout>(R.id.til_confirm_password).error = getString(R.string.password_not_match)
                requireView().findViewById<TextInputEditText>(R.id.et_confirm_password).requestFocus()
            }

            else -> {
                // This is the only branch that returns true, and it first removes any errors still
                // showing.
                requireView().findViewById<TextInputLayout>(R.id.til_confirm_password).clearError()
                requireView().findViewById<TextInputLayout>(R.id.til_password).clearError()
                return true
            }
        }
        return false
    }
}
