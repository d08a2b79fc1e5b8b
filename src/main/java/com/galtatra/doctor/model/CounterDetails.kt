/*
 * Gson-mapped type label with a nullable list of DTOAssociatedList entries read from the
 * dTOAssociatedList key.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CounterDetails(
    @SerializedName("Type")
    @Expose
    val type: String?,
    @SerializedName("dTOAssociatedList")
    @Expose
    val dTOAssociatedList: List<DTOAssociatedList>?
)
