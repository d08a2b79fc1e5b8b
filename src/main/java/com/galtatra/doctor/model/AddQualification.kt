/*
 * Gson-mapped qualification record with full name, short name and description.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.SerializedName

data class AddQualification (
    @SerializedName("QualificationName") val qualificationName : String,
    @SerializedName("QualificationShortName") val qualificationShortName : String,
    @SerializedName("QualificationDescription") val qualificationDescription : String
){
    /**
     * Renders only the full name, so string conversion shows just that.
     */
    override fun toString(): String {
        return qualificationName
    }
}
