/*
 * Describes one doctor's clinic slot as mapped by Gson from camelCase JSON keys, with week-off
 * days held both as a String and as an optional list of Ints.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.SerializedName

data class SlotModel(
    @SerializedName("slotId")
    val slotId: Int,
    @SerializedName("slotDocId")
    val slotDocId: Int,
    @SerializedName("slotClinId")
    val slotClinId: Int,
    @SerializedName("slotDuration")
    val slotDuration: Int,
    @SerializedName("slotStartTime")
    val slotStartTime: String,
    @SerializedName("slotEndTime")
    val slotEndTime: String,
    @SerializedName("slotWeekOffDays")
    val slotWeekOffDays: String,
    @SerializedName("slotEndDuration")
    val slotEndDuration: Int,
    @SerializedName("ConsultationFee")
    val consultationFee: Int,
    @SerializedName("slotWeekOffDaysList")
    val slotWeekOffDaysList: List<Int>?

) {

     /**
      * Returns slotWeekOffDaysList, or an empty list when that list is null. For example, JSON
      * without slotWeekOffDaysList yields emptyList(), so callers can iterate it without a null
      * check.
      */
     val slotWeekOffDays_2: List<Int>
         get() = slotWeekOffDaysList ?: emptyList()

}
