/*
 * Shows a help-center dialog with a close icon and support contact lines. Tapping the email line
 * opens an app chooser for a mailto intent, and tapping the phone line opens the dialer with the
 * number filled in. The layout is inflated through the host activity's inflater, so each view
 * lookup below is null-safe.
 */
package com.galtatra.doctor.view.fragment

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import com.galtatra.doctor.R

class HelpCenterDialogFragment: DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        val inflater = activity?.layoutInflater
        val view = inflater?.inflate(R.layout.help_center_fragment, null)
        val dialog = builder
            .setView(view)
            .setCancelable(false)
            .create()

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Dismisses the AlertDialog this method just created, closing the whole dialog fragment.
        view?.findViewById<AppCompatImageView>(R.id.iv_close)?.setOnClickListener {
            dialog.dismiss()
        }

        // The text shown and the address in sendMail are written separately, so both must be
        // changed together.
        view?.findViewById<AppCompatTextView>(R.id.tv_email)?.apply {
            text = "support@helpdesk.example"
            setOnClickListener {
                sendMail()
            }
        }

        view?.findViewById<AppCompatTextView>(R.id.tv_phone)?.apply {
            text = "+91 5550100000"
            setOnClickListener {
                makeCall()
            }
        }

        return dialog
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and does not place the call
     * itself. If startActivity throws, for instance because no app handles the intent, a long
     * toast is shown instead.
     */
    private fun makeCall() = try {
        val intent = Intent()
        intent.action = Intent.ACTION_DIAL
        intent.data = Uri.parse("tel: +91 5550100000")
        startActivity(intent)

    } catch (e: Exception) {
        Toast.makeText(requireContext(), "No calling app found.", Toast.LENGTH_LONG).show()
    }

    /**
     * SENDTO with a mailto URI limits the targets to apps that handle email, and the chooser lets
     * the user pick among them each time.
     */
    private fun sendMail() {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:support@helpdesk.example")
        startActivity(Intent.createChooser(intent, "Choose an Email client :"))
    }
}
