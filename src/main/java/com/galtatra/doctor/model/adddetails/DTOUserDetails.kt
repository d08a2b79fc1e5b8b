/*
 * Holds a user's basic profile as Gson maps it, with each property bound to the JSON key of the
 * same name.
 */
package com.galtatra.doctor.model.adddetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Name and CityId are non-null types, yet Gson sets fields by reflection and can leave them null
 * when a key is absent; Email and UserPin are nullable but have no default, so callers must supply
 * them.
 */
data class DTOUserDetails(
    @Expose
    @SerializedName("Name")
    val Name:String,
    @Expose
    @SerializedName("Email")
    val Email:String?,
    @Expose
    @SerializedName("About")
    val About:String?=null,
    @Expose
    @SerializedName("Address")
    val Address:String?=null,
    @Expose
    @SerializedName("CityId")
    val CityId:String,
    @Expose
    @SerializedName("State")
    val State:String?=null,
    @Expose
    @SerializedName("Website")
    val Website:String?=null,
    @Expose
    @SerializedName("UserPin")
    val UserPin:String?,
)
