@file:JvmName("PrescriptionKt")

package com.galtatra.doctor.model

/**
 * A null start time becomes an empty string. The medicine name is carried over as brandName.
 */
fun BasicPrescription.MedicineData.toDosage(): Dosage {
    return Dosage(
        doseFormId = this.doseFormId,
        medicineId = this.medicineId,
        dosage = this.dosage,
        medIntakeOrderId = this.medIntakeOrderId,
        routeId = this.routeId,
        dosageUnitId = this.dosageUnitId,
        medicineStartDate = this.medicineStartDate,
        medicineEndDate = this.medicineEndDate,
        medicineStartTime = this.medicineStartTime ?: "",
        brandName = this.medicineName,
        medIntakeOrder = this.medIntakeOrder,
        route = this.route,
        doseForm = this.doseForm,
        dosageUnit = this.dosageUnit
    )
}

/**
 * The medicine id becomes the brand id with a trailing underscore, so "42" gives "42_". This keeps
 * it distinct from a plain medicine id of "42".
 */
fun BasicPrescription.MedicineBrandData.toDosage(): Dosage {
    return Dosage(
        doseFormId = this.doseFormId,
        medicineId = this.medicinesBrandId + "_",
        dosage = this.dosage,
        medIntakeOrderId = this.medIntakeOrderId,
        routeId = this.routeId,
        dosageUnitId = this.dosageUnitId,
        medicineStartDate = this.medicineStartDate,
        medicineEndDate = this.medicineEndDate,
        medicineStartTime = this.medicineStartTime ?: "",
        brandName = this.medicinesBrandName,
        medIntakeOrder = this.medIntakeOrder,
        route = this.route,
        doseForm = this.doseForm,
        dosageUnit = this.dosageUnit
    )
}
