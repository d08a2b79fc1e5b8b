/*
 * One chart point: a label and value, plus its max and min range.
 */
package com.galtatra.doctor.model.ui

data class Entry(val label : String,val value : Float, val maxRange: Float, val minRange: Float )
