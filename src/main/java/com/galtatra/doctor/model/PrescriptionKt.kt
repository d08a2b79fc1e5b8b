/*
 * Turns both kinds of medicine row in a BasicPrescription, generic MedicineData and branded
 * MedicineBrandData, into the same Dosage type by copying ids and display names field by field;
 * @file:JvmName makes Java callers reach these functions on class PrescriptionKt.
 */
@file:JvmName("PrescriptionKt")

package com.galtatra.doctor.model

/**
 * A null start time becomes an empty string. The medicine name is carried over as medName.
 */
fun BasicPrescription.MedicineData.toDosage(): Dosage {
    // Passes the generic medicineId through unchanged, while the brand variant below adds a suffix
    // to its id.
    return Dosage(
        form = this.doseFormId,
        medicinesId = this.medicineId,
        dosageAmount = this.dosage,
        intakeOrderId = this.medIntakeOrderId,
        routedAdmin = this.routeId,
        unit = this.dosageUnitId,
        startDate = this.medicineStartDate,
        endDate = this.medicineEndDate,
        time = this.medicineStartTime ?: "",
        medName = this.medicineName,
        intakeOrderName = this.medIntakeOrder,
        routedAdminName = this.route,
        doseFormName = this.doseForm,
        dosageUnitName = this.dosageUnit
    )
}

/**
 * Maps a branded row the same way, but the name comes from the brand fields, and a missing start
 * time becomes an empty string.
 */
fun BasicPrescription.MedicineBrandData.toDosage(): Dosage {
    // Appends an underscore to the brand id, so brand "42" becomes "42_" in medicinesId and can't
    // equal a generic medicine id of "42".
    return Dosage(
        form = this.doseFormId,
        medicinesId = this.medicinesBrandId + "_",
        dosageAmount = this.dosage,
        intakeOrderId = this.medIntakeOrderId,
        routedAdmin = this.routeId,
        unit = this.dosageUnitId,
        startDate = this.medicineStartDate,
        endDate = this.medicineEndDate,
        time = this.medicineStartTime ?: "",
        medName = this.medicinesBrandName,
        intakeOrderName = this.medIntakeOrder,
        routedAdminName = this.route,
        doseFormName = this.doseForm,
        dosageUnitName = this.dosageUnit
    )
}
