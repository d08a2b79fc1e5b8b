/*
 * Shows one patient's profile for the appointment held in the activity-scoped
 * PatientProfileViewModel. onViewCreated requests the profile and subscribes to
 * patientDetailsState. Each state change toggles the spinner, and a success turns the
 * PatientProfile into ordered sections that PatientProfileAdapter shows in a RecyclerView.
 * Sections hold label/value rows, Item chips, or a clickable heading that opens another activity.
 * The add-prescription button appears only when the appointment allows it and fromPatientQueue is
 * false. An OK result from AddPrescriptionActivity closes the host activity with RESULT_OK, and
 * tapping a prescription chip opens its file in an external viewer.
 */
package com.galtatra.doctor.view.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galtatra.doctor.R
import com.galtatra.doctor.di.Injectable
import com.galtatra.doctor.model.PatientProfile
import com.galtatra.doctor.model.canTriggerPregnancy
import com.galtatra.doctor.model.ui.Item
import com.galtatra.doctor.model.ui.PatientProfileUi
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.remote.data
import com.galtatra.doctor.util.DateTime
import com.galtatra.doctor.util.serverUrl
import com.galtatra.doctor.view.activity.AddPrescriptionActivity
import com.galtatra.doctor.view.activity.DiagnosisHistoryActivity
import com.galtatra.doctor.view.activity.PregnancyActivity
import com.galtatra.doctor.view.adapter.PatientProfileAdapter
import com.galtatra.doctor.view.commons.BaseActivity
import com.galtatra.doctor.view.commons.BaseFragment
import com.galtatra.doctor.viewModel.PatientProfileViewModel
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.button.MaterialButton
import java.io.Serializable
import javax.inject.Inject

class PatientProfileDetailsFragment : BaseFragment(), Injectable {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * activityViewModels shares one instance with the host activity and its other fragments, so
     * appointment and fromPatientQueue are read from that shared state rather than from this
     * fragment's arguments.
     */
    private val viewModel: PatientProfileViewModel by activityViewModels { factory }

    /**
     * Lazy because requireContext throws before attach; it is first read while building chips
     * after data arrives, and the same drawable object is reused by every Item.
     */
    private val drawable by lazy {
        ContextCompat.getDrawable(requireContext(), R.drawable.rounded_corner_grey)
    }
    private val textColor by lazy {
        ContextCompat.getColor(requireContext(), R.color.white)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_patient_profile_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The returns inside the argument list leave onViewCreated entirely when either id is
        // null, so then neither the button setup nor the observer below runs.
        viewModel.appointment?.let {
            viewModel.fetchPatientProfile(
                it.appointmentId ?: return,
                it.patientRegId ?: return
            )
        }

        // hideProgress checks this same condition again after every state change, because
        // showProgress always hides the button.
        if (viewModel.appointment?.canAddPrescription() == true && !viewModel.fromPatientQueue) {
            view.findViewById<MaterialButton>(R.id.btn_add_prescription).visibility = View.VISIBLE
            view.findViewById<MaterialButton>(R.id.btn_add_prescription)
                .setOnClickListener {
                    startAddPrescriptionActivity()
                }
        } else {
            view.findViewById<MaterialButton>(R.id.btn_add_prescription).visibility = View.GONE
        }

        // Bound to viewLifecycleOwner, so the observer is removed with the view. LiveData hands
        // the latest state to a new observer, so a recreated view rebuilds the list without a new
        // request.
        addPatientDetailsObserver()
    }

    private fun createPatientProfile(profile: PatientProfile) {

        val basicDetails = createBasicDetails(profile)
        val personalDetails = createPersonalDetails(profile)
        val prescriptions = createPrescriptionDetails(profile)
        val drugAllergies = createDrugAllergiesView(profile)
        val allergies = createAllergiesView(profile)

        // The section order is fixed: Basic (initially expanded), Personal, Pregnancy,
        // Prescriptions, Drug Allergies, General Allergies, Diseases & Drug History. When no
        // pregnancy is ongoing, a PatientProfileUi("") sits in its slot and is dropped by the
        // filter below.
        val patientProfileItems = listOf(

            PatientProfileUi(
                heading = "Basic Details",
                items = basicDetails,
                isExpanded = true
            ),

            PatientProfileUi(
                heading = "Personal Details",
                items = personalDetails
            ),

            if (profile.isOnGoingPregnancy == true) PatientProfileUi(
                heading = "Pregnancy",
                items = emptyList(),
                isClickable = true,
                clickAction = {
                    activity?.let {
                        // The casts make putExtra pick its Serializable overload. A null id is
                        // stored as a null extra rather than skipped.
                        startActivity(
                            Intent(it, PregnancyActivity::class.java)
                                .putExtra(
                                    "patient_reg_id",
                                    viewModel.appointment?.patientRegId as Serializable?
                                )
                                .putExtra(
                                    "doctor_id",
                                    viewModel.appointment?.doctorId as Serializable?
                                )
                        )
                    }
                }
            ) else PatientProfileUi(""),

            PatientProfileUi(
                heading = "Prescriptions",
                medicalRecords = prescriptions
            ),

            PatientProfileUi(
                heading = "Drug Allergies",
                medicalRecords = drugAllergies
            ),

            PatientProfileUi(
                heading = "General Allergies",
                medicalRecords = allergies
            ),

            PatientProfileUi(
                heading = "Diseases & Drug History",
                isClickable = true,
                items = emptyList(),
                clickAction = {
                    activity?.let {
                        startActivity(
                            Intent(it, DiagnosisHistoryActivity::class.java)
                                .putExtra(
                                    "patient_reg_id",
                                    viewModel.appointment?.patientRegId as Serializable?
                                )
                        )
                    }
                }
            )
        )

        // view is null if the profile arrives while no view exists; the list is then not built.
        view?.let {

            if (patientProfileItems.isNotEmpty()) {

                // Placeholder entries with an empty heading are not shown
                val filteredPatientProfileItems =
                    patientProfileItems.filter { it.heading != "" }

                // A fresh adapter is attached on every success. Item taps go to
                // showPrescriptionDocument, which only acts on ids that match an old prescription.
                val adapter = PatientProfileAdapter { item ->
                    showPrescriptionDocument(item)
                }
                with(it.findViewById<RecyclerView>(R.id.recyclerView_pres)) {
                    layoutManager = LinearLayoutManager(context)
                    this.adapter = adapter
                }
                adapter.submitList(filteredPatientProfileItems)
            }
        }
    }

    private fun addPatientDetailsObserver() = viewModel.patientDetailsState.observe(viewLifecycleOwner) {
        // hideProgress runs first for every state, so Loading re-shows the spinner after it, while
        // Success and Error leave the list visible and the button restored.
        hideProgress()
        when (it) {
            is NetworkState.Loading -> showProgress()
            is NetworkState.Success -> it.data?.let { patientProfile -> createPatientProfile(patientProfile) }
            is NetworkState.Error -> onError(it)
        }
    }

    /**
     * While loading, the list and the button are hidden so that only the spinner shows.
     */
    override fun showProgress() {
        view?.findViewById<SpinKitView>(R.id.progress_bar)?.visibility = View.VISIBLE
        view?.findViewById<RecyclerView>(R.id.recyclerView_pres)?.visibility = View.GONE
        view?.findViewById<MaterialButton>(R.id.btn_add_prescription)?.visibility = View.GONE
    }

    override fun hideProgress() {
        view?.findViewById<SpinKitView>(R.id.progress_bar)?.visibility = View.GONE
        view?.findViewById<RecyclerView>(R.id.recyclerView_pres)?.visibility = View.VISIBLE
        val showAddButton = viewModel.appointment?.canAddPrescription() == true &&
            !viewModel.fromPatientQueue
        view?.findViewById<MaterialButton>(R.id.btn_add_prescription)?.visibility =
            if (showAddButton) View.VISIBLE else View.GONE
    }

    /**
     * Each pair is a label and its display string, with "--" for null fields. Sports is always
     * "--". The wake-up time uses a 12-hour pattern, giving for example "07:30 AM".
     */
    private fun createBasicDetails(profile: PatientProfile) = listOf(
        "Gender" to (profile.gender ?: "--"),
        "Age" to profile.ageFormatted,
        "BMI" to profile.bmiFormatted,
        "Blood Group" to (profile.bloodGroupName ?: "--"),
        "Occupation" to profile.occupationFormatted,
        "Religion" to (profile.religionName ?: "--"),
        "WakeUp Time" to (profile.wakeUpTime?.let { DateTime.formatTime(it, "hh:mm a") } ?: "--"),
        "Sleeping Hours" to (profile.sleepingHrs ?: "--"),
        "Race" to profile.raceFormatted,
        "Eye Color" to profile.eyeColorFormatted,
        "Smoker" to (profile.isSmoker ?: "--"),
        "Sports" to "--"
    )

    private fun createPersonalDetails(profile: PatientProfile) = listOf(
        "Name" to (profile.patientName ?: "--"),
        "DOB" to profile.dobFormatted,
        "Email" to (profile.emailAddress ?: "--"),
        "Address" to (profile.address ?: "--"),
        "City" to (profile.city ?: "--"),
        "Contact Number" to (profile.phoneNumber ?: "--")
    )

    /**
     * Labels are 1-based, so the third prescription (index 2) is formatted with 3. prescriptionId
     * is kept as the Item id so a tap can find the file again. A null list gives an empty list.
     */
    private fun createPrescriptionDetails(patientProfile: PatientProfile) =
        patientProfile.oldPrescriptions?.mapIndexed { index, details ->
            Item(
                text = getString(R.string.view_prev_prescription_value).format(index + 1),
                background = drawable,
                textColor = textColor,
                id = details.prescriptionId
            )
        }?.toMutableList() ?: mutableListOf()

    /**
     * One chip per drug allergy string, with no id. A null list yields no chips.
     */
    private fun createDrugAllergiesView(profile: PatientProfile) =
        profile.drugAllergies?.map {
            Item(text = it, background = drawable, textColor = textColor)
        } ?: emptyList()

    /**
     * Same as drug allergies but for general allergies.
     */
    private fun createAllergiesView(profile: PatientProfile) =
        profile.allergies?.map {
            Item(text = it, background = drawable, textColor = textColor)
        } ?: emptyList()

    private fun startAddPrescriptionActivity() {
        val activity = activity ?: return
        // The flag comes from the last profile in patientDetailsState and falls back to false when
        // none is available.
        val canTriggerPregnancy = viewModel.patientDetailsState.value
            ?.data()?.canTriggerPregnancy ?: false
        // All extras that started the host activity are forwarded unchanged, plus the pregnancy
        // flag. If the host was started without extras, nothing is launched.
        activity.intent.extras?.let {
            startActivityForResult(
                Intent(requireContext(), AddPrescriptionActivity::class.java)
                    .putExtras(it)
                    .putExtra("key_can_trigger_pregnancy", canTriggerPregnancy),
                AddPrescriptionActivity.REQUEST_ADD_PRESCRIPTION
            )
        }
    }

    /**
     * A cancelled or failed result is ignored, and other request codes are ignored as well.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == AddPrescriptionActivity.REQUEST_ADD_PRESCRIPTION) {
            // Passes RESULT_OK with an empty Intent back to whoever started the host activity,
            // then closes it, which also removes this screen.
            activity?.setResult(Activity.RESULT_OK, Intent())
            activity?.finish()
        }
    }

    /**
     * Matches the tapped Item's id against the current state's old prescriptions. No match, no
     * data or a null file name means nothing happens.
     */
    private fun showPrescriptionDocument(item: Item) {
        val prescription = viewModel.patientDetailsState.value
            ?.data()
            ?.oldPrescriptions
            ?.find { it.prescriptionId == item.id }
            ?.prescriptionFile
        prescription?.let {
            // The stored file name is appended to the uploads path, and the result goes through
            // serverUrl before parsing.
            val url = serverUrl("https://api.example/uploads/UploadPrescription/$it")
            // If no app can handle ACTION_VIEW for the URL, startActivity throws; the exception is
            // caught and the tap has no visible effect.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                )
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Errors are passed to the host only when it is a BaseActivity; otherwise they are dropped.
     */
    private fun onError(error: NetworkState.Error) {
        val activity = activity ?: return
        if (activity is BaseActivity) activity.onError(error)
    }
}
