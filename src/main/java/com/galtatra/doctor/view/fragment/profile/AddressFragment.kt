/*
 * Edits the address part of a doctor profile: street address, city, state and clinic locality. It
 * shares an activity-scoped ProfileViewModel whose LiveData drives the screen: loaded profile data
 * fills the fields, and typing in the city or clinic field starts a debounced search whose results
 * fill that field's autocomplete dropdown. On save, the typed city and clinic names are matched
 * against the latest search results and validated. They are then merged with the already loaded
 * profile into two DTOs sent through the view model. While the profile or the update is loading, a
 * progress bar replaces the Save button.
 */
package com.galtatra.doctor.view.fragment.profile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.FragmentAddress2Binding
import com.galtatra.doctor.model.City
import com.galtatra.doctor.model.ProfileData
import com.galtatra.doctor.model.adddetails.DTOOtherDetails
import com.galtatra.doctor.model.adddetails.DTOUserDetails
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.util.extensions.clearError
import com.galtatra.doctor.view.adapter.SearchCitiesAdapter
import com.galtatra.doctor.view.commons.BaseActivity
import com.galtatra.doctor.viewModel.ProfileViewModel
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode

class AddressFragment : Fragment() {

    private lateinit var binding: FragmentAddress2Binding
    /**
     * Scoped to the host activity, so profileData and the search results it holds outlive this
     * fragment's view.
     */
    private val viewModel by activityViewModels<ProfileViewModel>()
    /**
     * Null until onViewCreated; the handlers use safe calls, so results that arrive earlier are
     * dropped.
     */
    private var citiesAdapter: SearchCitiesAdapter? = null
    private var clinicLocAdapter: SearchCitiesAdapter? = null

    /**
     * Created on first use without synchronization, since it is only touched from lifecycle
     * callbacks and main-thread subscriptions.
     */
    private val disposable by lazy(LazyThreadSafetyMode.NONE) { CompositeDisposable() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Kept in a lateinit field, so reading binding before this runs throws.
        binding = FragmentAddress2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // onActivityCreated runs after onViewCreated, so both adapters exist before these
        // observers can deliver. Tying them to viewLifecycleOwner removes them when the view is
        // destroyed.
        viewModel.profileInfoState.observe(viewLifecycleOwner, ::onProfile)
        viewModel.updateUserBasicDetailsState.observe(viewLifecycleOwner, ::onBasicDetailsUpdated)
        viewModel.searchCityState.observe(viewLifecycleOwner, ::onCities)
        viewModel.searchClinicLocState.observe(viewLifecycleOwner, ::onClinicLocs)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts with an empty mutable list that onCities later replaces in place.
        citiesAdapter = SearchCitiesAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, ArrayList())
        binding.etCity.setAdapter(citiesAdapter)

        clinicLocAdapter = SearchCitiesAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, ArrayList())
        binding.etClinicLoc.setAdapter(clinicLocAdapter)

        binding.btnSave.setOnClickListener {
            saveAddressDetails()
        }

        addSearchCitiesTextListener()
        attachTextChangeListeners()

        // A lost connection is only logged and nothing is shown to the user.
        viewModel.noInternetState.observe(viewLifecycleOwner) { status ->
            if (status){
                Log.d("ERROR", "Failed to connect. Make sure you have an active internet connection.")
            }
        }
    }

    override fun onDestroyView() {
        // clear() disposes the current subscriptions but keeps the container usable, so a
        // recreated view can add new ones.
        disposable.clear()
        super.onDestroyView()
    }

    override fun onDetach() {
        // Both search subscriptions are added to this container and end with the view or here.
        disposable.dispose()

        super.onDetach()
    }

    private fun onProfile(state: NetworkState<ProfileData>) {
        // Hiding first means every non-loading state ends with the progress bar hidden and Save
        // visible. Loading turns it straight back on.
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
        }
    }

    /**
     * Only the first entry of each list is used. A null or empty list leaves those fields as they
     * were.
     */
    private fun onSuccess(data: ProfileData?) {
        data?.let {
            if (it.basicInfo.userBasicDetails.isNullOrEmpty().not()) {
                val basicDetails = it.basicInfo.userBasicDetails!![0]
                binding.etAddress.setText(basicDetails.address)
                // Setting this text also emits through textChanges, so loading the profile starts
                // a city search. That search fills the results that saving later matches against.
                binding.etCity.setText(basicDetails.city)
                binding.etState.setText(basicDetails.state ?: "")
            }
            if (it.basicInfo.otherDetails.isNullOrEmpty().not()) {
                val otherDetails = it.basicInfo.otherDetails!![0]
                binding.etClinicLoc.setText(otherDetails.locality ?: "")
            }
        }
    }

    // Search as the user types: commas are stripped and only queries longer than one character are sent
    private fun addSearchCitiesTextListener() {
        // Runs a search only after typing pauses for 300 ms. For example, "Pune," becomes "Pune"
        // and is sent, while "A" or "," are dropped. The empty starting text is filtered out too.
        // Debounce emits off the main thread, hence the observeOn before calling the view model.
        val disposableCity = binding.etCity.textChanges()
                .debounce(300L, TimeUnit.MILLISECONDS)
                .map { it.replace(Regex(","), "") }
                .filter { it.length > 1 }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    viewModel.searchCities(it.toString())
                }

        val disposableClinicLoc = binding.etClinicLoc.textChanges()
                .debounce(300L, TimeUnit.MILLISECONDS)
                .map { it.replace(Regex(","), "") }
                .filter { it.length > 1 }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    viewModel.searchClinicLocs(it.toString())
                }

        disposable.add(disposableCity)
        disposable.add(disposableClinicLoc)
    }

    private fun showProgress() {
        binding.progress.progressBar.visibility = View.VISIBLE
        // Hiding Save while loading stops a second submit from being started mid-request.
        binding.btnSave.visibility = View.GONE
    }

    private fun hideProgress() {
        binding.progress.progressBar.visibility = View.GONE
        binding.btnSave.visibility = View.VISIBLE
    }

    private fun saveAddressDetails() {
        val address = binding.etAddress.text?.toString() ?: ""
        val city = binding.etCity.text?.toString() ?: ""
        val state = binding.etState.text?.toString() ?: ""
        val clinicLoc = binding.etClinicLoc.text?.toString() ?: ""

        // The typed text must equal a name in the latest results, ignoring case ("pune" matches
        // "Pune"). If the results came from a different query or are still null, this is null and
        // validation reports an invalid city.
        val selectedCity: City? = viewModel.searchCityState.value?.firstOrNull { it.cityName.equals(city, true) }
        val selectedClinicLoc: City? = viewModel.searchClinicLocState.value?.firstOrNull { it.cityName.equals(clinicLoc, true) }

        // Checks stop at the first failure, so only one field shows an error at a time.
        val isValidate = validate(address, selectedCity, state, selectedClinicLoc)
        if (!isValidate) {
            return
        }

        // If the profile is not loaded or either detail list is empty, saving stops silently with
        // no message.
        val basicInfoResponse = viewModel.profileData?.basicInfo ?: return
        val basicInfo = basicInfoResponse.userBasicDetails?.firstOrNull() ?: return
        val otherDetails = viewModel.profileData?.basicInfo?.otherDetails?.firstOrNull() ?: return

        val dtoUserDetails = DTOUserDetails(
                Name = basicInfo.name,
                Email = basicInfo.email,
                About = basicInfo.about,
                Address = address,
                CityId = selectedCity!!.cityId.toString(),
                State = state,
                Website = "",
                UserPin = basicInfo.userPin
        )

        // Fields this screen does not edit are copied from the loaded profile so they are sent
        // back unchanged. Only Locality and Location come from this form.
        val dtoOtherDetails = DTOOtherDetails(
                BloodGroupId = otherDetails.bloodGroupId?.toString(),
                DOB = otherDetails.DOB,
                DepartmentID = otherDetails.departmentID?.toString(),
                Experience = otherDetails.experience,
                Gender = otherDetails.gender,
                LicenseNo = otherDetails.licenseNo,
                Locality = selectedClinicLoc?.cityName,
                Location = selectedCity.cityName,
                ProfessionalStatement = otherDetails.professionalStatement,
                Qualification = otherDetails.qualification,
                SpecialityID = otherDetails.specialityID,
                Pricing = otherDetails.pricing,
                QualificationIdz = otherDetails.qualificationDetails.map { it.qualificationId }
        )

        viewModel.updateUserBasicDetail(dtoUserDetails, dtoOtherDetails)
    }

    /**
     * Checks run in screen order: address, city, state, clinic locality. Each failure sets the
     * error on its own input layout.
     */
    private fun validate(
            address: String,
            city: City?,
            state: String,
            clinicLoc: City?
    ): Boolean {
        if (address.isEmpty()) {
            binding.tilAddress.error = getString(R.string.required)
            return false
        }

        if (city == null) {
            binding.tilCity.error = getString(R.string.invalid_city)
            return false
        }

        if (state.isEmpty()) {
            binding.tilState.error = getString(R.string.required)
            return false
        }

        if (clinicLoc == null) {
            binding.tilClinicLoc.error = getString(R.string.invalid_city)
            return false
        }

        return true
    }

    /**
     * Any edit to a field clears that field's validation error, so a stale message never stays
     * beside new input.
     */
    private fun attachTextChangeListeners() {
        binding.etAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilAddress.clearError()
            }

            override fun afterTextChanged(s: Editable?) {}

        })

        binding.etCity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilCity.clearError()
            }

            override fun afterTextChanged(s: Editable?) {}

        })

        binding.etState.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilState.clearError()
            }

            override fun afterTextChanged(s: Editable?) {}

        })

        binding.etClinicLoc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilClinicLoc.clearError()
            }

            override fun afterTextChanged(s: Editable?) {}

        })
    }

    private fun onBasicDetailsUpdated(state: NetworkState<String?>) {
        // Updates can arrive after the fragment is detached, when showing progress would be
        // pointless.
        if (activity == null){
            return
        }

        // Success and Error are treated the same here: both only restore the Save button, and
        // neither shows a message.
        when(state){
            is NetworkState.Loading -> {
                showProgress()
            }
            else -> {
               hideProgress()
            }
        }
    }

    private fun onCities(cities: List<City>?) {
        // A null result is ignored, so the previous suggestions stay in the dropdown.
        if (cities == null) return

        citiesAdapter?.apply {
            // Clearing before addAll replaces the suggestions instead of appending to them;
            // notifyDataSetChanged then refreshes the open dropdown.
            clear()
            addAll(cities)
            notifyDataSetChanged()
        }
    }

    private fun onClinicLocs(cities: List<City>?) {
        // Same as onCities, but for the clinic locality dropdown.
        if (cities == null) return

        clinicLocAdapter?.apply {
            clear()
            addAll(cities)
            notifyDataSetChanged()
        }
    }
}
