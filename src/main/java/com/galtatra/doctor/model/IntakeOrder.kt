package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson creates this without calling the constructor, so a missing MedicineIntakeOrderId leaves id
 * at 0. Keys such as TotalDailyOccarance must match the server exactly.
 */
data class IntakeOrder(

    /**
     * ID của đối tượng
     */
    @SerializedName("MedicineIntakeOrderId")
    @Expose
    val id: Long,

    /**
     * Tên đầy đủ của đối tượng
     */
    @SerializedName("MedicineIntakeOrderName")
    @Expose
    val name: String?,

    /**
     * Tên tắt của đối tượng
     */
    @SerializedName("MedicineIntakeOrderShortName")
    @Expose
    val shortName: String?,

    /**
     * Mô tả đối tượng
     */
    @SerializedName("MedicineIntakeOrderDescription")
    @Expose
    val description: String?,

    /**
     * Số lần uống thuốc trong ngày
     */
    @SerializedName("TotalDailyOccarance")
    @Expose
    val totalDailyOccurrence: Int?,

    /**
     * Khoảng cách giữa hai lần uống thuốc
     */
    @SerializedName("IntervalMinutes")
    @Expose
    val intervalMinutes: Int?,

    /**
     * Không hiển thị
     */
    @SerializedName("IsDeleted")
    @Expose
    val isDeleted: Boolean?,

    @SerializedName("IntakeTime")
    @Expose
    val intakeTime: String?,

    @SerializedName("MealTypeId")
    @Expose
    val mealTypeId: String?

) {
    /**
     * Gives only the name, or an empty string when it is null, instead of the generated data-class
     * field list.
     */
    override fun toString() = name ?: ""
}
