/*
 * Runs the change-password screen: the save button sends the three password fields through local
 * checks and then to ChangePasswordViewModel, whose changePasswordState the activity observes to
 * switch the progress bar and react to the result. Each field's text watcher clears that field's
 * error as the user types. Errors from validate() appear on the TextInputLayouts, apart from the
 * new-password format failure, which shows the separate tv_password_error view. A successful
 * response with a message shows it as a toast and closes the screen.
 */
package com.galtatra.doctor.view.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.doOnTextChanged
import com.galtatra.doctor.R
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.util.PasswordValidator
import com.galtatra.doctor.util.extensions.clearError
import com.galtatra.doctor.util.extensions.hasInternetConnectivity
import com.galtatra.doctor.view.commons.BaseActivity
import com.galtatra.doctor.view.extensions.hideKeyboard
import com.galtatra.doctor.viewModel.ChangePasswordViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class ChangePasswordActivity : BaseActivity() {

    /**
     * Obtained through viewModels(), so it is scoped to this activity and keeps its state across
     * configuration changes.
     */
    private val viewModel: ChangePasswordViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)

        findViewById<AppCompatTextView>(R.id.toolbar_common_title).text =
            getString(R.string.change_password)

        findViewById<AppCompatImageView>(R.id.toolbar_back)
            .setOnClickListener { finish() }

        findViewById<MaterialButton>(R.id.btn_save)
            .setOnClickListener { changePassword() }

        // Registered before any save tap, so no state emitted by the view model is missed.
        addChangePasswordObserver()

        attachTextWatchListener(
            findViewById(R.id.edt_old_password),
            findViewById(R.id.tilOldPassword)
        )

        attachTextWatchListener(
            findViewById(R.id.edt_new_password),
            findViewById(R.id.tilNewPassword)
        )

        attachTextWatchListener(
            findViewById(R.id.edt_confirm_password),
            findViewById(R.id.tilConfirmPassword)
        )
    }

    override fun showProgress() {
        findViewById<View>(R.id.progress_bar).visibility = View.VISIBLE
        // INVISIBLE keeps the button's layout space so the spinner takes its place without
        // shifting the form, and an invisible button takes no taps while a request runs.
        findViewById<MaterialButton>(R.id.btn_save).visibility = View.INVISIBLE
    }

    override fun hideProgress() {
        findViewById<View>(R.id.progress_bar).visibility = View.GONE
        findViewById<MaterialButton>(R.id.btn_save).visibility = View.VISIBLE
    }

    private fun attachTextWatchListener(editText: TextInputEditText, textInputLayout: TextInputLayout) {
        // The format hint is hidden during setup and again whenever the new password is edited.
        if (editText == findViewById<TextInputEditText>(R.id.edt_new_password)){
            findViewById<TextView>(R.id.tv_password_error).visibility = View.GONE
        }

        // Editing a field clears the error that validate() set on its layout, so a stale message
        // never outlives the text it described.
        editText.doOnTextChanged { _, _, _, _ ->
            textInputLayout.clearError()
            if (editText.id == R.id.edt_new_password) findViewById<TextView>(R.id.tv_password_error).visibility = View.GONE
        }
    }

    private fun changePassword() {
        hideKeyboard()

        // Without connectivity only a toast is shown and no field is checked.
        if (hasInternetConnectivity()) {
            if (validate()) {
                val oldPassword =
                    findViewById<TextInputEditText>(R.id.edt_old_password).text.toString()

                val confirmPassword =
                    findViewById<TextInputEditText>(R.id.edt_confirm_password).text.toString()

                val newPassword =
                    findViewById<TextInputEditText>(R.id.edt_new_password).text.toString()

                // Arguments go in the order old, new, confirm, which differs from the order the
                // values are read above.
                viewModel.changePassword(oldPassword, newPassword, confirmPassword)
            }
        } else {
            toast(getString(R.string.no_internet))
        }
    }

    /**
     * Checks stop at the first failure, which focuses its field and returns false. The order is:
     * old empty, new empty, new format, new equals old, confirm empty, confirm mismatch. For
     * example, old "Abc@1234" and new "Abc@1234" that pass PasswordValidator fail on "same as old"
     * before the confirm field is examined.
     */
    private fun validate(): Boolean {
        // text may be null, so each value is a nullable String, which is why the checks below use
        // isNullOrEmpty.
        val password = findViewById<TextInputEditText>(R.id.edt_new_password).text?.toString()
        val passwordCheck = findViewById<TextInputEditText>(R.id.edt_confirm_password).text?.toString()
        val oldPassword = findViewById<TextInputEditText>(R.id.edt_old_password).text?.toString()

        when {
            oldPassword.isNullOrEmpty() -> {
                findViewById<TextInputLayout>(R.id.tilOldPassword).error =
                    getString(R.string.enter_current_password)
                findViewById<TextInputEditText>(R.id.edt_old_password).requestFocus()
                return false
            }

            password.isNullOrEmpty() -> {
                findViewById<TextInputLayout>(R.id.tilNewPassword).error =
                    getString(R.string.enter_new_password)
                findViewById<TextInputEditText>(R.id.edt_new_password).requestFocus()
                return false
            }

            // Past the empty check, password is known to be non-null here. This failure shows the
            // format hint view instead of an error on the layout.
            !PasswordValidator.validate(password) -> {
                findViewById<TextView>(R.id.tv_password_error).visibility = View.VISIBLE
                findViewById<TextInputEditText>(R.id.edt_new_password).requestFocus()
                return false
            }

            password == oldPassword -> {
                findViewById<TextInputLayout>(R.id.tilNewPassword).error = getString(R.string.new_old_password_are_same)
                findViewById<TextInputEditText>(R.id.edt_new_password).requestFocus()
                return false
            }

            passwordCheck.isNullOrEmpty() -> {
                findViewById<TextInputLayout>(R.id.tilConfirmPassword).error = getString(R.string.confirm_your_password)
                findViewById<TextInputEditText>(R.id.edt_confirm_password).requestFocus()
                return false
            }

            password != passwordCheck -> {
                findViewById<TextInputLayout>(R.id.tilConfirmPassword).error =
                    getString(R.string.password_not_match)
                findViewById<TextInputEditText>(R.id.edt_confirm_password).requestFocus()
                return false
            }
        }

        // Reached only when no branch returned, and it clears every layout error before the
        // request is sent.
        findViewById<TextInputLayout>(R.id.tilNewPassword).clearError()
        findViewById<TextInputLayout>(R.id.tilOldPassword).clearError()
        findViewById<TextInputLayout>(R.id.tilConfirmPassword).clearError()

        return true
    }

    private fun addChangePasswordObserver() {
        // The observer is bound to this activity's lifecycle, and null states are skipped.
        viewModel.changePasswordState.observe(this) { status ->
            status?.let {
                // Hiding first means every state resets the spinner, and Loading then turns it
                // back on.
                hideProgress()

                when (status) {
                    is NetworkState.Loading -> showProgress()
                    is NetworkState.Success -> onSuccess(status.data)
                    is NetworkState.Error -> onError(status)
                }
            }
        }
    }

    /**
     * A null message leaves the screen open with nothing shown. Otherwise the message is toasted
     * and the activity finishes.
     */
    private fun onSuccess(data: String?) {
        if (data == null)
            return

        toast(data)

        finish()
    }
}
