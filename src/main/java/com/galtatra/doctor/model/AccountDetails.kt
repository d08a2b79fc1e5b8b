/*
 * Holds a bank account record that Gson maps from JSON keys and that Android can pass between
 * components as a Parcelable. The private Parcel constructor reads values in exactly the order
 * writeToParcel writes them, so adding or moving a field means changing both together.
 */
package com.galtatra.doctor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AccountDetails(
        @SerializedName("AccountNumber")
        @Expose
        val accountNumber: String,
        @SerializedName("BankBranch")
        @Expose
        val bankBranch: String?,
        @SerializedName("BankName")
        @Expose
        val bankName: String?,
        @SerializedName("IFSCCode")
        @Expose
        val iFSCCode: String?,
        @SerializedName("nameinbankaccount")
        @Expose
        val nameinbankaccount: String?,
        @SerializedName("AccountId")
        @Expose
        val accountId: Int,
        @SerializedName("UserId")
        @Expose
        val userId: Int,
        @SerializedName("IsPrimary")
        @Expose
        val isPrimary: Boolean?,
        @SerializedName("IsActive")
        @Expose
        val isActive: Boolean?,
        @SerializedName("ProofId")
        @Expose
        val proofId: String?,
        @SerializedName("BankProofPathImage")
        @Expose
        val proofImage: String?
): Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AccountDetails> = object : Parcelable.Creator<AccountDetails> {
            override fun createFromParcel(source: Parcel): AccountDetails = AccountDetails(source)
            override fun newArray(size: Int): Array<AccountDetails?> = arrayOfNulls(size)
        }
    }

    /**
     * The first string is forced non-null with !!, so a parcel carrying a null account number
     * throws NullPointerException here.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        if(parcel.readInt() != 0) (parcel.readInt() != 0) else null,
        if(parcel.readInt() != 0) (parcel.readInt() != 0) else null,
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.accountNumber)
        dest.writeString(this.bankBranch)
        dest.writeString(this.bankName)
        dest.writeString(this.iFSCCode)
        dest.writeString(this.nameinbankaccount)
        dest.writeInt(this.accountId)
        dest.writeInt(this.userId)
        // Nullable Booleans are written as a presence flag followed by the value: true writes 1,1,
        // false writes 1,0, and null writes only 0. This matches the constructor, which reads the
        // second int only after a nonzero flag.
        if(this.isPrimary != null) {
            dest.writeInt(1)
            dest.writeInt(this.isPrimary.compareTo(false))
        } else {
            dest.writeInt(0)
        }
        if(this.isActive != null) {
            dest.writeInt(1)
            dest.writeInt(this.isActive.compareTo(false))
        } else {
            dest.writeInt(0)
        }
        dest.writeString(this.proofId)
        dest.writeString(this.proofImage)
    }
}
