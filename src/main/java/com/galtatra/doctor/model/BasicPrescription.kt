/*
 * Defines a prescription record that Gson can fill from JSON through the @SerializedName keys and
 * that Android can pass between components as a Parcelable. The outer class holds ids, display
 * strings and six optional lists, and each list's element type is its own nested Parcelable.
 * Writing runs from the outer writeToParcel down into each item's writeToParcel. Reading runs from
 * CREATOR.createFromParcel through the parcel constructor into the nested CREATORs, taking values
 * in exactly the order they were written, so any change to a field must be made in both the writer
 * and the reader of that class.
 */
package com.galtatra.doctor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals and hashCode compare every constructor property, including the nested
 * lists element by element. The list properties default to null when the class is built from
 * Kotlin without them.
 */
data class BasicPrescription(
    @SerializedName("AppointmentId")
    val appointmentId: Long,
    @SerializedName("ClinicID")
    val clinicID: Long,
    @SerializedName("ClnicName")
    val clnicName: String?,
    @SerializedName("DescriptionNote")
    val descriptionNote: String?,
    @SerializedName("DiagnosisData")
    val diagnosisData: List<DiagnosisData>?=null,
    @SerializedName("DoctorName")
    val doctorName: String?,
    @SerializedName("MedicineBrandData")
    val medicineBrandData: List<MedicineBrandData>?=null,
    @SerializedName("MedicineData")
    val medicineData: List<MedicineData>?=null,
    @SerializedName("PatientName")
    val patientName: String?,
    @SerializedName("PatientRegistrationId")
    val patientRegistrationId: Long,
    @SerializedName("PrescriptionId")
    val prescriptionId: Long,
    @SerializedName("SlotID")
    val slotID: Long,
    @SerializedName("SymptomsData")
    val symptomsData: List<SymptomsData>?=null,
    @SerializedName("TestData")
    val testData: List<TestData>?=null,
    @SerializedName("TestGroup")
    val testGroup: List<TestGroup>?=null
):Parcelable{
    /**
     * Parcelable row for one entry of medicineBrandData. Only medicineStartTime may be null here;
     * every other String is read back with a non-null assertion.
     */
    data class MedicineBrandData(
        @SerializedName("Dosage")
        val dosage: String,
        @SerializedName("DosageUnit")
        val dosageUnit: String,
        @SerializedName("DosageUnitId")
        val dosageUnitId: Long,
        @SerializedName("DoseForm")
        val doseForm: String,
        @SerializedName("DoseFormId")
        val doseFormId: Long,
        @SerializedName("MedIntakeOrder")
        val medIntakeOrder: String,
        @SerializedName("MedIntakeOrderId")
        val medIntakeOrderId: Long,
        @SerializedName("MedicineEndDate")
        val medicineEndDate: String,
        @SerializedName("MedicineStartDate")
        val medicineStartDate: String,
        @SerializedName("MedicineStartTime")
        val medicineStartTime: String?=null,
        @SerializedName("MedicinesBrandId")
        val medicinesBrandId: String,
        @SerializedName("MedicinesBrandName")
        val medicinesBrandName: String,
        @SerializedName("Route")
        val route: String,
        @SerializedName("RouteId")
        val routeId: Long
    ):Parcelable{
        /**
         * Reads the fourteen values in the same order as writeToParcel below: strings and longs
         * alternate exactly as written, e.g. dosage, dosageUnit, then dosageUnitId as a long. A
         * swapped pair would read the wrong type at that position.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong() ?: 0,
            parcel.readString()!!,
            parcel.readLong() ?: 0,
            parcel.readString()!!,
            parcel.readLong() ?: 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong() ?: 0,
        )

        /**
         * Write order is the wire format that the parcel constructor above relies on; keep the two
         * in step.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(dosage)
            parcel.writeString(dosageUnit)
            parcel.writeLong(dosageUnitId)
            parcel.writeString(doseForm)
            parcel.writeLong(doseFormId)
            parcel.writeString(medIntakeOrder)
            parcel.writeLong(medIntakeOrderId)
            parcel.writeString(medicineEndDate)
            parcel.writeString(medicineStartDate)
            // The only nullable field in this class; writeString records a null marker, which the
            // constructor reads back with a plain readString and no assertion.
            parcel.writeString(medicineStartTime)
            parcel.writeString(medicinesBrandId)
            parcel.writeString(medicinesBrandName)
            parcel.writeString(route)
            parcel.writeLong(routeId)
        }

        /**
         * Zero means the parcel carries no special objects such as file descriptors; every nested
         * class and the outer class return the same.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android looks up this companion by the name CREATOR to rebuild instances; the outer
         * constructor also calls it directly for each list item.
         */
        companion object CREATOR : Parcelable.Creator<MedicineBrandData> {
            override fun createFromParcel(parcel: Parcel): MedicineBrandData {
                return MedicineBrandData(parcel)
            }

            /**
             * Used when a typed array of this class is unparcelled; slots start null and are
             * filled by the framework.
             */
            override fun newArray(size: Int): Array<MedicineBrandData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Parcelable pair of a diagnosis id and title, written as a long followed by a string.
     */
    data class DiagnosisData(
        @SerializedName("DiagnosisId")
        val diagnosisId: Long,
        @SerializedName("DiagnosisTitle")
        val diagnosisTitle: String
    ):Parcelable{
        /**
         * Reads the long first, then the title; the title must have been written non-null or the
         * assertion throws.
         */
        constructor(parcel: Parcel) : this(
            parcel.readLong() ?: 0,
            parcel.readString()!!
        )

        /**
         * Two values per item, so a list of n items adds n long/string pairs after the outer size
         * int.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(diagnosisId)
            parcel.writeString(diagnosisTitle)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DiagnosisData> {
            override fun createFromParcel(parcel: Parcel): DiagnosisData {
                return DiagnosisData(parcel)
            }

            override fun newArray(size: Int): Array<DiagnosisData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same long-then-string layout as DiagnosisData, for symptom entries.
     */
    data class SymptomsData(
        @SerializedName("SymptomId")
        val symptomId: Long,
        @SerializedName("SymptomTitle")
        val symptomTitle: String
    ):Parcelable{
        /**
         * Mirrors writeToParcel: id, then title.
         */
        constructor(parcel: Parcel) : this(
            parcel.readLong() ?: 0,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(symptomId)
            parcel.writeString(symptomTitle)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SymptomsData> {
            override fun createFromParcel(parcel: Parcel): SymptomsData {
                return SymptomsData(parcel)
            }

            override fun newArray(size: Int): Array<SymptomsData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Field order here is string then long, the reverse of DiagnosisData, so the reader and writer
     * below read and write the name first.
     */
    data class TestGroup(
        @SerializedName("GroupName")
        val groupName: String,
        @SerializedName("TestGroupId")
        val testGroupId: Long
    ):Parcelable{
        /**
         * Name is read before the id, matching writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readLong() ?: 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(groupName)
            parcel.writeLong(testGroupId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TestGroup> {
            override fun createFromParcel(parcel: Parcel): TestGroup {
                return TestGroup(parcel)
            }

            override fun newArray(size: Int): Array<TestGroup?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Test entry laid out like TestGroup: name string, then id long.
     */
    data class TestData(
        @SerializedName("Name")
        val name: String,
        @SerializedName("TestId")
        val testId: Long
    ):Parcelable{
        /**
         * Reads name then id, in the order writeToParcel puts them.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readLong() ?: 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeLong(testId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TestData> {
            override fun createFromParcel(parcel: Parcel): TestData {
                return TestData(parcel)
            }

            override fun newArray(size: Int): Array<TestData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Similar to MedicineBrandData but keyed by medicine id and name, and with a nullable
     * medIntakeOrderId, which needs its own presence flag in the parcel.
     */
    data class MedicineData(
        @SerializedName("Dosage")
        val dosage: String,
        @SerializedName("DosageUnit")
        val dosageUnit: String,
        @SerializedName("DosageUnitId")
        val dosageUnitId: Long,
        @SerializedName("DoseForm")
        val doseForm: String,
        @SerializedName("DoseFormId")
        val doseFormId: Long,
        @SerializedName("MedIntakeOrder")
        val medIntakeOrder: String,
        @SerializedName("MedIntakeOrderId")
        val medIntakeOrderId: Long?,
        @SerializedName("MedicineEndDate")
        val medicineEndDate: String,
        @SerializedName("MedicineId")
        val medicineId: String,
        @SerializedName("MedicineName")
        val medicineName: String,
        @SerializedName("MedicineStartDate")
        val medicineStartDate: String,
        @SerializedName("MedicineStartTime")
        val medicineStartTime: String?=null,
        @SerializedName("Route")
        val route: String,
        @SerializedName("RouteId")
        val routeId: Long
    ):Parcelable{
        /**
         * Order mirrors writeToParcel. The seventh slot reads an int flag and reads the long only
         * when the flag is nonzero; for example, flag 0 yields null and the next read is
         * medicineEndDate.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong() ?: 0,
            parcel.readString()!!,
            parcel.readLong() ?: 0,
            parcel.readString()!!,
            if (parcel.readInt() != 0) parcel.readLong() else null,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readLong() ?: 0,
        )

        /**
         * Writes fourteen fields plus one flag int, so the parcel constructor must consume fifteen
         * values in this order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(dosage)
            parcel.writeString(dosageUnit)
            parcel.writeLong(dosageUnitId)
            parcel.writeString(doseForm)
            parcel.writeLong(doseFormId)
            parcel.writeString(medIntakeOrder)
            // A nullable Long cannot go straight to writeLong, so a 1/0 int is written first and
            // the long follows only for 1, keeping reader and writer aligned in both cases.
            if (medIntakeOrderId != null) {
                parcel.writeInt(1)
                parcel.writeLong(medIntakeOrderId)
            } else {
                parcel.writeInt(0)
            }
            // After the flag block the layout resumes with medicineEndDate, whether or not a long
            // was written.
            parcel.writeString(medicineEndDate)
            parcel.writeString(medicineId)
            parcel.writeString(medicineName)
            parcel.writeString(medicineStartDate)
            parcel.writeString(medicineStartTime)
            parcel.writeString(route)
            parcel.writeLong(routeId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MedicineData> {
            override fun createFromParcel(parcel: Parcel): MedicineData {
                return MedicineData(parcel)
            }

            override fun newArray(size: Int): Array<MedicineData?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Each list is read as a presence flag, then its size, then its items
    constructor(parcel: Parcel) : this(
        parcel.readLong() ?: 0,
        parcel.readLong() ?: 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // The size was written just after the flag, so it is read before any item; an empty
            // list writes flag 1 and size 0 and comes back as an empty list rather than null.
            val size = parcel.readInt()
            // The list is pre-sized and filled by calling the nested CREATOR size times, each call
            // consuming one item's values from the shared parcel position.
            ArrayList<DiagnosisData>(size).apply { repeat(size) { add(DiagnosisData.CREATOR.createFromParcel(parcel)) } }
        } else null,
        parcel.readString(),
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<MedicineBrandData>(size).apply { repeat(size) { add(MedicineBrandData.CREATOR.createFromParcel(parcel)) } }
        } else null,
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<MedicineData>(size).apply { repeat(size) { add(MedicineData.CREATOR.createFromParcel(parcel)) } }
        } else null,
        parcel.readString(),
        parcel.readLong() ?: 0,
        parcel.readLong() ?: 0,
        parcel.readLong() ?: 0,
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<SymptomsData>(size).apply { repeat(size) { add(SymptomsData.CREATOR.createFromParcel(parcel)) } }
        } else null,
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<TestData>(size).apply { repeat(size) { add(TestData.CREATOR.createFromParcel(parcel)) } }
        } else null,
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<TestGroup>(size).apply { repeat(size) { add(TestGroup.CREATOR.createFromParcel(parcel)) } }
        } else null,
        ) {
    }

    /**
     * The layout follows the constructor's parameter order. Each list is written as flag, size,
     * items. For example, two diagnoses write 1, 2, then long/string, long/string; a null list
     * writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(appointmentId)
        parcel.writeLong(clinicID)
        parcel.writeString(clnicName)
        parcel.writeString(descriptionNote)
        // The null check smart-casts the val, so size and iteration below need no further null
        // handling.
        if (diagnosisData != null) {
            parcel.writeInt(1)
            parcel.writeInt(diagnosisData.size)  // Write the size of the list
            for (data in diagnosisData) {
                // Items are written with flags 0, matching how the constructor reads them back
                // through the nested CREATOR.
                data.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)  // No list present
        }
        parcel.writeString(doctorName)
        if (medicineBrandData != null) {
            parcel.writeInt(1)
            parcel.writeInt(medicineBrandData.size)  // Write the size of the list
            for (data in medicineBrandData) {
                data.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)  // No list present
        }
        if (medicineData != null) {
            parcel.writeInt(1)
            parcel.writeInt(medicineData.size)  // Write the size of the list
            for (data in medicineData) {
                data.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)  // No list present
        }
        // Scalar fields between the lists keep their declared positions; moving one would shift
        // every later read in the constructor.
        parcel.writeString(patientName)
        parcel.writeLong(patientRegistrationId)
        parcel.writeLong(prescriptionId)
        parcel.writeLong(slotID)
        if (symptomsData != null) {
            parcel.writeInt(1)
            parcel.writeInt(symptomsData.size)  // Write the size of the list
            for (data in symptomsData) {
                data.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)  // No list present
        }
        if (testData != null) {
            parcel.writeInt(1)
            parcel.writeInt(testData.size)  // Write the size of the list
            for (data in testData) {
                data.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)  // No list present
        }
        // The last list written must also be the last list read; nothing follows it in the parcel.
        if (testGroup != null) {
            parcel.writeInt(1)
            parcel.writeInt(testGroup.size)  // Write the size of the list
            for (data in testGroup) {
                data.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)  // No list present
        }
    }

    /**
     * Zero because none of the fields or nested items hold file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Entry point for Android when unparcelling a BasicPrescription; it delegates to the parcel
     * constructor, which reads the whole nested tree in one pass.
     */
    companion object CREATOR : Parcelable.Creator<BasicPrescription> {
        override fun createFromParcel(parcel: Parcel): BasicPrescription {
            return BasicPrescription(parcel)
        }

        /**
         * Allocates a null-filled typed array for the framework when it unparcels an array of
         * prescriptions.
         */
        override fun newArray(size: Int): Array<BasicPrescription?> {
            return arrayOfNulls(size)
        }
    }


}
