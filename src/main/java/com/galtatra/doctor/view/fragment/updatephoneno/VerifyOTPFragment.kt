/*
 * Lets the user enter a one-time code for a phone number change and submits it together with the
 * phone number held in a view model shared with the host activity. A request is sent in two ways:
 * when the OTP view reports completion, or when the next button is pressed. Both call
 * updatePhoneNo with the current phoneNumberState value. The result comes back through
 * updatePhoneNoState. Depending on the state, it swaps the progress bar against the next button,
 * shows a success dialog that finishes the activity with RESULT_OK, or sends the error on.
 */
package com.galtatra.doctor.view.fragment.updatephoneno

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.galtatra.doctor.R
import com.galtatra.doctor.di.Injectable
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.view.commons.BaseActivity
import com.galtatra.doctor.view.commons.BaseFragment
import com.galtatra.doctor.view.extensions.hideKeyboard
import com.galtatra.doctor.viewModel.UpdatePhoneViewModel
import com.google.android.material.button.MaterialButton
import com.mukesh.OtpView
import javax.inject.Inject

class VerifyOTPFragment : BaseFragment(), Injectable {
    @Inject lateinit var factory: ViewModelProvider.Factory
    /**
     * activityViewModels scopes the view model to the host activity, so a phoneNumberState set
     * outside this fragment is visible here; factory must be injected before this property is
     * first read.
     */
    private val viewModel: UpdatePhoneViewModel by activityViewModels { factory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_verify_otp, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<OtpView>(R.id.otp_view).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Any edit hides the validation message, so it stays visible only until the user
            // changes the code.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val tvMsg = requireView().findViewById<TextView>(R.id.tv_msg)
                tvMsg.visibility = View.GONE
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        requireView().findViewById<OtpView>(R.id.otp_view).setOtpCompletionListener {
            val phoneNumber = viewModel.phoneNumberState.value
            // Nothing is sent when no phone number is stored or the completed code is empty.
            if (phoneNumber != null && !it.isNullOrEmpty()) {
                viewModel.updatePhoneNo(phoneNumber, it)
            }
        }

        requireView().findViewById<MaterialButton>(R.id.btn_next).setOnClickListener {
            val otp = requireView().findViewById<OtpView>(R.id.otp_view).text?.toString()?.trim()

            // If phoneNumberState is null, a button press does nothing at all, not even showing
            // the message.
            viewModel.phoneNumberState.value?.let {
                // Needs more than four characters after trimming: "12345" is sent, but "1234"
                // shows tv_msg and puts focus back on the input.
                if (!otp.isNullOrEmpty() && otp.length > 4) {
                    val tvMsg = requireView().findViewById<TextView>(R.id.tv_msg)
                    tvMsg.visibility = View.GONE
                    viewModel.updatePhoneNo(it, otp)
                } else {
                    val tvMsg = requireView().findViewById<TextView>(R.id.tv_msg)
                    tvMsg.visibility = View.VISIBLE
                    requireView().findViewById<OtpView>(R.id.otp_view).requestFocus()
                }
            }
        }

        // Bound to viewLifecycleOwner, so state changes reach the UI only while this fragment's
        // view exists.
        viewModel.updatePhoneNoState.observe(viewLifecycleOwner) {
            onUpdatePhoneNo(it)
        }
    }

    private fun onUpdatePhoneNo(state: NetworkState<String>?) {
        if (activity != null && state != null) {
            // The progress state is reset for every state first, so only Loading leaves the bar
            // visible and the button hidden.
            hideProgressBar()
            when (state) {
                is NetworkState.Loading -> {
                    showProgressBar()
                }
                is NetworkState.Success -> {
                    hideKeyboard()
                    showDialog(state.data)
                }
                is NetworkState.Error -> {
                    onError(state)
                }
            }
        }
    }

    private fun onError(state: NetworkState.Error) {
        val activity = activity as? BaseActivity

        activity?.let {
            // A message of exactly "otp_not_verified" gives a local toast; any other error goes to
            // the host's onError, and is dropped if the host is not a BaseActivity.
            if (state.message == "otp_not_verified") {
                Toast.makeText(it, getString(R.string.incorrect_otp), Toast.LENGTH_SHORT).show()
            } else {
                it.onError(state)
            }
        }
    }

    private fun showDialog(string: String?) {
        if (activity != null) {
            val dialogView: View = LayoutInflater.from(requireContext())
                .inflate(R.layout.custom_alert_dialog, null)

            val builder = AlertDialog.Builder(requireContext())
            val alertDialog: AlertDialog = builder.create()

            val window = alertDialog.window
            // The window is given a transparent background so only the inflated custom layout is
            // drawn.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            alertDialog.setView(dialogView)

            val message = dialogView.findViewById<TextView>(R.id.tv_message)
            val ok = dialogView.findViewById<MaterialButton>(R.id.btn_ok)

            // A null message becomes the text "null" through toString().
            message.text = string.toString()

            // OK closes the dialog, then reports RESULT_OK with an empty intent and finishes the
            // host activity, which ends the update flow.
            ok.setOnClickListener {
                alertDialog.dismiss()

                val returnIntent = Intent()
                requireActivity().setResult(Activity.RESULT_OK, returnIntent)
                requireActivity().finish()
            }
            alertDialog.show()
        }
    }

    private fun showProgressBar() {
        // The next button is hidden while the bar shows, so it can't start a second request during
        // Loading.
        val progressBar = requireView().findViewById<View>(R.id.progress_bar)
        progressBar.visibility = View.VISIBLE
        val nextButton = requireView().findViewById<MaterialButton>(R.id.btn_next)
        nextButton.visibility = View.GONE
    }

    private fun hideProgressBar() {
        val progressBar = requireView().findViewById<View>(R.id.progress_bar)
        progressBar.visibility = View.GONE
        val nextButton = requireView().findViewById<MaterialButton>(R.id.btn_next)
        nextButton.visibility = View.VISIBLE
    }

}
