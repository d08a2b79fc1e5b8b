/*
 * Maps one related patient record from JSON through Gson, where each property's JSON key differs
 * from its Kotlin name; relation, dob and email are nullable.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RelatedPerson(
    @Expose
    @SerializedName("patientRegId")
    val regId: Long,
    @Expose
    @SerializedName("patientName")
    val name: String,
    @Expose
    @SerializedName("patientRelation")
    val relation: String?,
    @Expose
    @SerializedName("patientDOB")
    val dob: String?,
    @Expose
    @SerializedName("patientBloodGroup")
    val bloodGroup: String,
    @Expose
    @SerializedName("patientEmail")
    val email: String?
) {
    /**
     * Returns only the name, so any string rendering of these objects shows names alone.
     */
    override fun toString(): String {
        return name
    }
}
