/*
 * Collects error messages from a JSON reply, accepting any of three keys for the same list.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.SerializedName

data class State (
    @SerializedName(
        value = "CBErr",
        alternate = [
            "model.Password",
            "model.PhoneNumber",
        ]
    )
    val errors: List<String>
)
