/*
 * Holds the state for writing or editing a prescription: the chosen symptoms, diagnoses,
 * investigations, medicines, salts and the follow-up slot, plus server search results and
 * suggestions for each. Each choice lives in a private MutableLiveData and is exposed through a
 * read-only LiveData, and every change replaces the whole list. Adding or removing a symptom or
 * diagnosis starts new suggestion requests, so the suggestion lists follow what is selected.
 * savePrescription is the last step: it books the follow-up first if asked, then updates or
 * creates the prescription. setAppointment must run before most calls, because they return early
 * when no appointment is set.
 */
package com.galtatra.doctor.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galtatra.doctor.model.BasicPrescription
import com.galtatra.doctor.model.Dosage
import com.galtatra.doctor.model.Slots.FollowUpSlot
import com.galtatra.doctor.model.Slots.FollowUpSlotDetail
import com.galtatra.doctor.model.Slots.isValidFollowUpDate
import com.galtatra.doctor.model.Symptom
import com.galtatra.doctor.model.SymptomImage
import com.galtatra.doctor.model.SymptomOfDiagnosis
import com.galtatra.doctor.model.PatientDrugAllergy
import com.galtatra.doctor.model.PrescriptionRequestBody
import com.galtatra.doctor.model.MedicineDosage
import com.galtatra.doctor.model.appointment.AppointmentDetails
import com.galtatra.doctor.model.appointment.mainAppointmentId
import com.galtatra.doctor.model.ui.PrescriptionUiModel
import com.galtatra.doctor.model.ui.SuggestionUiModel
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.remote.PushNotification
import com.galtatra.doctor.remote.Repository
import com.galtatra.doctor.remote.coroutineErrorHandler
import com.galtatra.doctor.util.DateTime
import com.galtatra.doctor.util.Event
import com.galtatra.doctor.util.toLocalDayOfWeekOrNull
import com.galtatra.doctor.util.extensions.nextAvailableDate
import com.galtatra.doctor.util.extensions.toCalendar
import com.galtatra.doctor.util.extensions.toLocalDate
import com.galtatra.teleclinic.utils.SubmittedPresSH
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AddPrescriptionsViewModel @Inject constructor(
    internal val repository: Repository,
) : ViewModel() {

    /**
     * The one job shared by the symptom, diagnosis and investigation searches, so a new query of
     * any type cancels the search still running.
     */
    private var job: Job? = null
    /**
     * Fires Unit each time navigateUp is called, so observers react to the event and not to a
     * value.
     */
    private val _currentPage = MutableLiveData<Unit>()
    val currentPage: LiveData<Unit> get() = _currentPage

    private val _searchSymptomsState = MutableLiveData<List<PrescriptionUiModel>>()
    val searchSymptomsState: LiveData<List<PrescriptionUiModel>> get() = _searchSymptomsState

    private val _searchDiagnosisState = MutableLiveData<List<PrescriptionUiModel>>()
    val searchDiagnosisState: LiveData<List<PrescriptionUiModel>> get() = _searchDiagnosisState

    private val _searchInvestigationState = MutableLiveData<List<PrescriptionUiModel>>()
    val searchInvestigationState: LiveData<List<PrescriptionUiModel>> get() = _searchInvestigationState

    private val _selectedSymptoms = MutableLiveData<List<PrescriptionUiModel>>()
    val selectedSymptoms: LiveData<List<PrescriptionUiModel>> get() = _selectedSymptoms

    private val _selectedDiseases = MutableLiveData<List<PrescriptionUiModel>>()
    val selectedDiseases: LiveData<List<PrescriptionUiModel>> get() = _selectedDiseases

    private val _selectedInvestigations = MutableLiveData<List<PrescriptionUiModel>>()
    val selectedInvestigations: LiveData<List<PrescriptionUiModel>> get() = _selectedInvestigations

    private val _symptomImageState = MutableLiveData<List<SymptomImage>>()
    val symptomImageState: LiveData<List<SymptomImage>> get() = _symptomImageState

    private val _suggestedSymptoms = MutableLiveData<List<SuggestionUiModel>>()
    val suggestedSymptoms: LiveData<List<SuggestionUiModel>> get() = _suggestedSymptoms

    private val _suggestedDiagnosis = MutableLiveData<List<SuggestionUiModel>>()
    val suggestedDiagnosis: LiveData<List<SuggestionUiModel>> get() = _suggestedDiagnosis

    private val _suggestedInvestigation = MutableLiveData<List<SuggestionUiModel>>()
    val suggestedInvestigation: LiveData<List<SuggestionUiModel>> get() = _suggestedInvestigation

    private val _symptomsOfDiagnosisState = MutableLiveData<Event<NetworkState<SymptomOfDiagnosis>>>()
    val symptomsOfDiagnosisState: LiveData<Event<NetworkState<SymptomOfDiagnosis>>> get() = _symptomsOfDiagnosisState

    private val _medicineDosageState = MutableLiveData<NetworkState<MedicineDosage>>()
    val medicineDosageState: LiveData<NetworkState<MedicineDosage>> get() = _medicineDosageState

    private val _searchMedicineState = MutableLiveData<List<PrescriptionUiModel>>()
    val searchMedicineState: LiveData<List<PrescriptionUiModel>> get() = _searchMedicineState

    private val _selectedMedicines = MutableLiveData<List<Dosage>>()
    val selectedMedicines: LiveData<List<Dosage>> get() = _selectedMedicines

    private val _savePrescriptionState = MutableLiveData<NetworkState<String>>()
    val savePrescriptionState: LiveData<NetworkState<String>> get() = _savePrescriptionState

    private val _addNewPrescriptionState = MutableLiveData<NetworkState<String>>()
    val addNewPrescriptionState: LiveData<NetworkState<String>> get() = _addNewPrescriptionState

    private val _addNewMedicineState = MutableLiveData<NetworkState<String>>()
    val addNewMedicineState: LiveData<NetworkState<String>> get() = _addNewMedicineState

    private val _searchSaltNameState = MutableLiveData<List<PrescriptionUiModel>>()
    val searchSaltNameState: LiveData<List<PrescriptionUiModel>> get() = _searchSaltNameState

    private val _selectedSalts = MutableLiveData<List<PrescriptionUiModel>>()
    val selectedSalts: LiveData<List<PrescriptionUiModel>> get() = _selectedSalts

    private val _patientDrugAllergies = MutableLiveData<List<PatientDrugAllergy>>()
    val patientDrugAllergies: LiveData<List<PatientDrugAllergy>> get() = _patientDrugAllergies

    /**
     * Internal so code outside the class can write the follow-up rules directly; getFollowUpSlots
     * reads them and returns early while this is still empty.
     */
    internal val _followUpSlotDetails = MutableLiveData<FollowUpSlotDetail>()
    val followUpSlotDetails: LiveData<FollowUpSlotDetail> get() = _followUpSlotDetails

    private val _followUpSlots = MutableLiveData<Event<NetworkState<List<FollowUpSlot>>>>()
    val followUpSlots: LiveData<Event<NetworkState<List<FollowUpSlot>>>> get() = _followUpSlots

    private val _selectedFollowUpSlot = MutableLiveData<FollowUpSlot>()
    val selectedFollowUpSlot: LiveData<FollowUpSlot> get() = _selectedFollowUpSlot

    private val _canTriggerPregnancy = MutableLiveData<Boolean>()
    val canTriggerPregnancy: LiveData<Boolean> get() = _canTriggerPregnancy

    /**
     * Holds the full investigation suggestion groups from the last server reply.
     * updateSuggestedInvestigations filters this copy, so a removed investigation can reappear
     * without a new request.
     */
    private val cachedSuggestedInvestigation by lazy {
        ArrayList<SuggestionUiModel>()
    }

    /**
     * Kept so a newer symptom or diagnosis change can cancel the suggestion request that is still
     * running.
     */
    private var diseasesSymptomSugJob: Job? = null
    private var investigationSugJob: Job? = null

    var appointment: AppointmentDetails? = null
        private set

    var basicPrescription: BasicPrescription? = null
        private set

    var followUpEnabled = true
        private set

    /**
     * Set to true by setBasicPrescription; savePrescription then calls update instead of creating
     * a new prescription.
     */
    var isEditPrescription: Boolean = false

    /**
     * The add methods return early when their list is null, so these four lists must start empty
     * for the first selection to be accepted.
     */
    init {
        _selectedSymptoms.value = ArrayList()
        _selectedDiseases.value = ArrayList()
        _selectedInvestigations.value = ArrayList()
        _symptomImageState.value = ArrayList()
    }

    /**
     * Cancels the tracked jobs; other work started in viewModelScope ends with the scope.
     */
    override fun onCleared() {
        job?.cancel()
        diseasesSymptomSugJob?.cancel()
        investigationSugJob?.cancel()
        super.onCleared()
    }

    fun setAppointment(appointment: AppointmentDetails) {
        this.appointment = appointment
    }

    fun setFollowupState(status: Boolean) {
        followUpEnabled = status
    }

    /**
     * Loading an existing prescription turns this model into edit mode, and savePrescription then
     * needs its prescriptionId.
     */
    fun setBasicPrescription(prescription: BasicPrescription) {
        this.basicPrescription = prescription
        isEditPrescription = true
    }

    fun navigateUp() {
        _currentPage.value = Unit
    }

    /**
     * Accepts only symptom items. A duplicate, or a null list, returns with nothing changed;
     * otherwise the symptom's images or questions are loaded and the suggestions are requested
     * again.
     */
    fun addSelectedSymptom(symptom: PrescriptionUiModel) {
        if (symptom.type != "type_symptoms") {
            return
        }

        val prevSelected = _selectedSymptoms.value
        // != false also covers null: a null list makes contains give null, which counts as not
        // allowed here.
        if (prevSelected?.contains(symptom) != false) {
            return
        }

        _selectedSymptoms.value = _selectedSymptoms.value.orEmpty() + symptom

        // The id must be a numeric string; toLong throws on anything else.
        symptomImageOrQues(symptom.id.toLong())

        suggestDiagnosisAndSymptoms()
    }

    /**
     * Removes the symptom and every image tagged with its id, then requests suggestions again for
     * the smaller set.
     */
    fun deleteSelectedSymptom(symptom: PrescriptionUiModel) {
        _selectedSymptoms.value = _selectedSymptoms.value.orEmpty() - symptom

        // delete the related symptom questions or image
        val imagesToDelete =  ArrayList<SymptomImage>().also {
            // Images carry a numeric symptomId while the UI model holds a string id, so the id is
            // turned into a string before comparing.
            _symptomImageState.value?.forEach { image ->
                if (symptom.id == image.symptomId?.toString()) it.add(image)
            }
        }

        _symptomImageState.value = _symptomImageState.value.orEmpty() - imagesToDelete

        suggestDiagnosisAndSymptoms()
    }

    /**
     * Adding a diagnosis refreshes both suggestion sets: diagnosis and symptom suggestions use the
     * chosen diagnoses, and investigation suggestions come only from them.
     */
    fun addSelectedDiseases(diseases: PrescriptionUiModel) {

        if (diseases.type != "type_diseases") {
            return
        }

        val prevSelected = _selectedDiseases.value
        if (prevSelected?.contains(diseases) != false) {
            return
        }

        _selectedDiseases.value = _selectedDiseases.value.orEmpty() + diseases

        suggestDiagnosisAndSymptoms()

        suggestInvestigations()
    }


    /**
     * Investigation suggestions depend on the chosen diagnoses, so both suggestion sets are
     * fetched again.
     */
    fun deleteSelectedDiseases(diseases: PrescriptionUiModel) {
        _selectedDiseases.value = _selectedDiseases.value.orEmpty() - diseases

        suggestDiagnosisAndSymptoms()

        suggestInvestigations()
    }

    /**
     * No suggestion refresh happens here; selectInvestigationSuggestion calls
     * updateSuggestedInvestigations itself after adding.
     */
    fun addSelectedInvestigation(investigation: PrescriptionUiModel) {
        if (investigation.type != "type_investigation") {
            return
        }

        val prevSelected = _selectedInvestigations.value
        if (prevSelected?.contains(investigation) != false) {
            return
        }

        _selectedInvestigations.value = _selectedInvestigations.value.orEmpty() + investigation
    }

    /**
     * Putting the investigation back into the cached groups lets it be suggested again.
     */
    fun deleteSelectedInvestigation(investigation: PrescriptionUiModel) {
        _selectedInvestigations.value = _selectedInvestigations.value.orEmpty() - investigation

        updateSuggestedInvestigations()
    }

    /**
     * Looks the id up across every suggestion group; an unknown id does nothing.
     */
    fun selectSymptomSuggestion(id: String) {
        val symptom = suggestedSymptoms.value?.flatMap { it.list }
            ?.firstOrNull { it.id == id } ?: return
        addSelectedSymptom(symptom)
    }

    fun selectDiseasesSuggestion(id: String) {
        val disease = suggestedDiagnosis.value?.flatMap { it.list }
            ?.firstOrNull { it.id == id } ?: return
        addSelectedDiseases(disease)
    }

    /**
     * After adding, the chosen item is removed from the displayed suggestion groups.
     */
    fun selectInvestigationSuggestion(id: String) {
        val investigation = suggestedInvestigation.value?.flatMap { it.list }
            ?.firstOrNull { it.id == id } ?: return
        addSelectedInvestigation(investigation)
        updateSuggestedInvestigations()
    }

    /**
     * Subtracts the selected investigations from each cached group and drops groups left empty.
     * Example: a group [A, B] with A selected shows [B]; with both selected the group disappears.
     */
    private fun updateSuggestedInvestigations() {
        val selectedInvestigation = selectedInvestigations.value ?: return
        val suggestions = (cachedSuggestedInvestigation.map {
            it.copy(list = it.list - selectedInvestigation)
        }.filter { it.list.isNotEmpty() })
        _suggestedInvestigation.value = suggestions.toMutableList()
    }


    /**
     * Does nothing without an appointment id. Any other type string cancels the running search and
     * starts no new one.
     */
    fun search(query: String, type: String) {
        val appointmentId = appointment?.appointmentId ?: return
        job?.cancel()

        when (type) {
            "type_symptoms" -> searchSymptoms(appointmentId, query)
            "type_diseases" -> searchDiagnosis(appointmentId, query)
            "type_investigation" -> searchInvestigation(appointmentId, query)
        }
    }

    fun clearSearch() {
        _searchSymptomsState.value = listOf()
        _searchDiagnosisState.value = listOf()
        _searchInvestigationState.value = listOf()
    }

    /**
     * Symptoms already chosen are sent as comma-separated ids so the server can leave them out.
     * Any failure shows an empty result list.
     */
    private fun searchSymptoms(appointmentId: Long, query: String) {
        job = viewModelScope.launch {
            try {
                val existingIds = selectedSymptoms.value?.joinToString(",") {
                    it.id
                } ?: ""
                val response = repository.searchSymptoms(appointmentId, query, existingIds)
                _searchSymptomsState.value = response.map {
                    PrescriptionUiModel(it.id.toString(), it.title, "type_symptoms")
                }
            } catch (e: Exception) {
                _searchSymptomsState.value = listOf()
            }
        }
    }

    private fun searchDiagnosis(appointmentId: Long, query: String) {
        job = viewModelScope.launch {
            try {
                val response = repository.searchDiagnosis(appointmentId, query)
                _searchDiagnosisState.value = response.map {
                    PrescriptionUiModel(it.id.toString(), it.title, "type_diseases")
                }
            }
            catch (e: Exception) {
                _searchDiagnosisState.value = listOf()
            }
        }
    }

    private fun searchInvestigation(appointmentId: Long, query: String) {
        job = viewModelScope.launch {

            try {
                val response = repository.searchInvestigation(appointmentId, query)
                // Investigation results arrive inside an attributes list, unlike the symptom and
                // diagnosis searches.
                _searchInvestigationState.value = response.attributes.map {
                    PrescriptionUiModel(it.id.toString(), it.title, "type_investigation")
                }
            } catch (e: Exception) {
                _searchInvestigationState.value = listOf()
            }
        }
    }

    /**
     * Launched without a stored job, so these loads run alongside each other and are not cancelled
     * when more symptoms are added.
     */
    private fun symptomImageOrQues(symptomId: Long) {
        viewModelScope.launch {
            loadSymptomImageOrQues(symptomId)
        }
    }

    /**
     * Stamps each image with the symptom id it was loaded for, which is the field
     * deleteSelectedSymptom later matches on. Null images leave the state unchanged, and new
     * images are appended after those already there.
     */
    internal fun setSymptomImageState(symptomId: Long, images: List<SymptomImage>?) {
        if (images != null) {
            val mappedImage = images.map {
                it.symptomId = symptomId
                it
            }

            _symptomImageState.value = _symptomImageState.value.orEmpty() + mappedImage.toMutableList()
        }
    }

    /**
     * Asks for diagnosis suggestions from the chosen symptoms and diagnoses, then for symptom
     * suggestions from those diagnoses. Needs the patient registration id; any failure clears both
     * suggestion lists.
     */
    private fun suggestDiagnosisAndSymptoms() {
        val patientRegId = appointment?.patientRegId ?: return
        diseasesSymptomSugJob?.cancel()
        diseasesSymptomSugJob = viewModelScope.launch {
            try {
                val existingSymptoms = selectedSymptoms.value ?: return@launch
                val existingSymptomsIds = existingSymptoms.map { it.id }.joinToString(",")
                val existingDiseases = selectedDiseases.value?.joinToString(",") { it.id } ?: ""
                val diseasesSuggestion = repository.getDiagnosisSuggestion(existingSymptomsIds, existingDiseases, patientRegId)

                // Each suggested diagnosis becomes its own one-item group, and only the first five
                // are kept.
                _suggestedDiagnosis.value = diseasesSuggestion.map {
                    SuggestionUiModel(listOf(
                        PrescriptionUiModel(it.diagnosis.id.toString(), it.diagnosis.title, "type_diseases")
                    ))
                }.take(5)

                // With no diagnosis to base them on, the symptom suggestions are cleared and the
                // second request is not made.
                if (diseasesSuggestion.isEmpty()) {
                    _suggestedSymptoms.value = listOf()
                    return@launch
                }
                // Uses the ids of every suggested diagnosis, not just the five shown.
                val symptomsSuggestion = repository.getSymptomsSuggestion(existingSymptoms.map { it.id }, diseasesSuggestion.map { it.diagnosis.id })


                // Groups with no symptoms are removed before numbering, so labels run Group 1,
                // Group 2 and so on without gaps; for example, keeping the first and third of
                // three groups labels them Group 1 and Group 2.
                _suggestedSymptoms.value = symptomsSuggestion.filter { it.symptoms.isNotEmpty() }
                    .mapIndexed { index, it ->
                        SuggestionUiModel(it.symptoms.map {
                            PrescriptionUiModel(it.id.toString(), it.title, "type_symptoms")
                        }, it.diagnosisId, "Group ${index + 1}", it.diagnosisTitle)
                    }
            } catch (e: Exception) {
                _suggestedSymptoms.value = listOf()
                _suggestedDiagnosis.value = listOf()
            }
        }
    }

    /**
     * Sends the ids of the chosen diagnoses and turns each returned group into a suggestion group
     * titled with its first item's diagnosis title. A missing body gives an empty list.
     */
    private fun suggestInvestigations() {
        investigationSugJob?.cancel()
        investigationSugJob = viewModelScope.launch {
            try {
                val existingDisease = selectedDiseases.value ?: return@launch
                val investigationSuggestion = repository.getInvestigationSuggestion(existingDisease.map { it.id })

                val suggestions =  investigationSuggestion?.body()?.map {
                    val children = it.suggestion.map {
                        PrescriptionUiModel(
                            it.id,
                            it.name,
                            "type_investigation"
                        )
                    }

                    SuggestionUiModel(
                        children,
                        null,
                        it.suggestion.firstOrNull()?.diagnosisTitle
                    )
                }

                // Cleared and refilled only after a successful reply, so the cache always matches
                // the last result shown.
                cachedSuggestedInvestigation.clear()

                suggestions?.let { cachedSuggestedInvestigation.addAll(it) }

                _suggestedInvestigation.value = suggestions?.toMutableList() ?: ArrayList<SuggestionUiModel>()
            } catch (e: Exception) {
                _suggestedInvestigation.value = ArrayList()
            }
        }
    }

    /**
     * A call while a request is loading is ignored. The result lists the diagnosis's symptoms
     * minus those already chosen; errors go through coroutineErrorHandler and are wrapped in an
     * Event.
     */
    fun getSymptomsOfDiagnosis(diagnosisId: String) {
        if (_symptomsOfDiagnosisState.value?.peek() == NetworkState.Loading) {
            return
        }

        _symptomsOfDiagnosisState.value = Event(NetworkState.Loading)

        viewModelScope.launch {
        try {
            val response = repository.getSymptomsOfDiagnosis(diagnosisId)
            val selectedSymptoms = selectedSymptoms.value ?: emptyList()

            val symptoms = response.symptoms.map {
                PrescriptionUiModel(it.id.toString(), it.title, "type_symptoms")
            }

            // List subtraction uses equality of the UI model, so a symptom counts as already
            // chosen only if id, text and type all match.
            val newSymptoms = (symptoms - selectedSymptoms).map {
                Symptom(it.id.toLong(), it.text)
            }
            val diagnosisResponse = response.copy(symptoms = newSymptoms)
            _symptomsOfDiagnosisState.value = Event(NetworkState.Success(diagnosisResponse))
            } catch (e: Exception) {
                _symptomsOfDiagnosisState.value = Event(coroutineErrorHandler(e))
            }
        }
    }

    /**
     * Needs the patient registration id; without it no Loading state is posted.
     */
    fun fetchMedicineDosages() {
        val regId = appointment?.patientRegId ?: return

        _medicineDosageState.value = NetworkState.Loading

        viewModelScope.launch {
            try {
                val response = repository.getMedicineDosage(regId)
                _medicineDosageState.value = NetworkState.Success(response)
            } catch (e: Exception) {
                _medicineDosageState.value = coroutineErrorHandler(e)
            }
        }
    }

    /**
     * Medicines are listed before brand groups. This search is not tied to the shared job, so
     * overlapping queries are not cancelled and the last reply to arrive wins.
     */
    fun searchMedicines(query: String) {
        val appointmentId = appointment?.appointmentId ?: return
        val existingIds = selectedMedicines.value?.joinToString(",") { it.medicinesId } ?: ""

        viewModelScope.launch {
            try {
                val response = repository.searchMedicines(appointmentId, query, existingIds)

                val medicines = response.medicines.map {
                    PrescriptionUiModel(it.id.toString(), it.title, "type_medicine")
                }

                val medicineBrands = response.medGroup.map {
                    PrescriptionUiModel(it.id.toString(), it.title, "type_medicine_brand")
                }

                _searchMedicineState.value = medicines + medicineBrands

            } catch (e: Exception) {
                _searchMedicineState.value = listOf()
            }
        }
    }

    /**
     * The list is created first so the duplicate check below does not stop the first dosage. Each
     * accepted dosage asks for the patient's drug allergies again for the full medicine list.
     */
    fun addDosage(dosage: Dosage) {


        if (_selectedMedicines.value == null) {
            _selectedMedicines.value = ArrayList()
        }

        val prevSelected = _selectedMedicines.value
        if (prevSelected?.contains(dosage) != false) {
            return
        }

        _selectedMedicines.value = _selectedMedicines.value.orEmpty() + dosage

        appointment?.appointmentId?.let {
            getPatientDrugAllergies(it)
        }
    }

    /**
     * Allergies are checked again after removal, so warnings about the removed medicine disappear.
     */
    fun deleteDosage(dosage: Dosage) {

        if (_selectedMedicines.value == null) {
            return
        }

        _selectedMedicines.value = _selectedMedicines.value.orEmpty() - dosage

        appointment?.appointmentId?.let {
            getPatientDrugAllergies(it)
        }
    }

    /**
     * Gathers the chosen items as comma-separated id strings and builds the request body. It
     * returns without posting any state when the appointment, its id, the patient name or the
     * doctor name is missing; a missing clinic name is sent as an empty string.
     */
    fun savePrescription(dosages: List<Dosage>?, description: String?, followUp: Boolean) {
        val appointment = appointment ?: return
        val patientRegId = appointment.patientRegId
        val appointmentId = appointment.appointmentId ?: return
        val patientName = appointment.patientName ?: return
        val doctorName = appointment.doctorName ?: return
        val clinicHospital = appointment.clinicName ?: ""
        val symptoms = selectedSymptoms.value?.joinToString(",") { it.id } ?: ""
        val diseases = selectedDiseases.value?.joinToString(",") { it.id } ?: ""
        val medicines = selectedMedicines.value?.joinToString(",") { it.medicinesId } ?: ""
        val investigation = selectedInvestigations.value?.joinToString(",") { it.id } ?: ""
        val desc = description ?: ""

        val prescriptionRequestBody = PrescriptionRequestBody("", appointmentId, patientName, doctorName, clinicHospital, symptoms, diseases, medicines, investigation, desc, dosages, patientRegId)
        _savePrescriptionState.value = NetworkState.Loading
        viewModelScope.launch {
            try {
                // The follow-up is booked before the prescription is saved; if booking fails,
                // nothing is saved.
                if (followUp) {
                    val bookedFollowUp = bookFollowUpAppointment()
                    // Null means bookFollowUpAppointment found a required value missing, most
                    // often because no slot was chosen.
                    if (bookedFollowUp == null) {

                        _savePrescriptionState.value =
                            NetworkState.Error("Missing follow-up date")

                        return@launch
                    }

                       if (bookedFollowUp is NetworkState.Error) {
                           _savePrescriptionState.value = NetworkState.Error(bookedFollowUp.message)
                           return@launch
                       }
                }

                // In edit mode the existing prescription id is placed on the body and the update
                // result is posted; the submitted-appointment record below is skipped.
                if (isEditPrescription) {
                    val basicPrescription = this@AddPrescriptionsViewModel.basicPrescription ?: return@launch
                    prescriptionRequestBody.prescriptionId = basicPrescription.prescriptionId
                    val updatedPrescription = repository.updatePrescription(prescriptionRequestBody)

                    _savePrescriptionState.value = NetworkState.Success(updatedPrescription)
                    return@launch
                }

                val response = repository.savePrescription(prescriptionRequestBody)
                _savePrescriptionState.value = NetworkState.Success(response)

                // Runs only after a new prescription is saved successfully.
                SubmittedPresSH.addAppointment(appointmentId)
            } catch (e: Exception) {
                _savePrescriptionState.value = coroutineErrorHandler(e)
            }
        }
    }

    /**
     * The same form adds a new symptom, diagnosis or investigation, chosen by type; any other type
     * becomes an error through the catch.
     */
    fun addNewPrescription(title: String, description: String, type: String) {
        _addNewPrescriptionState.value = NetworkState.Loading

        viewModelScope.launch {
            try {
                val response = when(type) {
                    "type_symptoms" -> repository.addNewSymptom(title, description)
                    "type_diseases" -> repository.addNewDiagnosis(title, description)
                    "type_investigation" -> repository.addNewInvestigation(title, description)
                    else -> throw IllegalArgumentException("Invalid type $type")
                }

                // The server's text is the result: "ok" in any case means success, and any other
                // text is shown as the error message.
                if ("ok".equals(response, true)) {
                    _addNewPrescriptionState.value = NetworkState.Success(response)
                }

                else {
                    _addNewPrescriptionState.value = NetworkState.Error(response)
                }

            } catch (e: Exception) {
                _addNewPrescriptionState.value = coroutineErrorHandler(e)
            }
        }
    }

    /**
     * The chosen salts are sent as compositions; with none chosen, the overload without
     * compositions is used.
     */
    fun addNewMedicine(title: String, description: String) {
        _addNewMedicineState.value = NetworkState.Loading

        // Salt ids must be numeric strings; toLong runs here, outside the try block.
        val compositions = selectedSalts.value?.map { it.id.toLong() }

        viewModelScope.launch {
            try {
                val response = if (compositions.isNullOrEmpty()) {
                    repository.addNewMedicine(title, description)
                } else {
                    repository.addNewMedicine(title, description, compositions)
                }

                if ("ok".equals(response, true)) {
                    _addNewMedicineState.value = NetworkState.Success(response)
                } else {
                    _addNewMedicineState.value = NetworkState.Error(response)
                }
            } catch (e: Exception) {
                _addNewMedicineState.value = coroutineErrorHandler(e)
            }
        }
    }

    /**
     * Same pattern as addDosage: create the list, skip duplicates, then append.
     */
    fun addSalt(salt: PrescriptionUiModel) {
        if (_selectedSalts.value == null) {
            _selectedSalts.value = ArrayList()
        }

        val prevSelected = _selectedSalts.value
        if (prevSelected?.contains(salt) != false) {
            return
        }

        _selectedSalts.value = _selectedSalts.value.orEmpty() + salt

    }

    fun deleteSalt(salt: PrescriptionUiModel) {
        if (_selectedSalts.value == null) {
            return
        }

        _selectedSalts.value = _selectedSalts.value.orEmpty() - salt

    }

    /**
     * Salts are searched with the medicine search endpoint, and salts already chosen are left out
     * by id.
     */
    fun searchSaltName(query: String) {
        val existingIds = selectedSalts.value?.joinToString(",") { it.id }

        viewModelScope.launch {
            try {
                // set appointment id to 0
                val response = repository.searchMedicines(0, query, existingIds ?: "")

                val compositions = response.medicines.map {
                    PrescriptionUiModel(it.id.toString(), it.title, "type_medicine")
                }

                val medicines = response.medGroup.map {
                    PrescriptionUiModel(it.id.toString(), it.title, "type_medicine_brand")
                }

                _searchSaltNameState.value = compositions + medicines
            } catch (e: Exception) {
                _searchSaltNameState.value = listOf()
            }
        }
    }

    /**
     * A failed check clears the allergy list rather than keeping old warnings.
     */
    private fun getPatientDrugAllergies(appointmentId: Long) {

        // No medicine id is sent when no medicine has been selected yet.
        val medicineList = selectedMedicines.value?.map { it.medicinesId }
        viewModelScope.launch {
            try {
                val response = repository.drugAllergy(appointmentId, medicineList ?: emptyList())
                _patientDrugAllergies.value = response
            } catch (e: Exception) {
                _patientDrugAllergies.value = listOf()
            }
        }
    }

    /**
     * Needs the main appointment id. The handler catches any failure in the launched load and
     * clears the slot details, which stops getFollowUpSlots from going on.
     */
    fun getFollowUpSlotDetails() {
        val appointment = appointment ?: return
        val parentAppointmentId = appointment.mainAppointmentId ?: return
        val slotId = appointment.slotId

        // postValue is used because the handler's thread is not guaranteed to be the main thread.
        val exceptionHandler = CoroutineExceptionHandler { _, _ ->
            _followUpSlotDetails.postValue(null)
        }
        viewModelScope.launch(exceptionHandler) {
            loadFollowUpSlotDetails(this, parentAppointmentId, slotId)
        }
    }

    /**
     * Accepts a yyyy-MM-dd date. A date that fails to parse does nothing; a date the slot rules
     * reject clears the chosen follow-up slot instead of fetching slots.
     */
    fun getFollowUpSlots(date: String) {
        val slotDetails = followUpSlotDetails.value ?: return

        val followUpCalendar =
            DateTime.parseAsCalendar(date, "yyyy-MM-dd")
                ?: return

        if (!slotDetails.isValidFollowUpDate(followUpCalendar)) {
            _selectedFollowUpSlot.value = null
            return
        }

        // Slots are requested with a midnight time added, as yyyy-MM-dd 00:00:00, and every
        // returned slot takes that string as its date.
        val formattedDate = "$date 00:00:00"

        val slotId = appointment?.slotId ?: return

        _followUpSlots.value = Event(NetworkState.Loading)
        viewModelScope.launch {
            try {
                val slots = repository.followUpSlots(slotId, formattedDate)

                val mappedSlots = slots.map {
                    it.copy(dateOfAppointment = formattedDate)
                }

                _followUpSlots.value  = Event(NetworkState.Success(mappedSlots))
            } catch(e: Exception) {
                _followUpSlots.value = null
            }
        }
    }

   /**
    * Picks a default follow-up slot. The rules give a default date from the appointment date, that
    * date goes through nextAvailableDate with the week-off days, and the first slot on the result
    * is selected. Each missing value or rejected date stops without changing anything, and request
    * failures are ignored.
    */
   internal fun getDefaultFollowUpSlots(slotDetail: FollowUpSlotDetail) {

        val appointment = appointment ?: return
        val slotId = appointment.slotId

        val appointmentCalendar = appointment.dateOfAppointment() ?: return

        val defaultFollowUpDateCalendar = slotDetail.defaultFollowUpDate(appointmentCalendar)

        // Week-off days arrive as strings; entries that are not numbers, or that do not map to a
        // day of the week, are dropped.
        val weekOffDays = slotDetail.weekOffDayList.mapNotNull {
            com.galtatra.doctor.util.DayOfWeek(it.toIntOrNull() ?: return@mapNotNull null).toLocalDayOfWeekOrNull()
        }

        val defaultFollowUpDate = nextAvailableDate(defaultFollowUpDateCalendar.toLocalDate(), weekOffDays) ?: return

        val defaultFollowUpCalendar = defaultFollowUpDate.toCalendar() ?: return

        if (!slotDetail.isValidFollowUpDate(defaultFollowUpCalendar,  appointmentCalendar)) {
            return
        }

        // Unlike getFollowUpSlots, this request and the slot dates use the plain yyyy-MM-dd form
        // with no time part.
        val dateString = DateTime.format(defaultFollowUpCalendar.time, "yyyy-MM-dd") ?: return

        viewModelScope.launch {
            try {
                val slots = repository.followUpSlots(slotId, dateString)
                val mappedSlots = slots.map {
                    it.copy(dateOfAppointment = dateString)
                }

                val firstSlot = mappedSlots.firstOrNull()
                if (firstSlot != null) {
                    addFollowUpSlot(firstSlot)
                }
            } catch(e: Exception) {
            }
        }
    }

    fun addFollowUpSlot(slot: FollowUpSlot) {
        _selectedFollowUpSlot.value = slot
    }

    fun deleteFollowUpSlot() {
        _selectedFollowUpSlot.value = null
    }

     /**
      * Returns null when the slot or any required appointment field is missing, an Error when the
      * slot fails validation or the booking throws, and Success with the server reply after
      * booking. The patient is notified only after a successful booking.
      */
     internal suspend fun bookFollowUpAppointment(): NetworkState<String>? {
        val followUpSlot = selectedFollowUpSlot.value ?: return null
        val dateOfAppointment = followUpSlot.dateOfAppointment ?: return null
        val slotId = followUpSlot.slotId
        val slotTime = followUpSlot.slotTiming
        val appointment = appointment ?: return null
        val doctorId = appointment.doctorId
        val patientRegId = appointment.patientRegId ?: return null
        val followUpId = appointment.mainAppointmentId ?: return null
        val clinicHospitalId = appointment.clinicHospitalId ?: return null
        val clinicId = appointment.clinicId
        val hospitalId = appointment.hospitalId

        val isValid = validateSlot(slotId, slotTime, dateOfAppointment)

        if (!isValid) {
            return NetworkState.Error("Already has an appointment for this session. Please add follow-up for another session")
        }

        val appointmentArgs = hashMapOf<String, Any>()

        appointmentArgs["DoctorID"] = doctorId
        appointmentArgs["SlotID"] = slotId
        appointmentArgs["DateOfAppointment"] = dateOfAppointment
        appointmentArgs["TimeOfAppointment"] = slotTime
        appointmentArgs["PatientRegistrationId"] = patientRegId
        appointmentArgs["Status"] = "Followup"
        appointmentArgs["FollowUpId"] = followUpId

        // Only one place is sent: the clinic id comes first, and the hospital id is used only when
        // there is no clinic.
        if (clinicId != null) {
            appointmentArgs["ClinicID"] = clinicId
        }

        else if(hospitalId != null) {
            appointmentArgs["HospitalId"] = hospitalId
        }


        try {
            val response = repository.bookAppointment(appointmentArgs)
            PushNotification(repository).notifyToPatient(response)
            return NetworkState.Success(response)
        }catch (e: Exception) {
            return coroutineErrorHandler(e)
        }
    }


    /**
     * True only when the last-booked-appointment check returns a String. Missing appointment data
     * or any exception counts as invalid, so booking is refused.
     */
    internal suspend fun validateSlot(slotId: Long, slotTime: String, date: String) : Boolean {
        val appointment = appointment ?: return false
        val appointmentId = appointment.appointmentId ?: return false
        val patientRegId = appointment.patientRegId ?: return false
        val docClinicId = appointment.clinicId
        val docHospitalId = appointment.hospitalId

        try {
            val validated = repository.lastBookedAppointment(
                slotTime, date, appointmentId, slotId, docClinicId, docHospitalId,
                patientRegId
            )
            return validated is String

        }catch(e: Exception) {
            return false
        }
    }

    fun setCanTriggerPregnancy(canTriggerPregnancy: Boolean) {
        _canTriggerPregnancy.value = canTriggerPregnancy
    }

    /**
     * Fills in symptoms from an existing prescription. Unlike addSelectedSymptom, this skips the
     * type check and asks for suggestions once after the whole loop, not once per item.
     */
    fun addAllSymptoms(symptoms: List<BasicPrescription.SymptomsData>) {
        symptoms.forEach {
            val symptom = PrescriptionUiModel(
                it.symptomId.toString(),
                it.symptomTitle,
                "type_symptoms"
            )
            // == false skips the item when the list is null, as well as when it is already chosen.
            if (_selectedSymptoms.value?.contains(symptom) == false) {
                _selectedSymptoms.value = _selectedSymptoms.value.orEmpty() + symptom
                symptomImageOrQues(symptom.id.toLong())
            }
        }

        suggestDiagnosisAndSymptoms()
    }

    /**
     * Suggestions are requested once after all diagnoses are added.
     */
    fun addAllDiseases(diseaseList: List<BasicPrescription.DiagnosisData>) {
        diseaseList.forEach {
            val disease = PrescriptionUiModel(
                it.diagnosisId.toString(),
                it.diagnosisTitle,
                "type_diseases"
            )
            if (_selectedDiseases.value?.contains(disease) == false) {
                _selectedDiseases.value = _selectedDiseases.value.orEmpty() + disease
            }
        }

        suggestDiagnosisAndSymptoms()

        suggestInvestigations()
    }

    /**
     * Individual tests and test groups both become investigation items, so a test and a group with
     * the same id and name count as one selection. The suggestion list is not filtered here.
     */
    fun addAddAllInvestigations(tests: List<BasicPrescription.TestData>, testGroup: List<BasicPrescription.TestGroup>) {
        tests.forEach {
            addSelectedInvestigation(
               PrescriptionUiModel(it.testId.toString(), it.name, "type_investigation")
            )
        }

        testGroup.forEach {
            addSelectedInvestigation(
               PrescriptionUiModel(it.testGroupId.toString(), it.groupName, "type_investigation")
            )
        }
    }
}
