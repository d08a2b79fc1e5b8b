package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson skips the constructor, so the shortName default is never applied. A missing Id or Name
 * arrives as null despite the non-null types.
 */
data class Investigation(

    /**
     * ID của đối tượng xét nghiệm
     */
    @SerializedName("Id")
    @Expose
    val id: String,

    /**
     * Tên của đối tượng xét nghiệm
     */
    @SerializedName("Name")
    @Expose
    val name: String,

    /**
     * Tên ngắn của đối tượng xét nghiệm
     */
    @SerializedName("ShortName")
    @Expose
    val shortName: String? = null,

    /**
     * Id của đối chuẩn đoán
     */
    @SerializedName("DiagnosisId")
    @Expose
    val diagnosisId: Long,

    /**
     * Tên của đối tượng chuẩn đoán
     */
    @SerializedName("DiagnosisTitle")
    @Expose
    val diagnosisTitle: String,

    )
