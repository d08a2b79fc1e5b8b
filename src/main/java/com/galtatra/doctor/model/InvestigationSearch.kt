package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * If customAttributes is absent, Gson leaves attributes null despite its non-null type.
 */
data class InvestigationSearch(

    /**
     * Mảng chứa các tag cận lâm sàng và xét nghiệm liên quan tới dạng từ khoá
     */
    @SerializedName("customAttributes")
    @Expose
    val attributes: List<Prescription>
)
