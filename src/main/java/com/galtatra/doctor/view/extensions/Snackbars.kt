package com.galtatra.doctor.view.extensions

import android.view.View
import com.google.android.material.snackbar.Snackbar

fun View.snackbar(message: String) {
    Snackbar.make(this, message, Snackbar.LENGTH_SHORT).show()
}

/**
 * duration takes the Snackbar.LENGTH_* values or a time in milliseconds.
 */
fun View.snackbar(message: String, duration: Int, maxLines: Int) {
    Snackbar.make(this, message, duration).setTextMaxLines(maxLines).show()
}
