/*
 * Holds a doctor's professional and personal profile as thirteen required, non-null strings, and
 * supplies its own toString because a plain class gets no generated one.
 */
package com.galtatra.doctor.model.adddetails

class AddDoctorDetailsRequest(
    val DepartmentID: String,
    val Experience: String,
    val LicenseNo: String,
    val Qualification:String,
    val Location: String,
    val ProfessionalStatement:String,
    val Pricing:String,
    val SpecialityID:String,
    val BloodGroup:String,
    val DOB:String,
    val Gender:String,
    val ProfilePicPath: String,
    val Locality:String
){
    /**
     * Lists all thirteen properties in declaration order, each in single quotes; a new property
     * must be added here by hand or the string will leave it out.
     */
    override fun toString() = "AddDoctorDetailsRequest(" +
            "DepartmentID='$DepartmentID', " +
            "Experience='$Experience', " +
            "LicenseNo='$LicenseNo', " +
            "Qualification='$Qualification', " +
            "Location='$Location', " +
            "ProfessionalStatement='$ProfessionalStatement', " +
            "Pricing='$Pricing', " +
            "SpecialityID='$SpecialityID', " +
            "BloodGroup='$BloodGroup', " +
            "DOB='$DOB', " +
            "Gender='$Gender', " +
            "ProfilePicPath='$ProfilePicPath', " +
            "Locality='$Locality')"
}
