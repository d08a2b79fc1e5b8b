/*
 * Gson fills two medicine lists, mapped from the keys "customAttributes" and
 * "customAttributeGroup", which share the Medicine type.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MedicineList(
    @SerializedName("customAttributes")
    @Expose
    val medicines: List<Medicine>,
    @SerializedName("customAttributeGroup")
    @Expose
    val medGroup: List<Medicine>
)
