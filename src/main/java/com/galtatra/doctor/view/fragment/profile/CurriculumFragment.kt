/*
 * Shows and edits a doctor's curriculum: department, speciality, qualifications, experience,
 * registration number and professional statement. The data comes from an activity-scoped
 * ProfileViewModel, and edits are sent back through it. Loaded profile data fills the department
 * list and preselects the saved values, which then triggers a speciality fetch whose result
 * preselects the saved speciality. Qualifications are kept as chips whose view ids are the
 * qualification ids. A dialog can submit a new qualification. On save, the form is validated one
 * field at a time and then merged with the unchanged profile fields into the update DTOs.
 */
package com.galtatra.doctor.view.fragment.profile

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.DialogQualificationBinding
import com.galtatra.doctor.databinding.FragmentCurriculum2Binding
import com.galtatra.doctor.model.AddQualification
import com.galtatra.doctor.model.Department
import com.galtatra.doctor.model.ProfileData
import com.galtatra.doctor.model.QualificationDetails
import com.galtatra.doctor.model.Speciality
import com.galtatra.doctor.model.adddetails.DTOOtherDetails
import com.galtatra.doctor.model.adddetails.DTOUserDetails
import com.galtatra.doctor.model.ui.SpinnerItem
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.util.extensions.MToast
import com.galtatra.doctor.util.extensions.clearError
import com.galtatra.doctor.util.extensions.currentDate
import com.galtatra.doctor.util.extensions.diffYears
import com.galtatra.doctor.util.extensions.toLocalDate
import com.galtatra.doctor.view.commons.BaseActivity
import com.galtatra.doctor.view.commons.NoFilterArrayAdapter
import com.galtatra.doctor.view.extensions.getAllChipIds
import com.galtatra.doctor.view.extensions.getAllChipText
import com.galtatra.doctor.viewModel.ProfileViewModel
import com.google.android.material.chip.Chip

/**
 * Adapter lists are filled in the same order as the source lists, so an adapter position can be
 * used as an index into the departments or specialities that filled it.
 */
class CurriculumFragment : Fragment() {

    /**
     * Set in onCreateView and used by every other method, so none of them may run before the view
     * exists.
     */
    private lateinit var binding: FragmentCurriculum2Binding
    private var departmentsAdapter: NoFilterArrayAdapter<String>? = null
    private var specialityAdapter: NoFilterArrayAdapter<String>? = null
    /**
     * Scoped to the activity, so the profile, speciality and qualification states are shared with
     * other fragments of the same activity, and a newly registered observer gets the latest value
     * at once.
     */
    private val viewModel by activityViewModels<ProfileViewModel>()

    /**
     * Both are replaced each time showQualificationDialog runs. They are uninitialised until the
     * dialog is first opened, which is why onAddQualifaction checks isInitialized.
     */
    private lateinit var alertDialog: AlertDialog
    private lateinit var qualificationBinding: DialogQualificationBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCurriculum2Binding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Observers are registered here, after onViewCreated has built the adapters, so onSuccess and
     * onSpecialities always find the adapters in place when a replayed value arrives.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.profileInfoState.observe(viewLifecycleOwner) { onProfile(it) }
        viewModel.specialitiesState.observe(viewLifecycleOwner) { onSpecialities(it) }
        viewModel.updateUserBasicDetailsState.observe(viewLifecycleOwner) { onBasicDetailsUpdated(it) }
        viewModel.qualificationState.observe(viewLifecycleOwner) { onSearchQualification(it) }
        viewModel.addQualificationState.observe(viewLifecycleOwner) { onAddQualifaction(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        departmentsAdapter = NoFilterArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, ArrayList())
        binding.etDepartment.setAdapter(departmentsAdapter)
        // The selected name is mapped back to an id by its first matching department, so if two
        // departments share a name, the first one wins.
        binding.etDepartment.setOnItemClickListener { adapterView, view, i, l ->
            val text = adapterView.getItemAtPosition(i)?.toString()
            val departmentId = viewModel.profileData?.departments?.firstOrNull { it.name == text }?.id
            if (departmentId != null) {
                // The speciality list belongs to the department, so a new department fetches its
                // specialities and clears any earlier choice. Passing false to setText keeps the
                // dropdown from opening.
                viewModel.getSpecialities(departmentId)

                // clear speciality field
                binding.etSpecialization.setText("", false)
            }
        }

        binding.tvAddQualificationDetails.setOnClickListener { showQualificationDialog() }

        specialityAdapter = NoFilterArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, ArrayList())
        binding.etSpecialization.setAdapter(specialityAdapter)

        binding.etQualification.setAdapter(
            NoFilterArrayAdapter(binding.etQualification.context, android.R.layout.simple_spinner_dropdown_item, ArrayList<SpinnerItem>())
        )
        binding.etQualification.setTextColor(Color.BLACK)
        // The chip id is the qualification id, so saveCurriculumDetails can later read the ids
        // straight from the chip group.
        binding.etQualification.setOnItemClickListener { adapterView, view, i, l ->
            val item = adapterView.getItemAtPosition(i) as? SpinnerItem
            if (item != null) {
                createQualificationChip(item.id.toInt(), item.text)
            }

            // Clear the autocomplete text
            binding.etQualification.setText("")
        }
        binding.etQualification.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            // Every change of two or more characters starts a search; for example, "M" does
            // nothing and "MB" searches. Results arrive through qualificationState into
            // onSearchQualification.
            override fun onTextChanged(query: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val searchText = query?.toString() ?: ""

                if (searchText.isNotEmpty() && searchText.length > 1) {
                    viewModel.searchQualification(searchText)
                }
            }

            override fun afterTextChanged(view: Editable?) {
            }

        })

        binding.btnSave.setOnClickListener { saveCurriculumDetails() }
        attachTextChangeListeners()

        // Keep the parent ScrollView from taking touches while the statement field is being scrolled
        binding.etProfStatement.setOnTouchListener { v, event ->
            if (v.id == binding.etProfStatement.id) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            return@setOnTouchListener false
        }

        // Only a true value shows the message; false values are ignored.
        viewModel.noInternetState.observe(viewLifecycleOwner) {
            if (!it) return@observe
            (activity as BaseActivity).toast(
                "Failed to connect. Make sure you have an active internet connection."
            )
        }
    }

    /**
     * Chips are de-duplicated by id, so picking the same qualification twice, or loading it again,
     * adds nothing.
     */
    private fun createQualificationChip(id: Int, name: String) {
        if (getAllChipIds(binding.chipGroupQualification).contains(id)) return

        val chip = Chip(binding.chipGroupQualification.context)
        chip.id = id
        chip.text = name
        chip.closeIcon =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_close_grey_24)
        chip.isCloseIconVisible = true
        chip.ellipsize = TextUtils.TruncateAt.END
        // Removing the chip also drops its id from the list that is saved.
        chip.setOnCloseIconClickListener {
            binding.chipGroupQualification.removeView(chip)
        }
        chip.isClickable = true
        binding.chipGroupQualification.addView(chip)
    }

    /**
     * Each result set replaces the whole dropdown, and only the first five matches are shown.
     */
    private fun onSearchQualification(medicines: List<QualificationDetails>?) {
        if (activity == null || medicines == null) return

        val adapter = binding.etQualification.adapter as? NoFilterArrayAdapter<SpinnerItem>
        adapter?.clear()
        adapter?.addAll(medicines.map { SpinnerItem(it.qualificationId.toLong(), it.qualificationName) }
            .take(5))
        adapter?.notifyDataSetChanged()
    }

    /**
     * The dialog cannot be cancelled by back or outside taps. It closes only through the close
     * icon or after a successful add reaches onAddQualifaction.
     */
    private fun showQualificationDialog() {
        val builder = AlertDialog.Builder(requireContext())
        qualificationBinding = DialogQualificationBinding.inflate(LayoutInflater.from(requireContext()))
        builder.setView(qualificationBinding.root)
        builder.setCancelable(false)
        alertDialog = builder.show()

        qualificationBinding.etName.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                qualificationBinding.tilName.clearError()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        qualificationBinding.ivClose.setOnClickListener {
            alertDialog.dismiss()
        }

        // Only the name is required; the short name and description may be empty strings.
        qualificationBinding.btnSubmit.setOnClickListener {
            val name = qualificationBinding.etName.text?.toString() ?: ""
            val shortName = qualificationBinding.etShortName.text?.toString() ?: ""
            val description = qualificationBinding.etDescription.text?.toString() ?: ""

            // validate input data
            if (!validate(name)) return@setOnClickListener

            val dto = AddQualification(name, shortName, description)
            viewModel.addQualification(dto)
        }
    }

    /**
     * Checks the dialog's current binding, so it must only be called while the dialog from
     * showQualificationDialog is open.
     */
    private fun validate(name: String): Boolean {
        var isValid = true
        if (name.isEmpty()) {
            qualificationBinding.tilName.error =
                getString(R.string.qualification_name)
            qualificationBinding.etName.requestFocus()
            isValid = false
        }
        return isValid
    }

    /**
     * Progress is hidden first and shown again only for Loading, so the spinner and save button
     * always match the latest state.
     */
    private fun onProfile(state: NetworkState<ProfileData>?) {
        hideProgress()

        when (state) {
            is NetworkState.Loading -> {
                showProgress()
            }

            is NetworkState.Success -> {
                onSuccess(state.data)
            }

            is NetworkState.Error -> {
                (activity as? BaseActivity)?.onError(state)
            }

            null -> {}
        }
    }

    /**
     * Departments are filled before the saved department is selected, because the selection reads
     * the adapter item at the same index.
     */
    private fun onSuccess(data: ProfileData?) {
        setDepartments(data?.departments)

        // Basic Details
        val basicDetails = data?.basicInfo?.otherDetails?.firstOrNull()
        // Without other details, only the department list is shown and nothing is preselected.
        if (basicDetails == null) return

        // Department
        val departmentID = basicDetails.departmentID
        data.departments.forEachIndexed { index, department ->
            if (departmentID != null && department.id == departmentID.toLong()) {
                binding.etDepartment.setText(
                    binding.etDepartment.adapter.getItem(index).toString(),
                    false
                )
            }
        }

        // Qualification
        val items = basicDetails.qualificationDetails
        setQualifications(items)
        if (basicDetails.qualificationDetails.isNullOrEmpty()) {
            // Setting this text also fires the search watcher, so a saved text of two or more
            // characters starts a qualification search.
            binding.etQualification.setText(
                basicDetails.qualification ?: ""
            )
        }

        // Experience
        val expMonth = basicDetails.experience?.toIntOrNull() ?: 0
        binding.etYear.setText((expMonth / 12).toString())
        binding.etMonth.setText((expMonth % 12).toString())

        // Registration No.
        binding.etRegNo.setText(
            basicDetails.licenseNo ?: ""
        )

        // Professional Statement
        binding.etProfStatement.setText(
            basicDetails.professionalStatement ?: ""
        )

        // Speciality
        if (departmentID != null) {
            // The result comes back through specialitiesState into onSpecialities, which
            // preselects the saved speciality.
            viewModel.getSpecialities(departmentID.toLong())
        }
    }

    private fun setQualifications(otherDetails: List<QualificationDetails>) {
        // Existing chips are removed first so a reloaded profile replaces, rather than adds to,
        // the shown qualifications.
        binding.chipGroupQualification.removeAllViews()
        otherDetails.forEach { item ->
            // Create a new Chip
            createQualificationChip(item.qualificationId, item.qualificationName)
        }
    }

    private fun setDepartments(departments: List<Department>?) {
        if (departments == null) return

        departmentsAdapter?.apply {
            clear()
            addAll(departments.map { it.name })
            notifyDataSetChanged()
        }
    }

    /**
     * This also runs after the user picks another department. The saved speciality is then
     * selected again only if its id is in the new list; otherwise the field stays cleared.
     */
    private fun onSpecialities(specialities: List<Speciality>?) {
        if (specialities == null) return

        specialityAdapter?.apply {
            clear()
            addAll(specialities.map { it.name })
            notifyDataSetChanged()
        }

        // Basic Details
        val basicDetails = viewModel.profileData?.basicInfo?.otherDetails?.firstOrNull()

        // Default Specialities
        val specialityID = basicDetails?.specialityID
        specialityID?.let {
            specialities.forEachIndexed { index, speciality ->
                if (speciality.id == it.toLongOrNull()) {
                    binding.etSpecialization.setText(
                        binding.etSpecialization.adapter.getItem(index).toString(),
                        false
                    )
                }
            }
        }
    }

    private fun showProgress() {
        binding.progress.apply {
            progressBar.isVisible = true
        }

        // The save button is hidden while a request is loading, so it cannot be pressed again
        // until the state changes.
        binding.btnSave.isGone = true
    }

    private fun hideProgress() {
        binding.progress.apply {
            progressBar.isGone = true
        }

        binding.btnSave.isVisible = true
    }

    private fun saveCurriculumDetails() {
        // details
        val department = binding.etDepartment.text?.toString() ?: ""
        val speciality = binding.etSpecialization.text?.toString() ?: ""
        val qualification =
            getAllChipText(binding.chipGroupQualification).joinToString(", ")
        val expYears = binding.etYear.text?.toString()?.toIntOrNull() ?: 0
        val expMonths = binding.etMonth.text?.toString()?.toIntOrNull() ?: 0
        // For example, 3 years and 4 months give 40 total months.
        val totalExpMonths = expYears * 12 + expMonths
        val regNo = binding.etRegNo.text?.toString() ?: ""
        val profStatement = binding.etProfStatement.text?.toString() ?: ""
        val departmentId =
            viewModel.profileData?.departments?.firstOrNull { it.name == department }?.id
        val specialityId =
            viewModel.specialitiesState.value?.firstOrNull { it.name == speciality }?.id
        val qualificationIds = getAllChipIds(binding.chipGroupQualification)

        // Basic Details
        val basicDetails =
            viewModel.profileData?.basicInfo?.userBasicDetails?.firstOrNull() ?: return
        val otherDetails =
            viewModel.profileData?.basicInfo?.otherDetails?.firstOrNull() ?: return

        // Age stays 0 if DOB is missing or cannot be parsed as yyyy-MM-dd, and an age of 0 turns
        // off the experience-versus-age check.
        var age = 0
        otherDetails.DOB?.let { dob ->
            dob.toLocalDate(formatter = "yyyy-MM-dd")?.let {
                val period = it.diffYears(currentDate)
                age = period
            }
        }

        // validate input data
        if (!validate(departmentId, specialityId, qualificationIds, totalExpMonths, expMonths, age, regNo)) return

        // Basic details dto
        val userDetails = DTOUserDetails(
            Name = basicDetails.name,
            Email = basicDetails.email,
            About = basicDetails.about,
            Address = basicDetails.address,
            CityId = basicDetails.cityId.toString(),
            State = basicDetails.state,
            UserPin = basicDetails.userPin,
            Website = ""
        )

        // Fields not edited here are copied from the loaded profile, and Website is always sent as
        // an empty string.
        val userOtherDetails = DTOOtherDetails(
            BloodGroupId = otherDetails.bloodGroupId.toString(),
            DOB = otherDetails.DOB,
            DepartmentID = departmentId?.toString(),
            Experience = totalExpMonths.toString(),
            Gender = otherDetails.gender,
            LicenseNo = regNo,
            Locality = otherDetails.locality,
            Location = otherDetails.location,
            ProfessionalStatement = profStatement,
            Qualification = qualification,
            SpecialityID = specialityId?.toString(),
            Pricing = otherDetails.pricing,
            QualificationIdz = qualificationIds
        )

        viewModel.updateUserBasicDetail(userDetails, userOtherDetails)
    }

    /**
     * Only toggles progress; success and error produce no message here.
     */
    private fun onBasicDetailsUpdated(state: NetworkState<String?>?) {
        if (activity == null) return

        when (state) {
            is NetworkState.Loading -> {
                showProgress()
            }
            else -> {
                hideProgress()
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so at most one field shows an
     * error at a time. The text watchers clear that error once the field is edited.
     */
    private fun validate(
            departmentId: Long?,
            specialityId: Long?,
            qualificationIds: List<Int>,
            totalExpMonths: Int,
            expMonths: Int,
            age: Int,
            regNo: String
    ): Boolean {
        // Department
        if (departmentId == null) {
            binding.tilDepartment.error =
                    getString(R.string.required)
            return false
        }

        // Speciality
        if (viewModel.isSpecialityId == true && specialityId == null) {
            binding.tilSpecialization.error =
                    getString(R.string.required)
            return false
        }

        // Qualification
        if (qualificationIds.isEmpty()) {
            binding.tilQualification.error =
                    getString(R.string.please_select_qualification)
            return false
        }

        // Experience
        if (totalExpMonths < 1) {
            binding.tilYear.error =
                    getString(R.string.required)
            return false
        }

        // Max experience should 12 months
        if (expMonths > 12) {
            binding.tilMonth.error =
                    getString(R.string.valid_month)
            return false
        }

        // experience < age
        if (age > 0 && totalExpMonths / 12 > age) {
            binding.tilYear.error =
                    getString(R.string.experience_greater_than_dob)
            return false
        }

        // Registration No.
        if (regNo.isEmpty()) {
            binding.tilRegNo.error =
                    getString(R.string.required)
            return false
        }
        return true
    }

    /**
     * Each watcher clears its field's error on any edit. The qualification field also has the
     * search watcher added in onViewCreated.
     */
    private fun attachTextChangeListeners() {

        binding.etDepartment.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilDepartment.clearError()
            }
        })

        binding.etSpecialization.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilSpecialization.clearError()
            }
        })

        binding.etQualification.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilQualification.clearError()
            }
        })

        binding.etRegNo.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilRegNo.clearError()
            }
        })

        binding.etYear.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilYear.clearError()
            }
        })

        binding.etMonth.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilMonth.clearError()
            }
        })
    }

    /**
     * A null message shows nothing.
     */
    private fun onError(message: String?) {
        message?.let { MToast.showToast(requireActivity(), it, Toast.LENGTH_LONG) }
    }

    /**
     * Success without data returns early and leaves the dialog open. A non-null message is shown
     * and the dialog is dismissed, if one was ever created.
     */
    private fun onAddQualifaction(state: NetworkState<String?>?) {
        hideProgress()

        when (state) {
            is NetworkState.Loading -> {
                showProgress()
            }

            is NetworkState.Success -> {
                state.data?.let {
                    MToast.showToast(requireContext(), it)
                    if (::alertDialog.isInitialized) alertDialog.dismiss()
                } ?: return
            }

            is NetworkState.Error -> {
                onError(state.message)
            }

            null -> {}
        }
    }
}
