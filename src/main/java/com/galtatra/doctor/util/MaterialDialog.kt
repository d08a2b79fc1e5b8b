/*
 * Builds an AlertDialog with the app's Material dialog overlay, and wraps a Kotlin lambda as a
 * click listener for its buttons.
 */
package com.galtatra.doctor.util

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.galtatra.doctor.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

fun createMaterialDialog(
    context: Context,
    title: String,
    message: String,
    textPositiveButton: CharSequence? = null,
    textNegativeButton: CharSequence? = null,
    positiveAction: DialogInterface.OnClickListener? = null,
    negativeAction: DialogInterface.OnClickListener? = null
): AlertDialog {
    // Returns the dialog without showing it, so the caller must call show().
    return MaterialAlertDialogBuilder(context, R.style.ThemeOverlay_MaterialAlertDialog)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(textPositiveButton, positiveAction)
        .setNegativeButton(textNegativeButton, negativeAction)
        .create()
}

/**
 * The listener receives the dialog and the clicked button's which value, for example
 * BUTTON_POSITIVE.
 */
fun dialogAction(action: (DialogInterface, Int) -> Unit): DialogInterface.OnClickListener =
    DialogInterface.OnClickListener(action)
