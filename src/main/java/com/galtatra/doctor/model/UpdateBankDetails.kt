/*
 * Carries a bank-account update as JSON for Gson, mapping each Kotlin property to a server key
 * such as BankAcNo or IFSCCode. Only accId is non-nullable, and the two file fields describe an
 * attachment by its size and extension.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateBankDetails(
    @field:SerializedName("AccId")
    @field:Expose
    val accId: Int,

    @field:SerializedName("BankUserName")
    @field:Expose
    val username: String?,

    @field:SerializedName("BankAcNo")
    @field:Expose
    val accountNumber: String?,

    @field:SerializedName("IFSCCode")
    @field:Expose
    val IFSCCode: String?,

    @field:SerializedName("BankName")
    @field:Expose
    val bankName: String?,

    @field:SerializedName("BranchName")
    @field:Expose
    val bankBranch: String?,

    @field:SerializedName("FileSize")
    @field:Expose
    val fileSize: Double?,

    @field:SerializedName("FileExtension")
    @field:Expose
    val fileExtension: String?
)
