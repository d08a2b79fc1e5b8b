package com.galtatra.doctor.util.extensions

import com.google.android.material.textfield.TextInputLayout

/**
 * Both steps are needed: a null error alone leaves error display enabled.
 */
fun TextInputLayout.clearError() {
    this.error = null
    this.isErrorEnabled = false
}
