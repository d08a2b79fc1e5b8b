/*
 * Holds a response body Gson maps by key: language entries, language levels and a role name.
 */
package com.galtatra.doctor.model.language

import com.google.gson.annotations.SerializedName

data class Languages (
    @SerializedName("getLanguageData"  ) val getLanguageData  : List<LanguageData>,
    @SerializedName("getLanguageLevel" ) val getLanguageLevel : List<LanguageLevel>,
    @SerializedName("RoleName"         ) val roleName         : String
)
