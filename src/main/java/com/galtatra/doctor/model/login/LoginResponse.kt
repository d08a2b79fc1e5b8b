/*
 * Receives a token response through Gson, which fills the lateinit fields by reflection, so any
 * key missing from the JSON leaves its field uninitialized. The helper methods below read those
 * fields directly.
 */
package com.galtatra.doctor.model.login

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class  LoginResponse {
    @Expose
    @SerializedName("access_token"  ) lateinit var accessToken  : String
    @Expose
    @SerializedName("token_type"    ) lateinit var tokenType    : String
    @Expose
    @SerializedName("expires_in"    ) var expiresIn             : Int? = null
    @Expose
    @SerializedName("refresh_token" ) lateinit var refreshToken : String
    @Expose
    @SerializedName("Role"          ) lateinit var role         : String
    @Expose
    @SerializedName(".issued"       ) lateinit var issued       : String
    @Expose
    @SerializedName(".expires"      ) lateinit var expires      : String

    /**
     * Throws UninitializedPropertyAccessException if access_token was absent; a token abc gives
     * "Bearer abc".
     */
    fun getBearerToken() = "Bearer $accessToken"
    /**
     * Compares case-insensitively, so "doctor" or "DOCTOR" also match; reading an unset role
     * throws.
     */
    fun isDoctor() = ("Doctor").equals(role, ignoreCase = true)

    override fun toString(): String {
        // Checks isInitialized before each lateinit read, so an incomplete response prints null
        // instead of throwing.
        return "LoginResponse(accessToken=${if (this::accessToken.isInitialized) accessToken else null}, tokenType=${if (this::tokenType.isInitialized) tokenType else null}, expiresIn=$expiresIn, refreshToken=${if (this::refreshToken.isInitialized) refreshToken else null}, role=${if (this::role.isInitialized) role else null}, issued=${if (this::issued.isInitialized) issued else null}, expires=${if (this::expires.isInitialized) expires else null})"
    }

}
