/*
 * A text item whose background, text color and id are optional and default to null.
 */
package com.galtatra.doctor.model.ui

import android.graphics.drawable.Drawable

data class Item(val text: String, val background: Drawable? = null, val textColor: Int? = null, val id : Long? =null)
