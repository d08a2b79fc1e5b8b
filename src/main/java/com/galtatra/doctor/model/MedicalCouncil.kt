/*
 * Holds one medical council as read from JSON through Gson, with the id and name mapped from the
 * "CouncilId" and "CouncilName" keys.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MedicalCouncil(
    @SerializedName("CouncilId")
    @Expose
    val councilId: Long,

    @SerializedName("CouncilName")
    @Expose
    val councilName: String
) {
    /**
     * Anything that renders a council as text shows only its name, not the id.
     */
    override fun toString(): String {
        return councilName
    }
}
