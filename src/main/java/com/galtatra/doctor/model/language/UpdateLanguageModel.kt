/*
 * Carries one language-mapping update for Gson: three skill flags, each paired with a nullable
 * level id.
 */
package com.galtatra.doctor.model.language

import com.google.gson.annotations.SerializedName

/**
 * Gson omits null fields by default, so a null level id leaves its key out of the JSON.
 */
data class UpdateLanguageModel (
    @SerializedName("LanguageMappingId"  ) val languageMappingId : Long,
    @SerializedName("IsSpoken"           ) val isSpoken          : Boolean,
    @SerializedName("SpeakingLevelId"    ) val speakingLevelId   : Int?,
    @SerializedName("IsRead"             ) val isRead            : Boolean,
    @SerializedName("ReadingLevelId"     ) val readingLevelId    : Int?,
    @SerializedName("IsWrite"            ) val isWrite           : Boolean,
    @SerializedName("WrittingLevelId"    ) val writtingLevelId   : Int?
)
