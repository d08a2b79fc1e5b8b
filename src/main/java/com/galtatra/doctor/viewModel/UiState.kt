/*
 * Closed set of registration outcomes: registered with related persons, an invalid role, or not
 * registered.
 */
package com.galtatra.doctor.viewModel

import com.galtatra.doctor.model.RelatedPerson

sealed class UiState {

    data class Registered(
        val relatedPersons: List<RelatedPerson>
    ): UiState()


    object InvalidRole: UiState()
    object NotRegistered: UiState()

}
