/*
 * Returns true only for character sequences holding at least one character.
 */
package com.galtatra.doctor.view.activity

internal object ManualAppointmentActivityAgeFilter : (CharSequence) -> Boolean {
    override fun invoke(p1: CharSequence): Boolean = p1.isNotEmpty()
}
