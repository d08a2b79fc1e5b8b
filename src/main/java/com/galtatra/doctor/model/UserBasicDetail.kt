/*
 * Holds a user's profile fields read from JSON by Gson; every property is a nullable var starting
 * at null, so keys absent from the JSON stay null.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserBasicDetail {
    @field:SerializedName("Name")
    @field:Expose
    var name: String? = null

    @field:SerializedName("About")
    @field:Expose
    var about: Any? = null

    @field:SerializedName("Address")
    @field:Expose
    var address: String? = null

    @field:SerializedName("City")
    @field:Expose
    var city: String? = null

    /**
     * Long? so a missing id reads as null rather than zero.
     */
    @field:SerializedName("CityId")
    @field:Expose
    var cityId: Long? = null

    @field:SerializedName("State")
    @field:Expose
    var state: String? = null

    @field:SerializedName("Website")
    @field:Expose
    var website: Any? = null

    @field:SerializedName("PhoneNo")
    @field:Expose
    var phoneNo: String? = null

    @field:SerializedName("Email")
    @field:Expose
    var email: String? = null

    /**
     * As Any, a JSON number lands as a Double under default Gson, so a pincode of 560001 prints as
     * 560001.0 in toString.
     */
    @field:SerializedName("Pincode")
    @field:Expose
    var pincode: Any? = null

    @field:SerializedName("Latitude")
    @field:Expose
    var latitude: Any? = null

    @field:SerializedName("Longitute")
    @field:Expose
    var longitute: Any? = null


    /**
     * Lists every field except cityId.
     */
    override fun toString(): String {
        return "UserBasicDetail(name=$name, about=$about, address=$address, city=$city, state=$state, website=$website, phoneNo=$phoneNo, email=$email, pincode=$pincode, latitude=$latitude, longitute=$longitute)"
    }

}
