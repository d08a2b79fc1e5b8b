/*
 * Gson builds this bank account record from JSON, reading each property from the key named in its
 * SerializedName.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetBankAccountById(

    @Expose
    @SerializedName("AccountNumber")
    val accountNumber: String,

    @Expose
    @SerializedName("BankBranch")
    val bankBranch: String,

    @Expose
    @SerializedName("BankName")
    val bankName:String,

    @Expose
    @SerializedName("IFSCCode")
    val iFSCCode:String,

    @Expose
    @SerializedName("nameinbankaccount")
    val nameinbankaccount: String,

    @Expose
    @SerializedName("ProofId")
    val proofId: String,

)
