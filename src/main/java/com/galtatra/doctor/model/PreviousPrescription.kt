/*
 * Extension properties on PatientProfile decide whether pregnancy can be triggered, which needs
 * genderId 2 and an age of at least 12.
 */
package com.galtatra.doctor.model

private const val PREGNANCY_MIN_AGE = 12

/**
 * A null isOnGoingPregnancy also blocks this, because only an explicit false passes.
 */
val PatientProfile.canTriggerPregnancy: Boolean
    get() = isAdultFemale && isOnGoingPregnancy == false

val PatientProfile.isAdultFemale : Boolean
    get() {
        val isFemale = genderId?.equals(2) ?: false
        val isAtLeastPregnancyAge = age?.let { patientAge -> patientAge >= PREGNANCY_MIN_AGE }  ?: false

        return isFemale && isAtLeastPregnancyAge
    }
