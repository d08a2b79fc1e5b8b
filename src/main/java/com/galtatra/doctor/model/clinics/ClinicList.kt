/*
 * Holds a clinic and its slot details as parsed from JSON, and accepts either slotDetails or slots
 * as the key for the list.
 */
package com.galtatra.doctor.model.clinics

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ClinicList(
    @SerializedName("clinicId")
    @Expose
    val id: Long,

    @SerializedName("clinicName")
    @Expose
    val name: String,

    @SerializedName("clinicAddress")
    @Expose
    val address: String?,

    @SerializedName("clinicCity")
    @Expose
    val city: String?,

    @SerializedName("clinicPhoneNumber")
    @Expose
    val phoneNumber: String?,

    @SerializedName(value = "slotDetails", alternate = ["slots"])
    @Expose
    val slots: List<SlotDetail>
){
    /**
     * Builds a new ClinicList with the same clinic fields but only the given slot. For example, a
     * clinic with three slots becomes one that holds just that slot. This overload sits beside the
     * generated data class copy.
     */
    fun copy(slot: SlotDetail): ClinicList {
        return ClinicList(
            id = this.id,
            name = this.name,
            address = this.address,
            city = this.city,
            phoneNumber = this.phoneNumber,
            slots = listOf(slot)
        )
    }
}
