/*
 * Bank account details bound by Gson to keys such as BankAcNo and IFSCCode, plus the size and
 * extension of a file. Every property is nullable, so callers must handle any absent value.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BankDetail(

    @Expose
    @SerializedName("BankUserName")
    val username: String?,

    @Expose
    @SerializedName("BankAcNo")
    val accountNumber: String?,

    @Expose
    @SerializedName("IFSCCode")
    val IFSCCode: String?,

    @Expose
    @SerializedName("BankName")
    val bankName: String?,

    @Expose
    @SerializedName("BranchName")
    val bankBranch: String?,

    @Expose
    @SerializedName("FileSize")
    val fileSize: Double?,

    @Expose
    @SerializedName("FileExtension")
    val fileExtension: String?
)
