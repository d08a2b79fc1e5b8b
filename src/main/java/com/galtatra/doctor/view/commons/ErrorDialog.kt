/*
 * Shows a themed session-expired alert with a single logout button whose click goes to the given
 * listener; by default, back presses and outside touches cannot dismiss it.
 */
package com.galtatra.doctor.view.commons

import android.content.Context
import android.content.DialogInterface
import com.galtatra.doctor.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

fun showSessionExpiredDialog(
    context: Context,
    title: String,
    message: String,
    clickListener: DialogInterface.OnClickListener,
    cancelable: Boolean = false
) {
    MaterialAlertDialogBuilder(context, R.style.ThemeOverlay_ErrorDialog)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(cancelable)
        .setNegativeButton(R.string.logout, clickListener)
        .create()
        .show()
}
