/*
 * Builds and shows a Material alert dialog whose custom view holds an image and a message, with
 * optional positive and negative buttons. The public Context extension turns the button string
 * resource ids into text and calls the private builder. The builder inflates the view under the
 * dialog theme overlay and returns the created dialog for the extension to show.
 */
package com.galtatra.doctor.view.commons

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.DialogSuccessBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

fun Context.showSuccessDialog(
    text: String,
    @DrawableRes imageRes: Int = R.drawable.ic_checked_96,
    @StringRes textPositiveButton: Int? = null,
    @StringRes textNegativeButton: Int? = null,
    positiveAction: DialogInterface.OnClickListener? = null,
    negativeAction: DialogInterface.OnClickListener? = null,
    cancelable: Boolean = true
) {
    // Each button id is resolved only when it is not null, so a null id passes null text on to the
    // builder.
    createSuccessDialogInternal(
        this,
        text,
        imageRes,
        textPositiveButton?.let { getString(it) },
        textNegativeButton?.let { getString(it) },
        positiveAction,
        negativeAction,
        cancelable
    ).show()
}

private fun createSuccessDialogInternal(
    context: Context,
    text: String,
    @DrawableRes imageRes: Int,
    textPositiveButton: CharSequence?,
    textNegativeButton: CharSequence?,
    positiveAction: DialogInterface.OnClickListener?,
    negativeAction: DialogInterface.OnClickListener?,
    cancelable: Boolean
): AlertDialog {
    // The inflater uses a ContextThemeWrapper with the same overlay as the builder, so the custom
    // view is styled like the dialog around it.
    val binding = DialogSuccessBinding.inflate(
        LayoutInflater.from(
            ContextThemeWrapper(
                context,
                R.style.ThemeOverlay_MaterialDialog
            )
        )
    )
    binding.textView.text = text
    binding.imageView.setImageResource(imageRes)
    return MaterialAlertDialogBuilder(context, R.style.ThemeOverlay_MaterialDialog)
        .setCancelable(cancelable)
        .setView(binding.root)
        .setPositiveButton(textPositiveButton, positiveAction)
        .setNegativeButton(textNegativeButton, negativeAction)
        .create()
}
