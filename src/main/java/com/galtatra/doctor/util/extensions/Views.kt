package com.galtatra.doctor.util.extensions

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Both steps are needed: a null error alone leaves error display enabled.
 */
fun TextInputLayout.clearError() {
    this.error = null
    this.isErrorEnabled = false
}

/**
 * Leaves the field alone while it has focus, so text the user is typing is not overwritten.
 */
fun EditText.setTextIfNoFocus(text: CharSequence?) {
    if (!hasFocus()) setText(text)
}
