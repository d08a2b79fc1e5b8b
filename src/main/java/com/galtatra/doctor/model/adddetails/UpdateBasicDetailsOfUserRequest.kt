/*
 * Bundles a user's basic details for an update in a plain class with a hand-written toString.
 */
package com.galtatra.doctor.model.adddetails

class UpdateBasicDetailsOfUserRequest(
    val Name: String,
    val Address: String,
    val City: String,
    val State: String,
    val Email: String?,
    val PhoneNo: String?,
    val About: String,
    val CityId: Long?,
    val Pin:String
){
    /**
     * The string covers every property except CityId, and labels Pin as lowercase pin.
     */
    override fun toString(): String {
        return "UpdateBasicDetailsOfUserRequest(Name='$Name', Address='$Address', City='$City', State='$State', Email='$Email', PhoneNo='$PhoneNo', About='$About',pin='$Pin')"
    }
}
