/*
 * Holds one patient history entry for display; only id and title are required.
 */
package com.galtatra.doctor.model.ui

data class PatientHistoryUi(
    val id: Long,
    val title: String,
    val brands: List<String>? = null,
    val description: String? = null,
    val updatedOn: String? = null,
    val file: String? = null,
    val nameHeading: String? = null,
    val brandHeading: String? = null,
    val dateHeading: String? = null,
    val descriptionHeading: String? = null,
) {

    /**
     * String conversion yields just the title, not the full data-class field listing.
     */
    override fun toString(): String {
        return this.title
    }
}
