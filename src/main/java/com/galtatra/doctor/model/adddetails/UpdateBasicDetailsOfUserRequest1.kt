/*
 * Holds the body of a request that updates a user's basic profile, with each property written to
 * JSON under the PascalCase key in its @SerializedName. Name, Address, State and About must be
 * supplied as non-null strings, and Email must be passed explicitly even though it may be null.
 * Every other field is optional, and the fields declared var can be filled in after construction.
 */
package com.galtatra.doctor.model.adddetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * DepartmentID is an Int while the other ids are strings, so 5 is written as "DepartmentID":5
 * rather than "5". With Gson's default settings, fields left null are omitted from the JSON.
 */
data class UpdateBasicDetailsOfUserRequest1 (

    @Expose
    @SerializedName("Name")
    val name: String,
    @Expose
    @SerializedName("Address")
    val address: String,
    @Expose
    @SerializedName("CityId")
    val cityId: String? = null,
    @Expose
    @SerializedName("State")
    val state: String,
    @Expose
    @SerializedName("Email")
    val email: String?,
    @Expose
    @SerializedName("About")
    val about: String,
    @Expose
    @SerializedName("BloodGroupId")
    var bloodgroupID: String? = null,
    @Expose
    @SerializedName("DepartmentID")
    var departmentID: Int? = null,
    @Expose
    @SerializedName("DOB")
    var dOB: String? = null,
    @Expose
    @SerializedName("Experience")
    var experience: String? = null,
    @Expose
    @SerializedName("Gender")
    var gender: String? = null,
    @Expose
    @SerializedName("LicenseNo")
    var licenseNo: String? = null,
    @Expose
    @SerializedName("Qualification")
    var qualification: String? = null,
    @Expose
    @SerializedName("ProfessionalStatement")
    var professionalStatement: String? = null,
    @Expose
    @SerializedName("SpecialityID")
    var specialityId: String? = null,
    @Expose
    @SerializedName("Locality")
    var locality: String? = null,
    @Expose
    @SerializedName("Location")
    var location: String? = null
)
