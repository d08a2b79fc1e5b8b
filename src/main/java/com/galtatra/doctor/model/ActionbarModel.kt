/*
 * Bundles whether to show the action bar, its title and the title's typeface.
 */
package com.galtatra.doctor.model

import android.graphics.Typeface

data class ActionbarModel(
    val show: Boolean,
    val title: String,
    val typeface: Typeface
)
