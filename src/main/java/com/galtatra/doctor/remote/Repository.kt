/*
 * Declares the Retrofit HTTP API that the app uses to reach its server. Each suspend method maps
 * to one request. Retrofit builds the implementation from the annotations and puts each argument
 * in the path, the query string, a form-encoded body, a multipart part or a converted @Body. Paths
 * without a leading slash resolve against the base URL's path, while paths starting with "/"
 * resolve from the host root. Methods that return a model type throw on a non-2xx status; the few
 * that return Response<T> hand the status to the caller instead. Default arguments such as
 * timestamps and device fields are evaluated on every call, so no state is kept between requests.
 */
package com.galtatra.doctor.remote

import android.os.Build

import com.galtatra.doctor.model.AccountDetails
import com.galtatra.doctor.model.AddBlog
import com.galtatra.doctor.model.AddPregnencyModel
import com.galtatra.doctor.model.AddQualification
import com.galtatra.doctor.model.AdvBanner
import com.galtatra.doctor.model.AppointmentRequest
import com.galtatra.doctor.model.BankDetail
import com.galtatra.doctor.model.BasicPrescription
import com.galtatra.doctor.model.BlogModel
import com.galtatra.doctor.model.BloodGroup
import com.galtatra.doctor.model.CBVAppointment
import com.galtatra.doctor.model.CanBookAppointment
import com.galtatra.doctor.model.City
import com.galtatra.doctor.model.ClinicLocation
import com.galtatra.doctor.model.CounterDetails
import com.galtatra.doctor.model.DashboardDetails
import com.galtatra.doctor.model.Department
import com.galtatra.doctor.model.DiagnosisSuggestion
import com.galtatra.doctor.model.DoctorAssociateClinicPat
import com.galtatra.doctor.model.GetDoctorIdResponse
import com.galtatra.doctor.model.HomeClinicStatus
import com.galtatra.doctor.model.InvestigationSearch
import com.galtatra.doctor.model.LabReport
import com.galtatra.doctor.model.MainSymptom
import com.galtatra.doctor.model.ManualAppointmentReqBody
import com.galtatra.doctor.model.MedicalCouncil
import com.galtatra.doctor.model.MedicineDosage
import com.galtatra.doctor.model.MedicineList
import com.galtatra.doctor.model.MobileNoStatus
import com.galtatra.doctor.model.PatientDocument
import com.galtatra.doctor.model.PatientDrugAllergy
import com.galtatra.doctor.model.PatientHistory
import com.galtatra.doctor.model.PatientProfile
import com.galtatra.doctor.model.PatientRegStatus
import com.galtatra.doctor.model.PatientReport
import com.galtatra.doctor.model.PatientTestReports
import com.galtatra.doctor.model.PharmacyLab
import com.galtatra.doctor.model.Prescription
import com.galtatra.doctor.model.PrescriptionRequestBody
import com.galtatra.doctor.model.QualificationDetails
import com.galtatra.doctor.model.RegisterPatientReqBody
import com.galtatra.doctor.model.RegisterRequest
import com.galtatra.doctor.model.RelatedPerson
import com.galtatra.doctor.model.Reports
import com.galtatra.doctor.model.RescheduleAppointment
import com.galtatra.doctor.model.SlotFee
import com.galtatra.doctor.model.SlotModel
import com.galtatra.doctor.model.Slots.CreateShiftSlotsRequest
import com.galtatra.doctor.model.Slots.FollowUpSlot
import com.galtatra.doctor.model.Slots.FollowUpSlotDetail
import com.galtatra.doctor.model.Slots.SlotDetails
import com.galtatra.doctor.model.Speciality
import com.galtatra.doctor.model.SymptomImageQuesResponse
import com.galtatra.doctor.model.SymptomOfDiagnosis
import com.galtatra.doctor.model.TestMedSuggestion
import com.galtatra.doctor.model.TopCity
import com.galtatra.doctor.model.UpdateBankDetails
import com.galtatra.doctor.model.UpdateBlog
import com.galtatra.doctor.model.UserBasicDetailsResponse
import com.galtatra.doctor.model.UserGetProfileNameAndPicResponse
import com.galtatra.doctor.model.Vaccination
import com.galtatra.doctor.model.WeekOfDays
import com.galtatra.doctor.model.adddetails.UpdateUserDetails
import com.galtatra.doctor.model.appointment.AppointmentDetails
import com.galtatra.doctor.model.appointment.month.Appointment
import com.galtatra.doctor.model.appointment.month.AppointmentSlotForReschedule
import com.galtatra.doctor.model.clinics.ClinicList
import com.galtatra.doctor.model.clinics.Hospital
import com.galtatra.doctor.model.clinics.HospitalLocation
import com.galtatra.doctor.model.language.AddLanguageModel
import com.galtatra.doctor.model.language.DtoLanguages
import com.galtatra.doctor.model.language.LanguageFieldModel
import com.galtatra.doctor.model.language.Languages
import com.galtatra.doctor.model.language.UpdateLanguageModel
import com.galtatra.doctor.model.login.LoginResponse
import com.galtatra.doctor.model.payment.PaymentTransactionList
import com.galtatra.doctor.model.pregnacy.PregnancyDetails
import com.galtatra.doctor.model.pregnacy.PregnancyRecommendation
import com.galtatra.doctor.model.viewallprescription.ViewAllPresciptionModel
import com.galtatra.teleclinic.models.TurnCredentials

import java.util.Date
import java.util.HashMap

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit's create() turns this interface into a proxy, so every method here needs an HTTP
 * annotation. Kotlin default arguments are filled in by the caller-side default stub before the
 * proxy sees the call, so a default like Date().time is computed fresh for each invocation.
 */
interface Repository {

    /**
     * A relative path such as this one is appended to the base URL's path; for a base whose path
     * is /x/, the request goes to /x/Common/GetTopCities. Leading-slash paths like the one at
     * getAppointmentSlotsForReschedule skip /x/ and start at the host root.
     */
    @GET("Common/GetTopCities")
    suspend fun searchClinicCities(
        @Query("cityName") cityName: String
    ): List<TopCity>

    @GET("Common/GetDepartmentsForSearch")
    suspend fun getDoctorDepartments(): List<Department>

    @GET("Common/GetSpecialityFromDepartmentId")
    suspend fun getSpecialitiesFromDepartments(
        @Query("id") departmentId: Long
    ): List<Speciality>

    @GET("Common/ProfileCitySearch")
    suspend fun searchCities(
        @Query("Name") query: String
    ): List<City>

    @GET("Common/MedicalCouncilSearch")
    suspend fun getMedicalCouncil(
        @Query("Name") name: String
    ): List<MedicalCouncil>

    /**
     * The path begins with "/", so it ignores any path in the base URL. The four query values are
     * sent in declaration order: clinicID, doctorID, dateOfAppointment and SlotId.
     */
    @GET("/Api/Common/GetAppointmentSlotsForReschedule")
    suspend fun getAppointmentSlotsForReschedule(
        @Query("clinicID") clinicId: Long,
        @Query("doctorID") doctorId: Long,
        @Query("dateOfAppointment") dateOfAppointment: String,
        @Query("SlotId") slotId: Long
    ): AppointmentSlotForReschedule

    /**
     * The parameter is named PatientRegistrationId on the wire but feeds a method named for the
     * doctor; callers pass whichever id the server expects under that key.
     */
    @GET("/Api/Common/UserLanguages")
    suspend fun getDoctorLanguage(
        @Query("PatientRegistrationId") patientRegistrationId: Long
    ): List<DtoLanguages>

    /**
     * When only the date is given, the defaults are still sent as strings, giving
     * date=…&take=1000&skip=0&searchTerm=0. searchTerm is not omitted, because its default is a
     * non-null "0".
     */
    @GET("Doctor/GetAppointmentDetailsByDate")
    suspend fun getAppointmentDetailsByDate(
        @Query(value = "date") date: String,
        @Query(value = "take") take: String = "1000",
        @Query(value = "skip") skip: String = "0",
        @Query(value = "searchTerm") searchTerm: String = "0"
    ): List<AppointmentDetails>

    /**
     * The path is sent with the mixed-case "/APi/" prefix exactly as written; Retrofit does not
     * normalise the case of path segments.
     */
    @GET("/APi/Doctor/GetBasicInfoForPrescription")
    suspend fun getPrescriptionDetail(
        @Query("ApptIdForEdit") appointmentId: Long
    ): BasicPrescription

    @GET("Common/GetBloodGroup")
    suspend fun fetchBloodGroups(): List<BloodGroup>

    /**
     * The body is converted straight to a Boolean. ApplicationType is sent as 2 unless the caller
     * overrides it.
     */
    @GET("common/VerionUpdate")
    suspend fun forceUpdateAvailable(
        @Query("VersionNumber") versionNumber: Int,
        @Query("ApplicationType") applicationType: Int = 2
    ): Boolean

    @GET("/Api/Common/GetUserQualification")
    suspend fun getQualificationDetails(
        @Query("Name") qualificationName: String
    ): List<QualificationDetails>

    /**
     * The three optional filters default to null, and Retrofit leaves null query values out of the
     * URL, so a call with only pid sends PatientRegisId alone.
     */
    @GET("common/PatientReportsGeneric")
    suspend fun patientReports(
        @Query("PatientRegisId") pid: Long,
        @Query("FromDate") fromDate: String? = null,
        @Query("ToDate") toDate: String? = null,
        @Query("TypeAheadTestName") query: String? = null
    ): PatientTestReports

    @GET("/Api/Common/GetLanguageFields")
    suspend fun getLanguage(): Languages

    @GET("/Api/Common/GetTeleClinicIdFromUserCode")
    suspend fun teleClinicUserCode(): Long

    @GET("Doctor/GetAppointmentDate")
    suspend fun  getAppointments2(
        @Query("start") start : String,
        @Query("end")  end : String
    ): List<Appointment>

    @GET("Doctor/GetFollowUpCount")
    suspend fun followUpCount(
        @Query("AppointmentID") appointmentId: Long
    ): Int


    /**
     * This method returns Response<String> rather than String, so a non-2xx reply does not throw;
     * the caller must check isSuccessful() and read body() or errorBody() itself.
     */
    @POST("Doctor/CreateShiftSlots")
    suspend fun createShiftSlots2(@Body createShiftSlotsRequest: CreateShiftSlotsRequest): Response<String>

    @FormUrlEncoded
    @POST("/Api/Common/FeedBacks")
    suspend fun feedback(
        @Field("FeedBackContactEmail") feedBackContactEmail: String,
        @Field("FeedBackContactNumber") feedBackContactNumber: String,
        @Field("FeedBackDescription") feedBackDescription: String,
        @Field("FeedBackSubject") feedBackSubject: String? = null
    ): String


    /**
     * The "_" parameter carries the current epoch millis, so each request URL differs and no
     * URL-keyed HTTP cache can reuse an earlier response.
     */
    @GET("Common/GetParticularSlotForDoctorClinic")
    suspend fun getWeekOfDays(
        @Query("DoctorID") doctorId: Long,
        @Query("ClinicID") clinicId: Long,
        @Query("_") timestamp: Long = Date().time
    ): WeekOfDays

    /**
     * This hits the same endpoint name as getWeekOfDays but through a root-absolute path, adds
     * SlotId and converts the reply to SlotModel instead of WeekOfDays.
     */
    @GET("/Api/Common/GetParticularSlotForDoctorClinic")
    suspend fun getSlots(
        @Query("ClinicID") clinicId: Long,
        @Query("DoctorID") doctorId: Long,
        @Query("SlotId") slotId: Long
    ): SlotModel

    /**
     * A List query parameter is expanded into one pair per element, so listOf(1, 3) becomes
     * WeekOnDays=1&WeekOnDays=3. slotId is dropped when null, and "_" again carries the current
     * time.
     */
    @GET("Common/GetEndHoursByStartHour")
    suspend fun getEndHoursByStartHour(
        @Query("startHour") startHour: String,
        @Query("WeekOnDays") weekOnDays: List<Int>,
        @Query("slotId")  slotId: String? = null,
        @Query("_") timestamp: Long = Date().time
    ): List<String>

    /**
     * This overload is the one used when a SlotId is known. Kotlin picks between the two overloads
     * by whether a Long slotId argument is passed.
     */
    @GET("Doctor/GetSlotsForDoctorClinic")
    suspend fun getSlotsForDoctorClinic(
        @Query("clinicId") clinicId: String,
        @Query("SlotId") slotId: Long,
        @Query("WeekOnDays") weekOnDays: List<Int>,
        @Query("_") timestamp: Long = Date().time
    ): SlotDetails

    /**
     * Without SlotId, this request carries only clinicId, the repeated WeekOnDays pairs and the
     * cache-busting timestamp.
     */
    @GET("Doctor/GetSlotsForDoctorClinic")
    suspend fun getSlotsForDoctorClinic(
        @Query("clinicId") clinicId: String,
        @Query("WeekOnDays") weekOnDays: List<Int>,
        @Query("_") timestamp: Long = Date().time
    ): SlotDetails


    /**
     * The only query parameter is the cache-busting timestamp, so the server identifies the doctor
     * from the request's credentials or other headers rather than from any argument here.
     */
    @GET("Doctor/GetAllClinicsByDoctor")
    suspend fun getClinicsByDoctor(
        @Query("_") timestamp: Long = Date().time
    ): List<ClinicList>

    @GET("Doctor/GetAllHospitalsByDoctor")
    suspend fun getHospitalsByDoctor(
        @Query("_") timestamp: Long = Date().time
    ): List<Hospital>


    /**
     * The patientRegistrationId default is a non-null String, so the key is always present in the
     * query string, unlike the null-defaulted filters of patientReports.
     */
    @GET("Doctor/GetDoctorFee")
    suspend fun getDoctorFee(
        @Query("slotId") slotId: Long,
        @Query("slotTiming") slotTiming: String,
        @Query("Date") date: String,
        @Query("patientRegistrationId") pid: String = ""
    ): SlotFee

    @POST("Account/Registration")
    suspend fun register(@Body registerRequest: RegisterRequest): String

    @Multipart
    @POST("Doctor/DoctorProfilePic")
    suspend fun changeProfilePic(
        @Part profilePif: MultipartBody.Part
    ): String

    @GET("Clinic/GetPatientDetailsForClinic")
    suspend fun getRelatedPersonList(
        @Query("patientNumber") phoneNo: String
    ): List<RelatedPerson>

    /**
     * This uses the same endpoint and query as isPatientRegistered, but the reply is converted to
     * MobileNoStatus, so the two differ only in the model the caller gets back.
     */
    @POST("Patient/CheckIfPatientIsRegistered")
    suspend fun checkIfMobileNoIsRegistered(
        @Query("userPhone") mobileNo: String
    ): MobileNoStatus

    @POST("Patient/CheckIfPatientIsRegistered")
    suspend fun isPatientRegistered(
        @Query("userPhone") phoneNo: String
    ): PatientRegStatus

    @POST("Account/ClinicRegistration")
    suspend fun registerPatient(
        @Body requestBody: RegisterPatientReqBody
    ): Long

    @GET("Common/GetBasicDetailsOfUser")
    suspend fun getUserBasicDetails(): UserBasicDetailsResponse

    @POST("Common/UpdateBasicDetailsOfUser")
    suspend fun updateBasicDetailsOfUser1(
        @Body updateBasicDetails: UpdateUserDetails
    ): String

    @GET("Common/UserGetProfileNameAndPic")
    suspend fun getUserProfile(): UserGetProfileNameAndPicResponse

    /**
     * The body is a free-form HashMap, so key names and value types are not checked at compile
     * time. The configured converter serialises whatever entries the caller puts in, and
     * approveAppointmentReq and rejectAppointmentReq take the same kind of map.
     */
    @POST("Doctor/DoctorBookAppointment")
    suspend fun bookAppointment(
        @Body body: HashMap<String, Any>
    ): String

    @POST("Doctor/DoctorApproveAppointmentRequest")
    suspend fun approveAppointmentReq(
        @Body body: HashMap<String, Any>
    ): String

    @POST("Doctor/DoctorCancelAppointmentRequest")
    suspend fun rejectAppointmentReq(
        @Body body: HashMap<String, Any>
    ): String

    /**
     * This overloads bookAppointment on the parameter type. A ManualAppointmentReqBody argument
     * selects this endpoint and a Long result, while a HashMap selects DoctorBookAppointment and a
     * String result.
     */
    @POST("Doctor/DoctorBookManualAppointment")
    suspend fun bookAppointment(
        @Body body: ManualAppointmentReqBody
    ): Long

    /**
     * When no date is passed, dateOfAppointment=-1 is sent literally.
     */
    @GET("Doctor/GetAppointmentRequestsForDoctor")
    suspend fun getAppointmentRequests(
        @Query("dateOfAppointment") dateOfAppointment: String = "-1"
    ): List<AppointmentRequest>

    @GET("Patient/GetAppointmantSlots")
    suspend fun getTimeSlots(
        @Query("doctorID") doctorId: Long,
        @Query("clinicID") clinicId: Long,
        @Query("dateOfAppointment") dateOfAppointment: String
    ): List<FollowUpSlot>

    /**
     * The clinicId and hospitalId fields are nullable; a null one is skipped in the form body, so
     * a caller can send just one of the two.
     */
    @FormUrlEncoded
    @POST("Doctor/GetLastBookedSlot")
    suspend fun lastBookedAppointment(
        @Field("slotTime") slotTime: String,
        @Field("date") date: String,
        @Field("appointmentId") appointmentId: Long,
        @Field("slotId") slotId: Long,
        @Field("clinicId") clinicId: Long?,
        @Field("hospitalId") hospitalId: Long?,
        @Field("PatientId") patientId: Long,

        ): Any


    /**
     * The cache-busting timestamp makes repeated lookups for the same slotId always reach the
     * server.
     */
    @GET("Doctor/GetSlotDetails")
    suspend fun followUpSlotDetails(
        @Query("slotId") slotId: Long,
        @Query("_") timestamp: Long = Date().time
    ): List<FollowUpSlotDetail>

    @GET("Doctor/GetFollowUpAppointmentSlots")
    suspend fun followUpSlots(
        @Query("SlotID") slotId: Long,
        @Query("DateOfAppointment") dateOfAppointment: String
    ): List<FollowUpSlot>

    /**
     * All three values are required. The date and time go through as the caller formats them, with
     * no conversion in this layer.
     */
    @GET("Doctor/CanBookNewAppointmeent")
    suspend fun canBookNewAppointment(
        @Query("patientRegistrationId") pid: Long,
        @Query("Date") date: String,
        @Query("timeOfAp") timeOfAppt: String
    ): CanBookAppointment

    /**
     * The empty-string date defaults are non-null, so FromDate= and ToDate= appear in the query
     * even when the caller sets no range.
     */
    @GET("Patient/GetPatientDocumentedReports")
    suspend fun patientDocumentedReport(
        @Query(value = "PatientRegistrationID") regId: Long,
        @Query(value = "TestID") testId: Long,
        @Query(value = "FromDate") fromDate: String = "",
        @Query(value = "ToDate") toDate: String = "",
    ): List<PatientReport>


    @GET("Patient/GetAllDocumentTestsDone")
    suspend fun patientDocumentedTestsDone(
        @Query(value = "PatientRegistrationID") regId: Long,
        @Query(value = "FromDate") fromDate: String = "",
        @Query(value = "ToDate") toDate: String = "",
    ): List<PatientReport>

    /**
     * This hits the same endpoint as getUserProfile, but wraps the result in Response, so a caller
     * can read the status code and headers without catching an HttpException.
     */
    @GET("Common/UserGetProfileNameAndPic")
    suspend fun getProfile(): Response<UserGetProfileNameAndPicResponse>

    @GET("/APi/Doctor/LabReports")
    suspend fun labReports(
        @Query(value = "TransactionId") transactionId: Long,
        @Query(value = "groupId") groupId: Long,
    ): List<LabReport>

    @GET("doctor/IsDocHavingHomeClinic")
    suspend fun hasHomeClinic(
        @Query("DoctorID") doctorId: String = ""
    ): HomeClinicStatus

    @POST("Account/AddAsHomeClinic")
    suspend fun addHomeClinic(
        @Query("DoctorID") doctorId: Long,
    ): String

    @GET("Patient/GetDocumentFiles")
    suspend fun documentFile(
        @Query("DocumentedReportID") documentId: Long,
    ): List<PatientDocument>


    /**
     * The Boolean goes out as fl=true or fl=false, formatted by toString().
     */
    @GET("/api/doctor/ViewReports")
    suspend fun viewReports(
        @Query("fl") isRecent: Boolean
    ): List<Reports>

    @GET("/api/Doctor/BlogsFilterByDepartment")
    suspend fun getMyBlog(
        @Query("blogType") blogType: String
    ): List<BlogModel>

    @GET("Doctor/Symptoms")
    suspend fun searchSymptoms(
        @Query(value = "appointmentId") appointmentId: Long,
        @Query(value = "txt") query: String,
        @Query(value = "ExistingIds") existingIds: String = ""
    ): List<Prescription>

    @GET("Doctor/SymptomImageQuestion")
    suspend fun symptomImageOrQues(
        @Query(value = "SymptomId") symptomsId: Long
    ): SymptomImageQuesResponse

    /**
     * RoleName defaults to "doctor" and PageCode to an empty string; both are always sent because
     * neither default is null.
     */
    @GET("/Api/Common/GetGaltatraAdOnFilter")
    suspend fun getAdvBanners(
        @Query(value = "Id") did: Long,
        @Query(value = "RoleName") role: String = "doctor",
        @Query(value = "PageCode") pageCode: String = ""
    ): List<AdvBanner>

    /**
     * Unlike the sibling search methods, ExistingIds has no default here, so every caller must
     * pass it explicitly.
     */
    @GET("Doctor/Medicines")
    suspend fun searchMedicines(
        @Query(value = "appointmentId") appointmentId: Long,
        @Query(value = "txt") txt: String,
        @Query(value = "ExistingIds") existingIds: String
    ): MedicineList

    @GET("Doctor/Diagnosis")
    suspend fun searchDiagnosis(
        @Query(value = "appointmentId") appointmentId: Long,
        @Query(value = "txt") query: String,
        @Query(value = "ExistingIds") existingIds: String = ""
    ): List<Prescription>

    @GET("Doctor/Investigations")
    suspend fun searchInvestigation(
        @Query(value = "appointmentId") appointmentId: Long,
        @Query(value = "txt") query: String,
        @Query(value = "ExistingIds") existingIds: String = ""
    ): InvestigationSearch

    @GET("Doctor/suggestDiagonsis")
    suspend fun getDiagnosisSuggestion(
        @Query(value = "SymptomsIds") symptomsId: String,
        @Query(value = "DiagnosisIds") diagnosisId: String,
        @Query(value = "patientRegistrationId") patientRegId: Long
    ): List<DiagnosisSuggestion>

    @GET("Doctor/GetSymptomByDiagnosis")
    suspend fun getSymptomsOfDiagnosis(
        @Query(value = "DiagnosisId") diagnosisId: String
    ): SymptomOfDiagnosis

    /**
     * A List<String> query becomes one diagnosisIds pair per element. The Response wrapper lets
     * the caller tell an empty successful list apart from a failed request.
     */
    @GET("Doctor/SuggestMedicinesNTests")
    suspend fun getInvestigationSuggestion(
        @Query(value = "diagnosisIds") diagnosisIds: List<String>
    ): Response<List<TestMedSuggestion>>


    @GET("Doctor/GetDomainData")
    suspend fun getMedicineDosage(
        @Query(value = "PatientRegistrationId") regId: Long
    ): MedicineDosage

    /**
     * The literal name medicinesIdArr[] is repeated once per list element, so two ids produce two
     * pairs with that same name.
     */
    @GET("/api/Doctor/DrugAllery")
    suspend fun drugAllergy(
        @Query(value = "appointmentId") appointmentId: Long,
        @Query(value = "medicinesIdArr[]") medicinesIdArr: List<String>
    ): List<PatientDrugAllergy>

    /**
     * The form body repeats SymptomIds and DiagnosisIds once per list element, then adds TakeItem,
     * which is 4 unless overridden. The two lists have different element types but are both
     * encoded with toString().
     */
    @FormUrlEncoded
    @POST("Doctor/MainSymptoms")
    suspend fun getSymptomsSuggestion(
        @Field(value = "SymptomIds") symptomIds: List<String>,
        @Field(value = "DiagnosisIds") diagnosisIds: List<Long>,
        @Field(value = "TakeItem") takeItem: Int = 4
    ): List<MainSymptom>

    @POST("Doctor/UploadPrescription")
    suspend fun savePrescription(
        @Body requestBody: PrescriptionRequestBody
    ): String

    /**
     * This takes the same PrescriptionRequestBody as savePrescription but posts it to a
     * root-absolute update path, so one request model serves both creating and updating.
     */
    @POST("/APi/Doctor/UpdatePrescription")
    suspend fun updatePrescription(
        @Body requestBody: PrescriptionRequestBody
    ): String

    @GET("/APi/Common/IsPregnancyOngoing")
    suspend fun isPregnancyOngoing(
        @Query(value = "patientRegistrationId") pid: Long,
        @Query(value = "_") timestamp: Long = Date().time
    ): Boolean

    @GET("/Api/Pregnancy/PregnancyRecommendedByDoctor")
    suspend fun pregnancyRecommendation(
        @Query(value = "PatientRegistrationId") pid: Long
    ): PregnancyRecommendation

    @FormUrlEncoded
    @POST("/Api/Pregnancy/PregnancyRecommendedByDoctor")
    suspend fun addRecommendation(
        @Field("PatientRegistrationId") patientRegistrationId: Long,
        @Field("DoctorId") doctorId: Long,
        @Field("RecomendationType") recommendationType: String,
        @Field("Title") title: String,
        @Field("Description") description: String,
        @Field("WeekNo") weekNo: Int
    ): String

    /**
     * This fetches the TURN credentials model defined outside this package. It sends no
     * parameters, so any scoping depends on headers added elsewhere.
     */
    @GET("/api/cbsignal/getTCreds")
    suspend fun getTURNCredentials(): TurnCredentials

    @POST("/api/CBSignal/UpdateAppointment")
    @FormUrlEncoded
    suspend fun updateAppointmentStatus(
        @Field(value = "appointmentId") appointmentId: Long,
        @Field(value = "newstat") newStatus: String = "visited"
    ): String


    /**
     * This GET carries the new phone number in the query string; verifyOTP then sends the same
     * NewPhoneNumber key together with the OTP.
     */
    @GET("/Api/Common/SendOTP")
    suspend fun sendOTP(
        @Query(value = "NewPhoneNumber") newPhoneNo: String
    ): String

    @GET("/Api/Common/VerifyOTP")
    suspend fun verifyOTP(
        @Query(value = "NewPhoneNumber") newPhoneNo: String,
        @Query(value = "OTP") otp: String
    ): String

    @FormUrlEncoded
    @POST("/Api/Common/UpdateUserPhoneNumber")
    suspend fun updatePhoneNo(
        @Field(value = "PhoneNumber") phoneNo: String
    ): String

    @GET("/Api/Common/CheckUserPassword")
    suspend fun verifyPassword(
        @Query(value = "CurrentPassword") currentPassword: String
    ): String

    /**
     * This builds an OAuth2-style password-grant form posted to the relative "Token" path. The
     * device fields default to android.os.Build values read at call time. appVersionName "1.1.6"
     * and appVersionCode 21 are literal defaults here and are sent as written unless the caller
     * overrides them.
     */
    @FormUrlEncoded
    @POST("Token")
    suspend fun login(
        @Field(value = "UserName") username: String,
        @Field(value = "Password") password: String,
        @Field(value = "deviceId") deviceToken: String,
        @Field(value = "osVersion") osVersion: String = Build.VERSION.RELEASE,
        @Field(value = "manufacturer") manufacturer: String = Build.MANUFACTURER,
        @Field(value = "brand") brand: String = Build.BRAND,
        @Field(value = "device") device: String = Build.DEVICE,
        @Field(value = "model") model: String = Build.MODEL,
        @Field(value = "appVersionName") appVersionName: String = "1.1.6",
        @Field(value = "appVersionCode") appVersionCode: Int = 21,
        @Field(value = "grant_type") grantType: String = "password",
    ): LoginResponse

    @FormUrlEncoded
    @POST("Common/ChangePassword")
    suspend fun changePassword(
        @Field(value = "OldPassword") oldPassword: String,
        @Field(value = "NewPassword") newPassword: String,
        @Field(value = "ConfirmPassword") confirmPassword: String
    ): String

    /**
     * A null cityId is left out of the query, so the search then runs on PharmacyName and TypeRado
     * only.
     */
    @GET("/Api/Pharmacy/PharmacyList")
    suspend fun searchPharmacy(
        @Query(value = "CityId") cityId: Long?,
        @Query(value = "PharmacyName") pharmacyName: String,
        @Query(value = "TypeRado") typeId: Int
    ): List<PharmacyLab>

    /**
     * Adding, deleting and listing share the /Api/Pharmacy/Pharmacy path and are told apart by
     * HTTP method. Add sends form fields, while delete and get send query parameters.
     */
    @FormUrlEncoded
    @POST("/Api/Pharmacy/Pharmacy")
    suspend fun addPharmacyLab(
        @Field(value = "pharmacyid") pharmacyId: Long,
        @Field(value = "typeid") typeId: Int
    ): String

    @DELETE("/Api/Pharmacy/Pharmacy")
    suspend fun delPharmacyLab(
        @Query(value = "Id") id: Long,
        @Query(value = "TypeId") typeId: Int
    ): String

    @GET("/Api/Pharmacy/Pharmacy")
    suspend fun getPharmacyLab(
        @Query(value = "TypeId") typeId: Int
    ): List<PharmacyLab>

    @GET("/APi/Doctor/GetHospitalsFromCity")
    suspend fun getHospitalsFromCity(
        @Query("CityId") cityId: Long
    ): List<HospitalLocation>

    @GET("Doctor/GetClinicsFromcityForClinic")
    suspend fun getClinicsFromCity(
        @Query("city") city: String
    ): List<ClinicLocation>

    /**
     * The nullable CityId and DepartmentId are omitted when null, while Searchtxt and blogType are
     * always sent, even when empty.
     */
    @GET("/Api/Doctor/BlogAll")
    suspend fun getAllBlogs(
        @Query("CityId") cityId: Long?,
        @Query("DepartmentId") departmentId: Int?,
        @Query("Searchtxt") searchtxt: String,
        @Query("blogType") blogType: String
    ): List<BlogModel>

    @GET("/api/Doctor/Prescription")
    suspend fun getAllPrecription(
        @Query("doctorId") doctorId: String
    ): List<ViewAllPresciptionModel>

    @POST("/Api/Common/AddNewQualificationOfUser")
    suspend fun addQualification(
        @Body requestBody: AddQualification
    ): String

    @FormUrlEncoded
    @POST("Doctor/Symptoms")
    suspend fun addNewSymptom(
        @Field("Title") title: String,
        @Field("Description") description: String
    ): String


    @FormUrlEncoded
    @POST("Doctor/Diagnosis")
    suspend fun addNewDiagnosis(
        @Field("Title") title: String,
        @Field("Description") description: String
    ): String


    @FormUrlEncoded
    @POST("Doctor/Investigation")
    suspend fun addNewInvestigation(
        @Field("Title") title: String,
        @Field("Description") description: String
    ): String

    /**
     * Supplying saltIds selects this overload, which repeats SaltIds once per element and defaults
     * IsBrand to true.
     */
    @FormUrlEncoded
    @POST("Doctor/Medicine")
    suspend fun addNewMedicine(
        @Field("Title") title: String,
        @Field("Description") description: String,
        @Field("SaltIds") saltIds: List<Long>,
        @Field("IsBrand") isBrand: Boolean = true,
    ): String

    /**
     * Calling addNewMedicine with only a title and description resolves here, because the other
     * overload has no default for saltIds. IsBrand is then sent as false.
     */
    @FormUrlEncoded
    @POST("Doctor/Medicine")
    suspend fun addNewMedicine(
        @Field("Title") title: String,
        @Field("Description") description: String,
        @Field("IsBrand") isBrand: Boolean = false,
    ): String

    @GET("/Api/Common/GetDocAssocCliPat")
    suspend fun getDocAssocCliPat(
        @Query("DoctorId") doctorId: Long,
    ): DoctorAssociateClinicPat

    @GET("Doctor/GetDoctorId")
    suspend fun getDoctorId( ): List<GetDoctorIdResponse>

    /**
     * This is the same request as getDoctorId, but the given string is sent verbatim as the
     * Authorization header. Retrofit adds no scheme prefix, so the caller must include one if the
     * server expects it.
     */
    @GET("Doctor/GetDoctorId")
    suspend fun getDoctorIdWithToken(
        @Header("Authorization") bearerToken: String
    ): List<GetDoctorIdResponse>


    @GET("/api/Vaccination/Vaccinations")
    suspend fun vaccination(
        @Query("PatientRegistrationid") patientRegId: Long
    ): Vaccination



    /**
     * A suspend function declared with no return type returns Unit, so Retrofit discards the
     * response body and only a failure status surfaces, as an exception.
     */
    @GET("CBSignal/PushNotificationForPatient")
    suspend fun pushNotifyToPatient(
        @Query("ApptId") appointmentId: Long
    )

    @GET("/api/CBSignal/TodayAppointmentDoctor")
    suspend fun fetchTodayCBVAppointments(): List<CBVAppointment>

    /**
     * The Authorization header is supplied per call here, as in getDoctorIdWithToken, and DoctorId
     * and DeviceRegistrationId go in the form body.
     */
    @FormUrlEncoded
    @POST("/api/cbsignal/upsertPatientDeviceInfo")
    suspend fun registerDeviceToken(
        @Header("Authorization") bearerToken: String,
        @Field("DoctorId") doctorId: Long,
        @Field("DeviceRegistrationId") deviceId: String,
    ): String


    /**
     * A null id drops the ID field from the form; Status and patientPhone are always sent.
     */
    @FormUrlEncoded
    @POST("/Api/Doctor/PatientCancelAppointment")
    suspend fun cancelAppointment(
        @Field("ID") id: Long?,
        @Field("Status") status: String,
        @Field("patientPhone") phone: String
    ): String

    @POST("Clinic/GeneratePatientInvoice")
    suspend fun generateInvoice(
        @Query("AppointmentId") appointmentId: Long
    ): String

    /**
     * The phone number, token and new password all go as query parameters on a POST with an empty
     * body.
     */
    @POST("Common/SMSPasswordResetAsync")
    suspend fun resetPassword2(
        @Query("phoneNumber") phoneNumber: String,
        @Query("token") token: String,
        @Query("newPassword") newPassword: String
    ): String

    @POST("Common/GenerateSMSPasswordResetToken")
    suspend fun requestPasswordResetToken1(
        @Query("phoneNumber") phoneNumber: String
    ): String

    @GET("/Api/Doctor/GetDoctorDashboardDetails")
    suspend fun dashboardDetails(
        @Query("DoctorID") doctorID: String
    ): DashboardDetails

    /**
     * The type string is URL-encoded and substituted into the path, so type "X" requests
     * /api/Doctor/X; a "/" inside type is encoded rather than treated as a separator.
     */
    @GET("/api/Doctor/{type}")
    suspend fun counterDetails(
        @Path("type") type: String,
        @Query("DoctorID") doctorID: String
    ): CounterDetails

    @FormUrlEncoded
    @POST("Doctor/DeleteClinicByDoctorId")
    suspend fun deleteClinic(
        @Field("ClinicId") clinicId: Long,
        @Field("SlotId") slotId: Long
    ): String

    /**
     * The request goes to the literal path segment ResheduleAppointments_new, and the body is
     * converted from RescheduleAppointment.
     */
    @POST("/api/Common/ResheduleAppointments_new")
    suspend fun rescheduleAppointment(
        @Body requestBody: RescheduleAppointment
    ): String


    @GET("Doctor/GetRescheduledAppointmentDetailsByDate")
    suspend fun rescheduledAppointmentDetails(
        @Query(value = "date") date: String,
        @Query(value = "take") take: String = "1000",
        @Query(value = "skip") skip: String = "0",
        @Query(value = "searchTerm") searchTerm: String = "0"
    ): List<AppointmentDetails>


    @PUT("/api/Doctor/Blog")
    suspend fun updateBlog(@Body request: UpdateBlog): String

    @DELETE("/api/Doctor/Blog")
    suspend fun deleteBlog(@Query("blogId") blogId: Long): String

    @POST("/api/Doctor/Blog")
    suspend fun addBlog(@Body request: AddBlog): String

    @PUT("/Api/Common/UserLanguages")
    suspend fun updateLanguage(@Body request: UpdateLanguageModel): String

    @HTTP(method = "DELETE", path = "/Api/Common/UserLanguages", hasBody = true)
    suspend fun deleteLanguage(@Body request: LanguageFieldModel): String


    @POST("/Api/Common/UserLanguages")
    suspend fun addLanguage(@Body request: AddLanguageModel): String

    @GET("/Api/Pregnancy/PregnancyTrackerDetail")
    suspend fun getPregnancyDetail(@Query("PatientRegistrationId") pid: Long): PregnancyDetails

    @GET("/Api/Pregnancy/PrgnancyHistoryforDoctor")
    suspend fun getPregnancyHistory(@Query("PatientRegistrationId") pid: Long): List<PregnancyDetails>

    @POST("/Api/Pregnancy/PregnancyTrigger")
    suspend fun addPregnency(@Body request: AddPregnencyModel): String

    @GET("Doctor/PatientDetailsByAppointment")
    suspend fun fetchPatientProfile(@Query("appointmentId") appointmentId: Long): PatientProfile


    /**
     * Null filters are omitted, so getDoctorPaymentList(doctorId = 5) sends
     * DoctorID=5&PageSize=10&PageIndex=1. Paging defaults to the first page of ten.
     */
    @GET("/Api/Payment/PaymentListForDoctor")
    suspend fun getDoctorPaymentList(
        @Query("PatientRegistrationID") patientRegId: Long? = null,
        @Query("ClinicID") clinicId: Long? = null,
        @Query("HospitalID") hospitalId: Long? = null,
        @Query("DoctorID") doctorId: Long? = null,
        @Query("FromDate") fromDate: String? = null,
        @Query("ToDate") toDate: String? = null,
        @Query("PageSize") pageSize: Int = 10,
        @Query("PageIndex") page: Int = 1
    ): List<PaymentTransactionList>

    @GET("/Api/doctor/getBankAccountsList")
    suspend fun bankAccountList(): List<AccountDetails>

    @POST("/Api/doctor/MakeAddressPrimary")
    suspend fun makePrimaryAccount(@Query("id") accountId: Int): String

    @POST("/Api/doctor/DeleteBankDetailsOfDoctor")
    suspend fun deleteBankAccount(
        @Query("id") accountId: Int,
        @Query("isPrimaryAccount") isPrimary: Boolean
    ): String

    /**
     * This sends multipart with two parts: the BankDetail object, converted into a part named
     * bankDetailsDTO, and an optional file part. A null file part is skipped, so the request can
     * go without an attachment.
     */
    @Multipart
    @POST("/Api/doctor/AddBankAccountOfDoctor")
    suspend fun bankDetails(
        @Part("bankDetailsDTO") body: BankDetail,
        @Part file: MultipartBody.Part? = null
    ): String

    /**
     * This has the same multipart shape as bankDetails, but the part named bankDetailsDTO is built
     * from UpdateBankDetails and posted to the update endpoint.
     */
    @Multipart
    @POST("/Api/doctor/UpdateBankAccountOfDoctor")
    suspend fun updatebankAccount(
        @Part("bankDetailsDTO") body: UpdateBankDetails,
        @Part file: MultipartBody.Part? = null
    ): String


    /**
     * This is a relative path again, so it resolves under the base URL's path, unlike the
     * root-absolute pregnancy and payment endpoints above.
     */
    @GET("Doctor/PatientHistory")
    suspend fun fetchPatientHistory(
        @Query("PatientRegistrationId") regId: Long
    ): PatientHistory

}
