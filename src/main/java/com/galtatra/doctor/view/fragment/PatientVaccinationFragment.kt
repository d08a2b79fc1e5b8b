/*
 * Shows a patient's vaccinations in two sections, upcoming and all, using a view model shared with
 * the host activity. onViewCreated attaches both list adapters, then requests the data and
 * observes its state only when the view model holds an appointment with a patient registration id.
 * Each state goes through onFetchVaccination, which handles the progress bar and passes successful
 * data to onSuccess. onSuccess shows or hides each section on its own, and shows an empty-list
 * message when both sections are empty. The adapters must be attached before any data arrives,
 * because the handlers cast them back to their concrete types.
 */
package com.galtatra.doctor.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.FragmentPatientVaccinationBinding
import com.galtatra.doctor.di.Injectable
import com.galtatra.doctor.model.Vaccination
import com.galtatra.doctor.model.ui.VaccineDosage
import com.galtatra.doctor.model.ui.mapToVaccineUi
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.util.EventObserver
import com.galtatra.doctor.util.extensions.toast
import com.galtatra.doctor.view.adapter.AllVaccinationAdapter
import com.galtatra.doctor.view.adapter.VaccinationAdapter
import com.galtatra.doctor.view.commons.BaseFragment
import com.galtatra.doctor.viewModel.PatientProfileViewModel
import javax.inject.Inject

class PatientVaccinationFragment : BaseFragment(), Injectable {
    private lateinit var binding: FragmentPatientVaccinationBinding

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so the appointment read below comes from the same instance that
     * other screens of that activity use; the factory is read only on first access.
     */
    private val viewModel: PatientProfileViewModel by activityViewModels { factory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPatientVaccinationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvUpcomingVaccine.adapter = VaccinationAdapter()
        // Dosage clicks are ignored here
        binding.rvAllVaccine.adapter = AllVaccinationAdapter { _: VaccineDosage, _: Long, _: String ->

        }
        // If the appointment or its patientRegId is null, nothing is fetched or observed, and the
        // views keep their layout defaults.
        viewModel.appointment?.patientRegId?.let { patientRegId ->
            viewModel.getVaccination(patientRegId)
            viewModel.vaccinationState.observe(viewLifecycleOwner, EventObserver(::onFetchVaccination))
        }
    }

    private fun onFetchVaccination(state: NetworkState<Vaccination>) {
        // The progress bar is hidden first, so every state except Loading leaves it hidden, and
        // Loading turns it back on.
        hideProgress()
        when (state) {
            is NetworkState.Loading -> showProgress()
            is NetworkState.Success -> onSuccess(state.data)
            is NetworkState.Error -> state.message?.let { context?.toast(it) }
        }
    }

    private fun onSuccess(data: Vaccination?) {
        val top3Vaccines = data?.top3Vaccinations
        val allVaccines = data?.allVaccinations
        // Each section is judged separately. For example, if top3 is null and all has two entries,
        // the upcoming header and list are hidden and the all section is shown.
        if (top3Vaccines.isNullOrEmpty() && allVaccines.isNullOrEmpty()) {
            handleNoData()
            return
        }
        if (top3Vaccines.isNullOrEmpty()) {
            binding.tvUpcoming.visibility = View.GONE
            binding.rvUpcomingVaccine.visibility = View.GONE
        } else {
            handleTop3vaccine(top3Vaccines)
            binding.tvUpcoming.visibility = View.VISIBLE
            binding.rvUpcomingVaccine.visibility = View.VISIBLE
            // Clears an empty message that an earlier handleNoData call may have shown.
            binding.emptyList.tvEmptyList.visibility = View.GONE
        }
        if (allVaccines.isNullOrEmpty()) {
            binding.tvAllVaccine.visibility = View.GONE
            binding.rvAllVaccine.visibility = View.GONE
        } else {
            handleAllVaccine(allVaccines)
            binding.tvAllVaccine.visibility = View.VISIBLE
            binding.rvAllVaccine.visibility = View.VISIBLE
            binding.emptyList.tvEmptyList.visibility = View.GONE
        }
    }

    /**
     * The cast relies on the adapter attached in onViewCreated; any other adapter type would throw
     * a ClassCastException.
     */
    private fun handleTop3vaccine(data: List<Vaccination.Top3Vaccination>) {
        (binding.rvUpcomingVaccine.adapter as VaccinationAdapter).submitList(data)
    }

    private fun handleAllVaccine(data: List<Vaccination.AllVaccination>) {
        (binding.rvAllVaccine.adapter as AllVaccinationAdapter).submitList(mapToVaccineUi(data))
    }

    private fun handleNoData() {
        binding.tvUpcoming.visibility = View.GONE
        binding.rvUpcomingVaccine.visibility = View.GONE
        binding.tvAllVaccine.visibility = View.GONE
        binding.rvAllVaccine.visibility = View.GONE
        // handleNoData hides the progress bar itself as well, so it does not depend on
        // onFetchVaccination having done so first.
        binding.progressBar.progressBar.visibility = View.GONE
        binding.emptyList.tvEmptyList.visibility = View.VISIBLE
        binding.emptyList.tvEmptyList.setText(R.string.no_vaccine_found)
    }

    override fun hideProgress() {
        binding.progressBar.progressBar.visibility = View.GONE
    }

    override fun showProgress() {
        binding.progressBar.progressBar.visibility = View.VISIBLE
    }

}
