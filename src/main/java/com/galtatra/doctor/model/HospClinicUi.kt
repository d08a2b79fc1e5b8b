/*
 * Holds an id, name and type; only type is non-nullable.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.SerializedName

data class HospClinicUi(
    @SerializedName("id")
    val id: Long?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("type")
    val type: String
)
