/*
 * Qualification record mapped by Gson through the PascalCase keys in its SerializedName
 * annotations. The Expose marks only matter if Gson is built to exclude unexposed fields.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QualificationDetails(
    @SerializedName("QualificationId")
    @Expose
    var qualificationId: Int,

    @SerializedName("QualificationName")
    @Expose
    var qualificationName: String,

    @SerializedName("QualificationShortName")
    @Expose
    var qualificationShortName: String? = null,

    @SerializedName("QualificationDescription")
    @Expose
    var qualificationDescription: Any? = null
) {
    /**
     * Returns just the name, so string rendering shows it instead of the data-class form.
     */
    override fun toString(): String {
        return qualificationName
    }
}
