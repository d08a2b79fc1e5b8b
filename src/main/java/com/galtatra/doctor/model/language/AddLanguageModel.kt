/*
 * Request body describing one language skill set, serialized by Gson under the keys shown; the
 * three skill flags are non-null Booleans, while every id may be null.
 */
package com.galtatra.doctor.model.language

import com.google.gson.annotations.SerializedName

data class AddLanguageModel(
    @SerializedName("LanguageId")
    val languageId: Int?,
    @SerializedName("IsSpoken")
    val isSpoken: Boolean,
    @SerializedName("SpeakingLevelId")
    val speakingLevelId: Int?,
    @SerializedName("IsRead")
    val isRead: Boolean ,
    @SerializedName("ReadingLevelId")
    val readingLevelId: Int?,
    @SerializedName("IsWrite")
    val isWrite: Boolean,
    @SerializedName("WrittingLevelId")
    val writtingLevelId: Int?,
    @SerializedName("PatientRegistrationId")
    val patientRegistrationId: Long?
)
