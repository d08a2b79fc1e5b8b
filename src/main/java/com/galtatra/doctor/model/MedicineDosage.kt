/*
 * Groups four lookup lists, namely dose forms, routes, intake orders and measurement units, that
 * Gson fills from one JSON object.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each list is bound to a key ending in "DTOs", so the property names differ from the wire names.
 */
data class MedicineDosage(
    @SerializedName("medicineDoseFormDTOs")
    @Expose
    val dosageForms: List<DosageForm>,
    @SerializedName("medicineRouteDTOs")
    @Expose
    val routes: List<MedicineRoutes>,
    @SerializedName("medicineIntakeOrderDTOs")
    @Expose
    val intakeOrder: List<IntakeOrder>,
    @SerializedName("measurementUnitDTOs")
    @Expose
    val measurementUnit: List<MeasurementUnit>
)
