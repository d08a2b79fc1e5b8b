/*
 * Bundles profile name and picture, basic details, departments and an optional home-clinic flag
 * into one value.
 */
package com.galtatra.doctor.model

data class ProfileData(
    val profileInfo: UserGetProfileNameAndPicResponse,
    val basicInfo: UserBasicDetailsResponse,
    val departments: List<Department>,
    val hasHomeClinic: Boolean?
)
