/*
 * Runs the login screen: if the session already says logged in, it jumps straight to the
 * dashboard; otherwise it collects a mobile number and password and passes them to LoginViewModel.
 * A tap on the login button hides the keyboard, checks connectivity and validates the fields
 * before calling viewModel.login. The result comes back through the observer on loginState, which
 * toggles the progress UI. On success the observer stores the session and opens the dashboard; on
 * failure it shows an error. Injection must run before init, and viewModel must be assigned before
 * addLoginObserver reads it.
 */
package com.galtatra.doctor.view.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.galtatra.doctor.R
import com.galtatra.doctor.model.login.LoginResponse
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.util.SessionManager
import com.galtatra.doctor.util.extensions.clearError
import com.galtatra.doctor.util.extensions.hasInternetConnectivity
import com.galtatra.doctor.view.commons.BaseActivity
import com.galtatra.doctor.view.extensions.hideKeyboard
import com.galtatra.doctor.viewModel.LoginViewModel
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_login.*
import javax.inject.Inject

class LoginActivity : BaseActivity() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    @Inject
    lateinit var sessionManager: SessionManager

    private lateinit var viewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so factory and sessionManager are set by the time
        // init reads them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        init()
    }

    private fun init() {
        attachTextWatchListener(etMobileNo, tilMobileNo)
        attachTextWatchListener(etPassword, tilPassword)

        viewModel = ViewModelProvider(this, factory).get(LoginViewModel::class.java)
        // Only a true value counts as logged in; any other value keeps the login form.
        if (sessionManager.isLoggedIn == true) {
            startActivity(Intent(this, DashboardActivity::class.java))
            // Finishing removes the login screen from the back stack, so pressing back on the
            // dashboard does not return here.
            finish()
        }

        tvRegisterNow.setOnClickListener {
            val intent = Intent(this, RegistrationActivity2::class.java)
            startActivity(intent)
        }

        btnLogin.setOnClickListener {
            checkLogin()
        }

        tvForgotPassword.setOnClickListener {
            val intent = Intent(this, ForgotPasswordActivity::class.java)
            startActivity(intent)
        }

        addLoginObserver()
    }

    private fun attachTextWatchListener(
        editText: TextInputEditText,
        tiLayout: TextInputLayout
    ) {
        // Only onTextChanged does work: any edit in the field clears its layout's error, so a
        // validation message goes away as soon as the user types.
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                tiLayout.clearError()
            }
        })
    }

    override fun onBackPressed() {
        // finishAffinity closes this activity and the ones below it with the same affinity, so
        // back leaves the app's flow instead of returning to an earlier screen.
        finishAffinity()
    }

    private fun checkLogin() {
        hideKeyboard(this)
        // Without connectivity no validation runs and only a toast is shown.
        if (hasInternetConnectivity(this)) {
            if (validate()) {
                val mobileNo = etMobileNo.text.toString()
                val password = etPassword.text.toString()
                viewModel.login(mobileNo, password)
            }
        } else {
            toast(
                resources.getString(R.string.unable_to_connect)
            )
        }
    }

    private fun validate(): Boolean {
        val username = etMobileNo.text.toString()
        // The mobile number is trimmed, so "   " counts as empty, but the password is not, so "  "
        // passes. The checks stop at the first failure: with both fields empty, only the mobile
        // error is set and focused.
        if (username.trim().isEmpty()) {
            tilMobileNo.error = getString(R.string.empty_username)
            etMobileNo.requestFocus()
            return false
        }

        val password = etPassword.text.toString()
        if (password.isEmpty()) {
            tilPassword.error = getString(R.string.empty_password)
            etPassword.requestFocus()
            return false
        }

        // Clearing both errors here removes messages left from an earlier failed attempt.
        tilMobileNo.clearError()
        tilPassword.clearError()

        return true
    }

    override fun showProgress() {
        progressBar.visibility = View.VISIBLE
        // INVISIBLE keeps the button's space, so the layout does not shift while the progress bar
        // shows.
        btnLogin.visibility = View.INVISIBLE
        tvForgotPassword.isEnabled = false
        tvRegisterNow.isEnabled = false
    }

    override fun hideProgress() {
        progressBar.visibility = View.GONE
        btnLogin.visibility = View.VISIBLE
        tvForgotPassword.isEnabled = true
        tvRegisterNow.isEnabled = true
    }

    private fun addLoginObserver() {
        viewModel.loginState.observe(this, Observer {
            // Every state hides progress first, and Loading then shows it again, so the UI always
            // matches the latest state.
            hideProgress()
            when (it) {
                is NetworkState.Success -> {
                    // A Success with null data is ignored: progress is hidden and no navigation
                    // happens.
                    it.data?.let { login ->
                        onLoginSuccess(login)
                    }
                }
                is NetworkState.Error -> {
                    onLoginError(it)
                }
                is NetworkState.Loading -> {
                    showProgress()
                }
            }
        })
    }

    private fun onLoginSuccess(loginResponse: LoginResponse) {
        // The session is saved before the dashboard starts.
        sessionManager.createLoginSession(loginResponse)
        startActivity(Intent(this, DashboardActivity::class.java))
        finish()
    }

    private fun onLoginError(networkState: NetworkState.Error) {
        val message = networkState.message
        // A message starting with the suspension text gets the localized account_suspend toast. A
        // null message, or any other message, goes to onError.
        if (message?.startsWith("Your Account has been suspended") == true) {
            toast(getString(R.string.account_suspend))
        } else {
            onError(networkState)
        }
    }
}
