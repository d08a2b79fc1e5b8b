/*
 * Runs the doctor registration form. It validates the entered details and sends them, together
 * with the phone number and OTP that the shared RegistrationViewModel already holds, as one
 * RegisterRequest. Typing in the city and medical council fields is debounced and sent to the view
 * model as a search. The LiveData results refill the matching adapters, and register() later
 * matches the typed text against those same lists by name. The registration state drives the
 * progress bar, a success dialog that finishes the activity, or the error handling of
 * BaseActivity. An expired OTP shows a toast and steps back.
 */
package com.galtatra.doctor.view.fragment.registration

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.galtatra.doctor.R
import com.galtatra.doctor.di.Injectable
import com.galtatra.doctor.model.City
import com.galtatra.doctor.model.Department
import com.galtatra.doctor.model.MedicalCouncil
import com.galtatra.doctor.model.RegisterRequest
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.util.PasswordValidator
import com.galtatra.doctor.util.extensions.MToast
import com.galtatra.doctor.util.extensions.clearError
import com.galtatra.doctor.view.activity.LoginActivity
import com.galtatra.doctor.view.adapter.MedicalCouncilAdapter
import com.galtatra.doctor.view.adapter.SearchCitiesAdapter
import com.galtatra.doctor.view.commons.BaseActivity
import com.galtatra.doctor.view.commons.BaseFragment
import com.galtatra.doctor.view.commons.SpinnerAdapter
import com.galtatra.doctor.view.extensions.hideKeyboard
import com.galtatra.doctor.viewModel.RegistrationViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.reg_profile_details.*
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ProfileDetailsFragment : BaseFragment(), Injectable {

    /**
     * Scoped to the host activity, so values set on earlier screens, such as phoneNumberState and
     * selectedOtp, are visible here. The factory lambda runs only on first access, so the injected
     * factory must be set before viewModel is read.
     */
    private val viewModel: RegistrationViewModel by activityViewModels { factory }

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private lateinit var specialityAdapter: ArrayAdapter<Department>
    private lateinit var citiesAdapter: ArrayAdapter<City>
    private lateinit var medicalCouncilAdapter: ArrayAdapter<MedicalCouncil>

    /**
     * One composite lives across view re-creations. It is cleared when the view goes and disposed
     * only when the fragment itself is destroyed.
     */
    private val disposable by lazy { CompositeDisposable() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.reg_profile_details, container, false)

    /**
     * After dispose, the composite drops anything added to it, so this happens only at final
     * teardown and not in onDestroyView.
     */
    override fun onDestroy() {
        disposable.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Drops the search subscriptions bound to the dead view's text fields but leaves the
        // composite usable, so a re-created view can add new ones.
        disposable.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        attachTextWatchListener(etFullName, tilFullName)
        attachTextWatchListener(etRegNo, tilRegNo)
        attachTextWatchListener(etPassword, tilPassword)
        attachTextWatchListener(etConfirmPassword, tilConfirmPassword)
    }

    /**
     * Typing in the field clears its layout's error. Null fields are skipped. The password hint is
     * hidden once here, when the listener is attached, not on every keystroke.
     */
    private fun attachTextWatchListener(camsEditText: TextInputEditText?, textInputLayout: TextInputLayout?) {
        // This is a reference comparison against the synthetic password field.
        if (camsEditText == etPassword) {
            tv_password_error.visibility = View.GONE
        }
        camsEditText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                textInputLayout?.clearError()
            }
        })
    }

    private fun init() {
        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and
        // re-attach on a new view.
        viewModel.citiesState.observe(viewLifecycleOwner, ::onFetchCity)
        // The emitted list is ignored. Only the speciality adapter is notified, and that adapter
        // was built from departmentsState's value at creation time, or from an empty list.
        viewModel.departmentsState.observe(viewLifecycleOwner) { onFetchDepartment() }
        viewModel.registrationState.observe(viewLifecycleOwner, ::onRegistration)
        viewModel.medicalCouncilState.observe(viewLifecycleOwner, ::onFetchMedicalCouncil)
        viewModel.otpExpired.observe(viewLifecycleOwner, ::onOTPExpired)

        specialityAdapter = SpinnerAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            viewModel.departmentsState.value ?: arrayListOf()
        )
        spinnerSpeciality.adapter = specialityAdapter
        // The fetch starts after the spinner has its adapter, so the department observer always
        // has an adapter to notify.
        viewModel.fetchDepartments()
        citiesAdapter = SearchCitiesAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, arrayListOf())

        medicalCouncilAdapter = MedicalCouncilAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, arrayListOf())
        tvMedicalCouncilID.setAdapter(medicalCouncilAdapter)

        tvCity.setAdapter(citiesAdapter)

        spinnerSpeciality.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Guards against a spinner position past the current list. For example, with 3
                // departments, position 3 is ignored and selectedSpeciality keeps its earlier
                // value.
                viewModel.departmentsState.value?.run {
                    if (size > position) {
                        viewModel.selectedSpeciality = get(position)
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        addSearchCitiesTextListener()
        addSearchMedicalCouncilTextListener()
        tvLogin.setOnClickListener {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }
        btnRegister.setOnClickListener { register() }
    }

    override fun showProgress() {
        btnRegister.visibility = View.INVISIBLE
        progress_bar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        progress_bar.visibility = View.GONE
        btnRegister.visibility = View.VISIBLE
    }

    /**
     * Reads every field, then resolves city and council by a case-insensitive name match against
     * the last search results. Typing "pune" finds a City whose cityName is "Pune". Text that
     * matches no result gives null, which isValid then rejects.
     */
    private fun register() {
        hideKeyboard()
        val password = etPassword.text?.toString() ?: ""
        val confirmPassword = etConfirmPassword.text?.toString() ?: ""
        val fullName = etFullName.text?.toString()?.trim() ?: ""
        val cityName = tvCity.text?.toString() ?: ""
        val city = viewModel.citiesState.value?.firstOrNull { it.cityName.equals(cityName, ignoreCase = true) }
        val regNo = etRegNo.text?.toString()?.trim() ?: ""
        val speciality = viewModel.selectedSpeciality?.id
        val councilName = tvMedicalCouncilID.text?.toString() ?: ""
        val medicalCouncil =
            viewModel.medicalCouncilState.value?.firstOrNull { it.councilName.equals(councilName, ignoreCase = true) }
        val number = viewModel.phoneNumberState.value
        val otp = viewModel.selectedOtp
        val acceptedTncFlag = checkBox.isChecked
        // If the view model has no phone number or OTP, the tap does nothing and shows no message.
        if (number != null && otp != null) {
            if (isValid(
                    password,
                    confirmPassword,
                    fullName,
                    city,
                    regNo,
                    speciality,
                    medicalCouncil
                )
            ) {
                // The non-null assertions rely on isValid having rejected a null city, speciality
                // or council. isValid also required confirmPassword to equal password, so password
                // is sent for both.
                val request =
                    RegisterRequest(
                        Password = password,
                        ConfirmPassword = password,
                        PhoneNumber = number,
                        Name = fullName,
                        CityID = city?.cityId!!,
                        RegNoDoctor = regNo,
                        SpecialityID = speciality!!,
                        MedicalCouncilID = medicalCouncil?.councilId!!,
                        OTP = otp,
                        IsAcceptedTerms = acceptedTncFlag
                    )
                viewModel.register(request)
            }
        }
    }

    /**
     * The whole state is ignored unless the host is a BaseActivity. Progress is hidden first and
     * shown again only for Loading, so Success and Error both end with the button visible.
     */
    private fun onRegistration(state: NetworkState<String?>?) {
        (activity as? BaseActivity)?.let {
            hideProgress()
            when (state) {
                is NetworkState.Loading -> showProgress()
                is NetworkState.Success -> {
                    hideKeyboard()
                    // A success without a message body falls back to the generic error_message
                    // string as the dialog text.
                    showDialog(state.data ?: getString(R.string.error_message))
                }
                is NetworkState.Error -> {
                    it.onError(state)
                }
                null -> {}
            }
        }
    }

    private fun onFetchDepartment() {
        specialityAdapter.notifyDataSetChanged()
    }

    private fun addSearchCitiesTextListener() {
        // Each text change waits for 300 ms of quiet, then commas are stripped and text under two
        // characters is dropped. For example, "P" is skipped, while "Pu," becomes "Pu" and is
        // searched. observeOn moves the call back to the main thread, because debounce emits on a
        // background scheduler.
        val d = tvCity.textChanges()
            .debounce(300, TimeUnit.MILLISECONDS)
            .map { it.replace(",".toRegex(), "") }
            .filter { it.length > 1 }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { cityName ->
                viewModel.searchCities(cityName)
            }
        // Registered so that onDestroyView stops the search when the view goes.
        disposable.add(d)
    }

    /**
     * Replaces the suggestions entirely, so results from an older query do not pile up with new
     * ones.
     */
    private fun onFetchCity(cities: List<City>) {
        citiesAdapter.clear()
        citiesAdapter.addAll(cities)
        citiesAdapter.notifyDataSetChanged()
    }
    /**
     * Uses the same debounce, comma strip and two-character minimum as the city search, but
     * queries medical councils.
     */
    private fun addSearchMedicalCouncilTextListener() {
        val d = tvMedicalCouncilID.textChanges()
            .debounce(300, TimeUnit.MILLISECONDS)
            .map { it.replace(",".toRegex(), "") }
            .filter { it.length > 1 }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { councilName ->
                viewModel.getMedicalCouncil(councilName)
            }
        disposable.add(d)
    }
    /**
     * Replaces the council suggestions with the latest result list.
     */
    private fun onFetchMedicalCouncil(medicalCouncil: List<MedicalCouncil>) {
        medicalCouncilAdapter.clear()
        medicalCouncilAdapter.addAll(medicalCouncil)
        medicalCouncilAdapter.notifyDataSetChanged()
    }

    /**
     * Shows a confirmation dialog built from a custom layout. Its description carries the server
     * message. Pressing OK dismisses the dialog and finishes the activity, which ends the
     * registration flow.
     */
    private fun showDialog(string: String) {
        val inflater = LayoutInflater.from(requireContext())
        val view = inflater.inflate(R.layout.custom_alert_dialog, null)

        val dialogBuilder: AlertDialog.Builder =
            AlertDialog.Builder(requireContext())
        val dialog = dialogBuilder.create()
        // The window background is made transparent so that only the inflated layout is visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setView(view)
        (view.findViewById<TextView>(R.id.tv_title)).text =
            requireContext().getString(R.string.ac_confirmation)
        val descriptionView = (view.findViewById<TextView>(R.id.tv_description))
        descriptionView.visibility = View.VISIBLE
        descriptionView.text = string
        (view.findViewById<MaterialButton>(R.id.btn_ok)).setOnClickListener {
            dialog.dismiss()
            requireActivity().finish()
        }
        dialog.show()
    }

    /**
     * Checks run in a fixed order and only the first failure is reported. Each failure sets a
     * field error or shows a toast, and moves focus where a field applies. The password is checked
     * for empty, then fewer than 6 characters, then PasswordValidator, before the confirmation.
     */
    private fun isValid(
        password: String,
        confirmPassword: String,
        name: String,
        city: City?,
        regNo: String,
        speciality:Long?,
        medicalCouncil:MedicalCouncil?
    ): Boolean {
        when {
            name.isEmpty() -> {
                tilFullName.error = getString(R.string.enter_fullname)
                etFullName.requestFocus()
                return false
            }
            city == null -> {
                Toast.makeText(requireContext(), "Please select city", Toast.LENGTH_SHORT).show()
                tvCity.requestFocus()
                return false
            }
            regNo.isEmpty() -> {
                tilRegNo.error = getString(R.string.enter_reg_no)
                etRegNo.requestFocus()
                return false
            }
            // An id below 1, such as 0, counts as no speciality chosen.
            speciality == null || speciality < 1 -> {
                Toast.makeText(requireContext(), "Please select speciality", Toast.LENGTH_SHORT).show()
                spinnerSpeciality.requestFocus()
                return false
            }
            medicalCouncil == null -> {
                Toast.makeText(requireContext(), "Please select medical council", Toast.LENGTH_SHORT).show()
                tvMedicalCouncilID.requestFocus()
                return false
            }
            password.isEmpty() -> {
                tilPassword.error = getString(R.string.empty_password)
                etPassword.requestFocus()
                return false
            }
            password.length < 6 -> {
                tilPassword.error = getString(R.string.password_minimum_character)
                etPassword.requestFocus()
                return false
            }
            !PasswordValidator.validate(password) -> {
                // Rule failures show the separate hint text instead of setting an error on
                // tilPassword.
                tv_password_error.visibility = View.VISIBLE
                etPassword.requestFocus()
                return false
            }
            // An empty confirmation fails here even if the password check above passed.
            confirmPassword.isEmpty() || password != confirmPassword -> {
                tilConfirmPassword.error = getString(R.string.password_not_match)
                etConfirmPassword.requestFocus()
                return false
            }
            !checkBox.isChecked -> {
                Toast.makeText(requireContext(), "Please agree Terms & Conditions", Toast.LENGTH_SHORT).show()
                return false
            }
            else -> {
                // Reached only when every check passed. The input layout errors are cleared before
                // returning true.
                tilFullName.clearError()
                tilPassword.clearError()
                tilConfirmPassword.clearError()
                tilRegNo.clearError()

                return true
            }
        }
    }

    /**
     * Shows the expiry message and steps back through the activity's back handling, so the user
     * can request a new OTP on the previous screen.
     */
    private fun onOTPExpired(message: String) {
        hideKeyboard()
        hideProgress()
        MToast.showToast(requireContext(), message)
        requireActivity().onBackPressed()
    }
}
