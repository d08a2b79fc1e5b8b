/*
 * Shows a patient's pregnancy recommendations grouped as general, food and exercise, and lets the
 * doctor add a new one through a dialog. Each time the fragment resumes, it asks the
 * activity-scoped PregnancyViewModel to load recommendations for patientRegId. The observed
 * results switch the progress bar, the empty state and each category's visibility. Tapping a
 * category opens RecommendationBottomSheet with that category's list. The add dialog checks its
 * fields, takes the week number from the view model's pregnancy detail state and calls
 * addRecommendation. A successful add triggers another fetch, so the new entry shows up.
 */
package com.galtatra.doctor.view.fragment.pregnancy

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.AddRecommendationDialogBinding
import com.galtatra.doctor.databinding.FragmentPregnancyRecommdBinding
import com.galtatra.doctor.di.Injectable
import com.galtatra.doctor.model.pregnacy.PregnancyRecommendation
import com.galtatra.doctor.model.pregnacy.Recommendation
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.remote.data
import com.galtatra.doctor.util.EventObserver
import com.galtatra.doctor.util.extensions.clearError
import com.galtatra.doctor.util.extensions.toast
import com.galtatra.doctor.view.commons.BaseFragment
import com.galtatra.doctor.view.commons.NoFilterArrayAdapter
import com.galtatra.doctor.view.extensions.snackbar
import com.galtatra.doctor.viewModel.PregnancyViewModel
import javax.inject.Inject

class PregnancyRecomdFragment : BaseFragment(), Injectable {

    // Views
    private lateinit var binding: FragmentPregnancyRecommdBinding

    // ViewModel
    @Inject lateinit var factory: ViewModelProvider.Factory
    /**
     * Because the view model is scoped to the activity, state such as patientRegId, doctorId and
     * pregnancyDetailState is shared with other fragments of the same activity.
     */
    private val viewModel: PregnancyViewModel by activityViewModels { factory }

    override fun onResume() {
        super.onResume()
        // Fetching in onResume instead of onCreate reloads the data every time this fragment
        // becomes visible again.
        fetchRecommendations()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentPregnancyRecommdBinding.inflate(inflater,container,false)
        return binding.constraintLayout
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Observers use viewLifecycleOwner, so they stop delivering once the view is destroyed and
        // do not pile up when the view is recreated.
        super.onActivityCreated(savedInstanceState)
        // Observe to update pregnancy recommendation
        viewModel.pregnancyRecommendedState.observe(viewLifecycleOwner, EventObserver {
            onFetchData(it)
        })
        // Observe to add recommendation
        viewModel.addRecommendationState.observe(viewLifecycleOwner, EventObserver {
            onAddRecommendation(it)
        })
    }

    // Fetch and update UI for pregnancy recommendations
    private fun fetchRecommendations(){
        // When patientRegId is null, no request is made and the screen keeps whatever it last
        // showed.
        viewModel.patientRegId?.let {
            viewModel.getPregnancyRecommendation(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvAddRecommendation.setOnClickListener {
            showRecommendationDialog()
        }
    }

    // Update UI Data
    private fun onFetchData(it: NetworkState<PregnancyRecommendation>) {
        // The spinner is reset first for every state, and this also makes the group visible.
        // Loading hides the group again through showProgressBar, while Error and an empty success
        // hide it explicitly.
        hideProgressBar()
        when(it) {
            is NetworkState.Loading -> {
                showProgressBar()
            }

            is NetworkState.Success -> {
                onSuccess(it.data)
            }

            is NetworkState.Error -> {
                binding.group.visibility = View.GONE
                // A null error message still shows a toast, with empty text.
                context?.toast(it.message ?: "")
            }
        }
    }

    // When Success fetch data
    private fun onSuccess(data: PregnancyRecommendation?) {
        // If no data show empty layout
        if(data?.exerciseRecommendedDTOs.isNullOrEmpty()
            && data?.foodRecommendedList.isNullOrEmpty()
            && data?.generalRecommendedList.isNullOrEmpty()) {
            // The empty state appears only when all three lists are null or empty. A null data
            // object counts as all empty.
            binding.group.visibility = View.GONE
            showEmptyList()

        } else {
            // Each category label is shown only when its own list has items. Its click listener
            // captures this fetch's data, so a later fetch replaces the listener with fresh lists.
            binding.group.visibility = View.VISIBLE
            binding.noData.tvEmptyList.visibility = View.GONE
            // Else update data
            if(data?.generalRecommendedList.isNullOrEmpty())
                binding.tvGeneral.visibility = View.GONE
            else {
                binding.tvGeneral.visibility = View.VISIBLE
                binding.tvGeneral.setOnClickListener {
                    navigateTo(data?.generalRecommendedList)
                }
            }

            if(data?.foodRecommendedList.isNullOrEmpty())
                binding.tvFood.visibility = View.GONE
            else {
                binding.tvFood.visibility = View.VISIBLE
                binding.tvFood.setOnClickListener {
                    navigateTo(data?.foodRecommendedList)
                }
            }

            if(data?.exerciseRecommendedDTOs.isNullOrEmpty())
                binding.tvExercise.visibility = View.GONE
            else{
                binding.tvExercise.visibility = View.VISIBLE
                binding.tvExercise.setOnClickListener {
                    navigateTo(data?.exerciseRecommendedDTOs)
                }
            }

        }
    }

    // Progress
    private fun showProgressBar() {
        // Showing the spinner hides the content group, so stale content is not visible while
        // loading.
        binding.progressBar.progressBar.visibility = View.VISIBLE
        binding.group.visibility = View.GONE
    }

    private fun hideProgressBar() {
        binding.group.visibility = View.VISIBLE
        binding.progressBar.progressBar.visibility = View.GONE
    }

    // Navigate to Bottom Sheet with recommended data
    private fun navigateTo(recommendation: List<Recommendation>?) {
        lateinit var bottomSheet: RecommendationBottomSheet
        val bundle = Bundle()
        // The list is passed under the key "recommendations" to the bottom sheet. This is only
        // reached from labels whose lists were non-empty.
        bundle.putParcelableArrayList("recommendations", recommendation as ArrayList<Recommendation>)
        bottomSheet = RecommendationBottomSheet.newInstance(bundle)
        // Using childFragmentManager ties the sheet to this fragment rather than to the activity.
        bottomSheet.show(childFragmentManager, "dialog")
    }

    // Update UI When the list if empty
    private fun showEmptyList() {
        val tvNoData = binding.noData.tvEmptyList
        tvNoData.text = getString(R.string.no_records_found)
        tvNoData.visibility = View.VISIBLE
        // The drawable is placed in the top slot, so the icon sits above the "no records" text.
        tvNoData.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_no_events, 0, 0)
    }

    // Show recommendation dialog
    private fun showRecommendationDialog() {
        val mBuilder = AlertDialog.Builder(requireContext())
        val mView = AddRecommendationDialogBinding.inflate(layoutInflater)
        mBuilder.setView(mView.root)
        // builder.show() both creates and displays the dialog. The later show() call acts on this
        // same instance.
        val mAlertDialog = mBuilder.show()
        mView.apply {
            // Typing in a field clears that field's error, so a message left by validation
            // disappears as soon as the user edits the field.
            etType.doOnTextChanged { _, _, _, _ ->
                tilType.clearError()
            }
            etTitle.doOnTextChanged { _, _, _, _ ->
                tilTitle.clearError()
            }
            etDescription.doOnTextChanged { _, _, _, _ ->
                tilDescription.clearError()

            }
            cbWeekno.doOnTextChanged { _, _, _, _ ->
                cbWeekno.error = null
            }
            // Recommendation type filter
            val type = resources.getStringArray(R.array.recommendation_type)
            // The type choices come from the recommendation_type string array.
            val typeAdapter = NoFilterArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, type.toMutableList())
            etType.setAdapter(typeAdapter)

            mView.btnSubmit.setOnClickListener {

                // Get all fields
                val title = etTitle.text?.toString()?.trim() ?: ""
                val description = etDescription.text?.toString()?.trim() ?: ""
                val isApplicable = cbWeekno.isChecked
                // This is null when no pregnancy detail has been loaded or the loaded data has no
                // week number. Validation then rejects the submit.
                val weekNO = viewModel.pregnancyDetailState.value?.peek()?.data()?.weekNo

                // UI text to values
                val typeUI = etType.text?.toString() ?: ""
                // The result is non-null only for an exact match with one of the adapter's values.
                // For example, the partial text "Foo" gives null and fails validation, while a
                // full listed entry is kept unchanged.
                val typeDatabase = typeAdapter.values.find { it == typeUI }

                // On failure the dialog stays open with an error shown, so the user can correct
                // the input.
                if(!validation(mView, typeDatabase, title,description,isApplicable,weekNO)) {
                    return@setOnClickListener
                }

                // Send new Recommendation
                viewModel.patientRegId?.let { patientRegId ->
                    viewModel.doctorId?.let { doctorId ->
                        viewModel.addRecommendation(
                            patientRegId,
                            doctorId,
                            typeDatabase!!,
                            title,
                            description,
                            weekNO!!
                        )
                        // The dialog closes only when both patientRegId and doctorId are present.
                        // Otherwise nothing is sent and it stays open. The two !! are covered by
                        // the earlier null checks in validation.
                        mAlertDialog.dismiss()
                    }
                }
            }
        }
        mAlertDialog.show()
    }


    private fun validation(
        mView: AddRecommendationDialogBinding,
        typeDatabase: String?,
        title: String,
        description: String,
        isApplicable: Boolean,
        weekNO: Int?
    ) : Boolean {
        // Checks run in a fixed order and stop at the first failure, so only one problem is
        // flagged per submit. For example, an empty title and an empty description mark only the
        // title.
        if(typeDatabase == null) {
            mView.tilType.error = getString(R.string.required)
            return false
        } else if(title.isEmpty()) {
            mView.tilTitle.error = getString(R.string.required)
            return false
        } else if (description.isEmpty()) {
            mView.tilDescription.error = getString(R.string.required)
            return false
        } else if(!isApplicable) {
            // The checkbox must be ticked before anything can be submitted.
            mView.root.snackbar("Please mark current week")
            return false
        } else if(weekNO == null) {
            // This fires even when all fields are filled, whenever the view model holds no week
            // number.
            mView.root.snackbar("Invalid week number")
            return false
        } else {
            return true
        }
    }


    private fun onAddRecommendation(it: NetworkState<String>) {
        hideProgress()
        when(it) {
            is NetworkState.Loading -> {
                // While the add is in progress, any "no records" message is hidden so it does not
                // sit next to the progress indicator.
                binding.noData.tvEmptyList.visibility = View.GONE
                showProgress()
            }

            is NetworkState.Success -> {
                // A success carrying null data shows no toast and does not refresh the list.
                it.data?.let {
                    context?.toast("Added Successfully")
                    // Refetching runs onFetchData again, which shows the newly added
                    // recommendation under its category.
                    fetchRecommendations()
                }
            }

            is NetworkState.Error -> {
                // An error without a message is silently ignored, unlike the fetch path, which
                // shows an empty toast.
                it.message?.let {
                    context?.toast(it)
                }
            }
        }
    }
}
