/*
 * Gson fills this clinic entry's address, ID and name from JSON.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetClinicsFromcityForClinicResponse {
    /**
     * Reading a lateinit property whose key was absent throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("Address")
    @Expose
    lateinit var address: String

    @SerializedName("ClinicID")
    @Expose
    var clinicID: Int? = null

    @SerializedName("Name")
    @Expose
    lateinit var name: String
}
