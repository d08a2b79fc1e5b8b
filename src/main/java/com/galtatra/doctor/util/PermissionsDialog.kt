package com.galtatra.doctor.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Explains a permission the user has declined. The negative button opens this app's page in the
 * system settings, where the permission can be granted, and then runs the negative listener; the
 * positive button only dismisses the dialog.
 */
class PermissionsDialog private constructor(
    private val title: String,
    private val description: String,
    private val negativeText: String?,
    private val positiveText: String?,
    private val negativeListener: () -> Unit
) {

    fun show(activity: Activity) {
        createMaterialDialog(
            activity,
            title,
            description,
            textPositiveButton = positiveText,
            textNegativeButton = negativeText,
            negativeAction = dialogAction { _, _ ->
                openAppSettings(activity)
                negativeListener()
            }
        ).apply {
            // One of the two buttons has to be chosen.
            setCancelable(false)
        }.show()
    }

    private fun openAppSettings(activity: Activity) {
        activity.startActivity(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.packageName, null)
            )
        )
    }

    class Builder {
        private var title = ""
        private var description = ""
        private var negativeText: String? = null
        private var positiveText: String? = null
        private var negativeListener: () -> Unit = {}

        fun setTitle(title: String) = apply { this.title = title }

        fun setDescription(description: String) = apply { this.description = description }

        fun setNegativeText(negativeText: String) = apply { this.negativeText = negativeText }

        fun setPositiveText(positiveText: String) = apply { this.positiveText = positiveText }

        fun addNegativeListener(listener: () -> Unit) = apply { this.negativeListener = listener }

        fun build() = PermissionsDialog(title, description, negativeText, positiveText, negativeListener)
    }
}
