package com.galtatra.doctor.util.extensions

import android.app.Activity
import android.content.Intent

/**
 * Result extra holding the token number given to a booked appointment.
 */
const val EXTRA_TOKEN_NO = "token_no"

fun Activity.finishSuccess() {
    setResult(Activity.RESULT_OK)
    finish()
}

fun Activity.finishSuccess(tokenNo: Long) {
    setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_TOKEN_NO, tokenNo))
    finish()
}

@JvmName("finishActivitySuccess")
fun finishSuccess(activity: Activity) = activity.finishSuccess()
