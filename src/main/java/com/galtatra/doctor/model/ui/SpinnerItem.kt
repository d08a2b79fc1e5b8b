/*
 * Pairs a numeric id with display text, and toString returns only the text.
 */
package com.galtatra.doctor.model.ui

data class SpinnerItem(
    val id: Long,
    val text: String
) {
    override fun toString(): String {
        return text
    }
}
