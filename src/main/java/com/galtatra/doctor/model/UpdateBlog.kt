/*
 * Holds a blog edit, keyed by BlogId, for Gson to write as JSON.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.SerializedName

/**
 * DepartmentId and radioValue default to null, so callers may leave them out.
 */
data class UpdateBlog(
    @field:SerializedName("BlogId") val blogId: Long,
    @field:SerializedName("Title") val title: String,
    @field:SerializedName("Description") val description: String,
    @field:SerializedName("CityId") val cityId: Long?,
    @field:SerializedName("DepartmentId") val departmentId: Long? = null,
    @field:SerializedName("radioValue") val radioValue: String? = null
)
