/*
 * Describes one bottom-sheet entry with a label, a drawable and a type code. The companion
 * constants give each destination a distinct integer for the type field.
 */
package com.galtatra.doctor.model.ui

import androidx.annotation.DrawableRes

data class  BottomSheetItem( val text: String, @DrawableRes val imageRes: Int, var type :Int){
    companion object{
        const val PaymentActivity = 1
        const val ViewReportsActivity = 2
        const val ViewAllPrescription = 3
        const val PharmacyLab = 4
        const val ManualAppointment = 5
        const val AppointmentRequests = 6


    }
}
