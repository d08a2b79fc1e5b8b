/*
 * Carries a user's name, image path and profile completion value read from JSON, plus a separately
 * set hasHomeClinic flag. The three JSON fields are private and reached only through explicit
 * accessors.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserGetProfileNameAndPicResponse {

    @Expose
    @SerializedName("name")
    private var name: String? = null

    @Expose
    @SerializedName("imagePath")
    private var imagePath: String? = null

    @Expose
    @SerializedName("profileCompletionPercentage")
    private var profileCompletionPercentage: String? = null

    /**
     * Starts false and, unlike the fields above, has neither an Expose nor a SerializedName
     * annotation.
     */
    var hasHomeClinic : Boolean = false

    /**
     * Returns null when the JSON had no "name" key and setName was never called.
     */
    fun getName(): String? {
        return name
    }

    fun setName(name: String) {
        this.name = name
    }

    fun getImagePath(): String? {
        return imagePath
    }

    fun setImagePath(imagePath: String) {
        this.imagePath = imagePath
    }

    // Despite its name, this overload stores the given completion value
    fun getProfileCompletion(profileCompletion : String){
        this.profileCompletionPercentage = profileCompletion
    }

    fun getProfileCompletion() : String? {
        return profileCompletionPercentage
    }
}
