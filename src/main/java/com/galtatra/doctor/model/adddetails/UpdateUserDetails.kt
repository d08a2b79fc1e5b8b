/*
 * Nests the user and other-detail objects under the keys dTOUserDetails and dTOOtherDetails, and
 * either one may be null.
 */
package com.galtatra.doctor.model.adddetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateUserDetails (

    @Expose
    @SerializedName("dTOUserDetails")
    val dTOUserDetails: DTOUserDetails?,
    @Expose
    @SerializedName("dTOOtherDetails")
    val dTOOtherDetails: DTOOtherDetails?,
)
