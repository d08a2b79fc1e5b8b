/*
 * Gson model whose fields map to the capitalised JSON keys named in @SerializedName; @Expose takes
 * effect only under a Gson built with excludeFieldsWithoutExposeAnnotation, which the Gson in
 * NetworkModule is not.
 */
package com.galtatra.doctor

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OtherDetail {

    /**
     * Gson fills fields by reflection, so a lateinit String whose key is absent or null stays
     * uninitialised and throws UninitializedPropertyAccessException when read.
     */
    @SerializedName("BloodGroup")
    @Expose
    lateinit var bloodGroup: String

    @SerializedName("ClinicID")
    @Expose
    lateinit var clinicID: String

    /**
     * Int fields are nullable with a null default, so a missing key leaves null rather than
     * failing on access.
     */
    @SerializedName("DepartmentID")
    @Expose
    var departmentID: Int? = null

    @SerializedName("DepartmentName")
    @Expose
    lateinit var departmentName: String

    @SerializedName("Experience")
    @Expose
    lateinit var experience: String

    @SerializedName("Gender")
    @Expose
    lateinit var gender: String

    @SerializedName("ID")
    @Expose
    var iD: Int? = null

    @SerializedName("LicenseNo")
    @Expose
    lateinit var licenseNo: String

    @SerializedName("Locality")
    @Expose
    lateinit var locality: String

    @SerializedName("Location")
    @Expose
    lateinit var location: String

    @SerializedName("Pricing")
    @Expose
    var pricing: Int? = null

    @SerializedName("ProfessionalStatement")
    @Expose
    lateinit var professionalStatement: String

    @SerializedName("ProfilePicPath")
    @Expose
    lateinit var profilePicPath: String

    @SerializedName("Qualification")
    @Expose
    lateinit var qualification: String

    @SerializedName("SpecialityName")
    @Expose
    lateinit var specialityName: String

    @SerializedName("DOB")
    @Expose
    lateinit var dOB: String

    @SerializedName("SpecialityID")
    @Expose
    lateinit var specialityID: String

}
