/*
 * Runs one prescription-entry screen (symptoms, diseases or investigations), picked by a string
 * argument, on top of a view model shared across the activity. Typed text is debounced into
 * view-model searches whose results fill the text field's dropdown. A picked item goes into the
 * view model's selected list for that type, and observers redraw that list as removable chips.
 * Suggestion lists, an add-new dialog and, for diseases, a symptoms bottom sheet also feed the
 * selected lists. The factory must be injected in onAttach before the lazy viewModel is first read
 * in onViewCreated, and the one CompositeDisposable is cleared per view and disposed per
 * attachment.
 */
package com.galtatra.doctor.view.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.galtatra.doctor.R
import com.galtatra.doctor.model.SymptomImage
import com.galtatra.doctor.model.SymptomOfDiagnosis
import com.galtatra.doctor.model.ui.NewSuggestionUiModel
import com.galtatra.doctor.model.ui.PrescriptionUiModel
import com.galtatra.doctor.model.ui.SuggestionUiModel
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.util.EventObserver
import com.galtatra.doctor.util.extensions.toast
import com.galtatra.doctor.view.adapter.SuggestionAdapter
import com.galtatra.doctor.view.adapter.SymptomImageAdapter
import com.galtatra.doctor.view.commons.NoFilterArrayAdapter
import com.galtatra.doctor.view.extensions.snackbar
import com.galtatra.doctor.viewModel.AddPrescriptionsViewModel
import com.google.android.material.chip.Chip
import com.jakewharton.rxbinding3.widget.textChanges
import dagger.android.support.AndroidSupportInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.fragment_add_prescriptions.view.*
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AddPrescriptionsFragment : Fragment() {

    companion object {
        /**
         * These strings are stored as the argument and compared in every when branch below, so a
         * value outside them falls through those branches.
         */
        const val TYPE_SYMPTOMS = "type_symptoms"
        const val TYPE_DISEASES = "type_diseases"
        const val TYPE_INVESTIGATION = "type_investigation"
        private const val KEY_TYPE = "type"

        /**
         * The type is stored under KEY_TYPE, and both readers fall back to TYPE_SYMPTOMS when the
         * argument or key is missing.
         */
        fun newInstance(type: String) = AddPrescriptionsFragment()
            .apply { arguments = Bundle().apply { putString(KEY_TYPE, type) } }
    }

    /**
     * Injected in onAttach; it must be set before viewModel is first read, because the
     * activityViewModels delegate only calls this factory lambda on first access.
     */
    @Inject lateinit var factory: ViewModelProvider.Factory
    /**
     * Scoped to the host activity, so every instance of this fragment in that activity reads and
     * writes the same selected lists, suggestions and search states.
     */
    private val viewModel by activityViewModels<AddPrescriptionsViewModel> { factory }
    /**
     * Assigned in initSearchAdapter; the dropdown click listener and the search-state observer
     * both read it, and both are registered only after that assignment in onViewCreated.
     */
    private lateinit var adapter: NoFilterArrayAdapter<PrescriptionUiModel>
    /**
     * Holds the text-change subscription. It is cleared when the view is destroyed and disposed
     * in onDetach.
     */
    private val disposable: CompositeDisposable by lazy { CompositeDisposable() }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, as the Dagger Android support injector expects, so
        // factory is ready for anything that runs during or after attach.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_add_prescriptions, container,false)

    override fun onResume() {
        super.onResume()
        // Suggestions are re-applied from the view model's current value, and only when that value
        // is non-null; a type outside the three constants matches no branch and does nothing here.
        val type = arguments?.getString(KEY_TYPE) ?: TYPE_SYMPTOMS

        // fill the suggestions again
        when (type) {
            TYPE_SYMPTOMS -> viewModel.suggestedSymptoms.value?.let {
                onSuggestion(it , type) }
            TYPE_DISEASES -> viewModel.suggestedDiagnosis.value?.let {
                onSuggestion(it, type) }
            TYPE_INVESTIGATION -> viewModel.suggestedInvestigation.value?.let {
                onSuggestion(it, type) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An unknown type string stays as it is: initSearchAdapter's else branch gives it the
        // symptoms layout, but its dropdown picks and resume refresh match no branch.
        val type = arguments?.getString(KEY_TYPE) ?: TYPE_SYMPTOMS

        // With nested scrolling off, the suggestion list does not consume nested scroll events
        // itself.
        view.recycler_view.isNestedScrollingEnabled = false

        // init view for the visible fragment
        initSearchAdapter(view , type)

        // Clears the field error on every text change, including the setText("") that follows a
        // dropdown pick.
        view.edit_text.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                clearError()
            }

            override fun afterTextChanged(editable: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })

        // search request if more than 1 character
        addTextChangeListener(view, type)

        // from the viewModel, get the result and pass it to the adapter
        addSearchStateObserver()

        // Only drives the progress indicator on the add-new button; see newPrescriptionObserver.
        viewModel.addNewPrescriptionState.observe(viewLifecycleOwner, Observer {
            newPrescriptionObserver(it)
        })

    }


    override fun onDestroyView() {
        // clear() disposes the current subscription but leaves the container usable, so the next
        // onViewCreated can add a new one while the fragment stays attached.
        disposable.clear()
        super.onDestroyView()
    }

    override fun onDetach() {
        // After dispose(), anything later added to this container is disposed at once, so this
        // runs only when the fragment leaves its activity.
        disposable.dispose()
        super.onDetach()
    }

    /**
     * Called from the text watcher and from each selected-list observer, so any edit or change in
     * selection removes a shown error.
     */
    private fun clearError() {
        view?.til_select?.error = null
        view?.til_select?.isErrorEnabled = false
    }

    private fun initSearchAdapter(view: View, type: String) {
        val context = requireContext()
        // Starts empty; the search-state observer in addSearchStateObserver replaces its contents
        // with each result list.
        adapter = NoFilterArrayAdapter(context,
            android.R.layout.simple_dropdown_item_1line, mutableListOf()
        )
        view.edit_text.setAdapter(adapter)
        // A null item is skipped, but the field is still cleared; which selected list receives the
        // item depends on the type captured when the listener was set.
        view.edit_text.setOnItemClickListener { _, _, position, _ ->
            adapter.getItem(position)?.let { prescription ->
                when (type) {
                    TYPE_SYMPTOMS -> viewModel.addSelectedSymptom(prescription)
                    TYPE_DISEASES -> viewModel.addSelectedDiseases(prescription)
                    TYPE_INVESTIGATION -> viewModel.addSelectedInvestigation(prescription)
                }
            }
            // The empty text is emitted by textChanges, but the length filter drops it, so
            // clearing the field never starts a search.
            view.edit_text.setText("")
        }

        // The type-specific setup registers the selected-list and suggestion observers, so it must
        // run before editPrescriptions seeds the selected lists.
        when (type) {
            TYPE_INVESTIGATION -> initInvestigationView(view)
            TYPE_DISEASES -> initDiseasesView(view)
            else -> initSymptomsView(view)

        }

        // In edit mode the selected lists are filled from basicPrescription every time the view is
        // created.
        if (viewModel.isEditPrescription)
            editPrescriptions(type)
    }

    private fun editPrescriptions(type: String) {
        when (type) {
            TYPE_INVESTIGATION -> viewModel.basicPrescription?.let {
                // Investigations are seeded only when both testData and testGroup are present; if
                // either is null, nothing is added for that type.
                if (it.testData != null &&
                    it.testGroup != null)
                    viewModel.addAddAllInvestigations(it.testData, it.testGroup)
            }
            TYPE_DISEASES -> viewModel.basicPrescription?.diagnosisData?.let {
                viewModel.addAllDiseases(it)
            }
            TYPE_SYMPTOMS -> viewModel.basicPrescription?.symptomsData?.let {
                viewModel.addAllSymptoms(it)
            }
        }
    }

    private fun initSymptomsView(view: View) {
        view.btn_add_new.text = getString(R.string.new_symptoms)
        view.tv_hint.text = getString(R.string.select_symptoms)
        view.edit_text.hint = getString(R.string.type_symptom_name)

        view.btn_add_new.setOnClickListener {
            val suggestionDialogModel = NewSuggestionUiModel(getString(R.string.add_new_symptom),
                getString(R.string.symptom_name) , getString(R.string.symptom_name_hint),
                getString(R.string.symptom_description) , getString(R.string.description_hint))
            showAddNewSuggestionDialog(suggestionDialogModel , TYPE_SYMPTOMS)
        }

        view.btn_next.setOnClickListener {
            viewModel.navigateUp()
        }

        // On the symptoms screen a suggestion group can add its diagnosis as a disease; groups
        // missing id or diagnosisName are ignored, and the id is turned into a string, for example
        // 42 becomes "42".
        val groupClickListener: ((SuggestionUiModel) -> Unit)= { group ->
            if (group.id != null && group.diagnosisName != null) {
                viewModel.addSelectedDiseases(
                    PrescriptionUiModel(
                        group.id.toString(),
                        group.diagnosisName,
                        TYPE_DISEASES
                    )
                )
                context?.toast(R.string.diseases_added)
            }
        }

        // The first lambda handles a click on a group, the trailing one a click on a single
        // suggestion, which goes to selectSymptomSuggestion.
        view.recycler_view.adapter = SuggestionAdapter(groupClickListener) {
            viewModel.selectSymptomSuggestion(it)
        }

        // get the selected symptoms
        addSelectedSymptomsObserver(view)

        // The symptom image list exists only on the symptoms screen; it is shown here and later
        // hidden by onSymptomImages when no images arrive.
        view.rv_symptom_images.run {
            visibility = View.VISIBLE
            adapter = SymptomImageAdapter()
        }
        viewModel.symptomImageState.observe(viewLifecycleOwner, Observer<List<SymptomImage>> {
            onSymptomImages(it)
        })

        viewModel.suggestedSymptoms.observe(viewLifecycleOwner, Observer<List<SuggestionUiModel>> {
            onSuggestion(it, TYPE_SYMPTOMS)
        })

    }

    private fun initDiseasesView(view: View) {
        view.btn_add_new.text = getString(R.string.new_diseases)
        view.tv_hint.text = getString(R.string.select_diseases)
        view.edit_text.hint = getString(R.string.type_diseases_name)
        view.btn_add_new.setOnClickListener {
            val suggestionDialogModel = NewSuggestionUiModel(getString(R.string.add_new_diseases),
                getString(R.string.diseases_name) , getString(R.string.diseases_name_hint),
                getString(R.string.diseases_description) , getString(R.string.description_hint))
            showAddNewSuggestionDialog(suggestionDialogModel , TYPE_DISEASES)
        }

        view.btn_next.setOnClickListener {
            viewModel.navigateUp()
        }

        view.recycler_view.adapter = SuggestionAdapter {
            viewModel.selectDiseasesSuggestion(it)
        }

        // get the selected diseases
        addSelectedDiseasesObserver(view)

        // get symptoms of the diagnosis
        addSymptomsOfDiagnosisObserver()

        viewModel.suggestedDiagnosis.observe(viewLifecycleOwner, Observer<List<SuggestionUiModel>> {
            onSuggestion(it , TYPE_DISEASES)
        })
    }

    private fun initInvestigationView(view: View) {
        view.btn_add_new.text = getString(R.string.new_investigation)
        view.tv_hint.text = getString(R.string.select_investigation)
        view.edit_text.hint = getString(R.string.type_investigation_name)

        view.btn_add_new.setOnClickListener {
            val suggestionDialogModel = NewSuggestionUiModel(getString(R.string.add_new_investigation),
                getString(R.string.investigation_name) , getString(R.string.investigation_name_hint),
                getString(R.string.investigation_description) , getString(R.string.description_hint))
            showAddNewSuggestionDialog(suggestionDialogModel , TYPE_INVESTIGATION)
        }
        view.btn_next.setOnClickListener {
            viewModel.navigateUp()
        }

        view.recycler_view.adapter = SuggestionAdapter {
            viewModel.selectInvestigationSuggestion(it)
        }

        // get the selected investigations
        addSelectedInvestigationObserver(view)

        viewModel.suggestedInvestigation.observe(viewLifecycleOwner, Observer<List<SuggestionUiModel>> {
            onSuggestion(it, TYPE_INVESTIGATION)
        })
    }

    private fun addSelectedSymptomsObserver(view: View) {
        // Every emission rebuilds the chip group from scratch, so the chips always mirror the
        // whole selected list rather than its changes.
        viewModel.selectedSymptoms.observe(viewLifecycleOwner, Observer<List<PrescriptionUiModel>> {
            clearError()
            view.chip_group_selected.removeAllViews()
            // An empty or null selection hides the suggestion note, the suggestion list and the
            // chips together.
            if (it.isNullOrEmpty()) {
                view.suggestions_note.visibility = View.GONE
                view.recycler_view.visibility = View.GONE
                view.chip_group_selected.visibility = View.GONE
            }
            else {
                it.forEach { prescription ->
                    val chip = createChip(view.chip_group_selected.context, prescription.text)
                    chip.setOnCloseIconClickListener {
                        viewModel.deleteSelectedSymptom(prescription)
                    }
                    view.chip_group_selected.addView(chip)
                    if (view.chip_group_selected.visibility == View.GONE)
                        view.chip_group_selected.visibility = View.VISIBLE
                }
                // Only the suggestion list is re-shown here; the note's visibility is left to the
                // onSuggestion handlers.
                if (view.recycler_view.visibility == View.GONE)
                    view.recycler_view.visibility = View.VISIBLE
            }

        })
    }

    private fun addSelectedDiseasesObserver(view: View) {
        viewModel.selectedDiseases.observe(viewLifecycleOwner, Observer<List<PrescriptionUiModel>> {
            clearError()
            view.chip_group_selected.removeAllViews()
            if (it.isNullOrEmpty()) {
                view.suggestions_note.visibility = View.GONE
                view.recycler_view.visibility = View.GONE
                view.chip_group_selected.visibility = View.GONE
            }
            else {
                it.forEach { prescription ->
                    val chip = createChip(view.chip_group_selected.context, prescription.text)
                    // get the symptoms of diagnosis
                    chip.setChipIconResource(R.drawable.ic_info_24dp)
                    // This replaces the snackbar click listener set in createChip, so a disease
                    // chip click asks for that diagnosis's symptoms, whose result opens the bottom
                    // sheet.
                    chip.setOnClickListener {
                        viewModel.getSymptomsOfDiagnosis(prescription.id)
                    }
                    chip.setOnCloseIconClickListener {
                        viewModel.deleteSelectedDiseases(prescription)

                    }
                    view.chip_group_selected.addView(chip)
                    if (view.chip_group_selected.visibility == View.GONE)
                        view.chip_group_selected.visibility = View.VISIBLE
                }
                if (view.recycler_view.visibility == View.GONE)
                    view.recycler_view.visibility = View.VISIBLE
            }
        })
    }

    private fun addSelectedInvestigationObserver(view: View) {
        // Same rebuild as the symptoms observer, but removal goes to deleteSelectedInvestigation.
        viewModel.selectedInvestigations.observe(viewLifecycleOwner, Observer<List<PrescriptionUiModel>> {
            clearError()
            view.chip_group_selected.removeAllViews()
            if (it.isNullOrEmpty()) {
                view.suggestions_note.visibility = View.GONE
                view.recycler_view.visibility = View.GONE
                view.chip_group_selected.visibility = View.GONE
            }
            else {
                it.forEach { prescription ->
                    val chip = createChip(view.chip_group_selected.context, prescription.text)
                    chip.setOnCloseIconClickListener {
                        viewModel.deleteSelectedInvestigation(prescription)
                    }
                    view.chip_group_selected.addView(chip)
                    if (view.chip_group_selected.visibility == View.GONE)
                        view.chip_group_selected.visibility = View.VISIBLE
                }
                if (view.recycler_view.visibility == View.GONE)
                    view.recycler_view.visibility = View.VISIBLE
            }

        })
    }



    /**
     * Builds a clickable, end-ellipsized chip whose default click shows its full text in a
     * snackbar; callers add the close-icon action and can replace the click action.
     */
    private fun createChip(context: Context, text: String): Chip {
        val chip = Chip(context)
        chip.text = text
        chip.isClickable = true
        chip.ellipsize = TextUtils.TruncateAt.END
        chip.closeIcon = ContextCompat.getDrawable(requireContext() , R.drawable.ic_close_grey_24)
        chip.setOnClickListener {
            chip.snackbar(text, 0,5)
        }
        chip.isCloseIconVisible = true
        return chip
    }

    private fun showAddNewSuggestionDialog(suggestion: NewSuggestionUiModel, type: String) {
        // The dialog returns a title and description, and they are sent with this screen's type;
        // progress is then tracked through addNewPrescriptionState.
        AddNewSuggestionDialog.newInstance(suggestion) { title, description ->
            viewModel.addNewPrescription(title,description,type)
        }.show(childFragmentManager, "AddNewSuggestionDialog")
    }

    private fun addTextChangeListener(view: View, type: String) {
        // RxBinding's textChanges also emits the current text on subscription, and that first
        // value passes through the same debounce and filter.
        val observable = view.edit_text.textChanges()
        viewModel.clearSearch()
        // Only text that has stayed unchanged for 500 ms and has at least two characters reaches
        // search; typing "a" then "as" within 500 ms sends only "as", and "a" alone is never sent.
        val disposable = observable
            .debounce(500, TimeUnit.MILLISECONDS)
            .filter { it.length > 1 }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                viewModel.search(it.toString(), type)
            }
        this.disposable.add(disposable)
    }

    /**
     * Does nothing once the view is gone; the adapter is cleared first, so an empty list both
     * empties it and hides the image list.
     */
    private fun onSymptomImages(images: List<SymptomImage>) {
        (view ?: return).rv_symptom_images.run {
            (adapter as? SymptomImageAdapter)?.run {
                clear()
                if (images.isEmpty())
                    visibility = View.GONE
                else {
                    addAll(images)
                    visibility = View.VISIBLE
                }
            }
        }
    }

    private fun addSearchStateObserver() {
        // One observer is attached to all three search states, so whichever state emits last
        // decides what this fragment's dropdown shows, whatever the screen's type.
        val observer = Observer<List<PrescriptionUiModel>> {
            adapter.run {
                clear()
                addAll(it)
                notifyDataSetChanged()
            }
        }
        viewModel.searchSymptomsState.observe(viewLifecycleOwner, observer)
        viewModel.searchDiagnosisState.observe(viewLifecycleOwner, observer)
        viewModel.searchInvestigationState.observe(viewLifecycleOwner, observer)
    }

    @Deprecated(message = "onSuggestionSuccess is deprecated", replaceWith = ReplaceWith("onSuggestion()"))
    private fun onSuggestionSuccess(suggestions: List<SuggestionUiModel>, type: String) {
        if (suggestions.isNullOrEmpty()) {
            view?.suggestions_note?.visibility = View.GONE
            view?.recycler_view?.visibility = View.GONE
            return
        }

        when(type) {
            TYPE_INVESTIGATION ->
                view?.suggestions_note?.text = getString(R.string.suggested_investigations)
            TYPE_DISEASES ->
                view?.suggestions_note?.text = getString(R.string.suggested_diseases)
            TYPE_SYMPTOMS -> {
                val textToShow = getSpannedText(getString(R.string.suggested_symptoms),
                    getString(R.string.suggested_symptom_note))
                view?.suggestions_note?.text = textToShow
            }
        }

        view?.suggestions_note?.visibility = View.VISIBLE
        view?.recycler_view?.visibility = View.VISIBLE

        view?.recycler_view?.adapter?.run {
            if (type != TYPE_DISEASES)
                (this as? SuggestionAdapter)?.addAll(suggestions)
            else {
                val newList = mutableListOf<PrescriptionUiModel>()
                suggestions.forEach {
                    newList.addAll(it.list)
                }

                (this as? SuggestionAdapter)?.addAll(
                    listOf(SuggestionUiModel(newList)))
            }
        }

    }

    /**
     * A type outside the three constants matches no branch, and the suggestions are dropped.
     */
    private fun onSuggestion(suggestions: List<SuggestionUiModel>, type: String) {
        when (type) {
            TYPE_SYMPTOMS -> onSymptomsSuggestion(suggestions)
            TYPE_DISEASES -> onDiseasesSuggestion(suggestions)
            TYPE_INVESTIGATION -> onInvestigationSuggestion(suggestions)
        }
    }

    private fun onSymptomsSuggestion(suggestions: List<SuggestionUiModel>) {
        // An empty list hides both views and clears the adapter, so stale suggestions are not
        // shown if the views become visible again.
        if (suggestions.isNullOrEmpty()) {
            view?.suggestions_note?.visibility = View.GONE
            view?.recycler_view?.visibility = View.GONE
            (view?.recycler_view?.adapter as? SuggestionAdapter)?.clear()
            return
        }
        view?.suggestions_note?.run {
            val textToShow = getSpannedText(getString(R.string.suggested_symptoms),
                getString(R.string.suggested_symptom_note))
            text = textToShow
            visibility = View.VISIBLE
        }
        // Groups are handed to the adapter as they are, each keeping its own grouping.
        view?.recycler_view?.run {
            visibility = View.VISIBLE
            (adapter as? SuggestionAdapter)?.addAll(suggestions)
        }
    }

    private fun onDiseasesSuggestion(suggestions: List<SuggestionUiModel>) {
        if (suggestions.isNullOrEmpty()) {
            view?.suggestions_note?.visibility = View.GONE
            view?.recycler_view?.visibility = View.GONE
            (view?.recycler_view?.adapter as? SuggestionAdapter)?.clear()
            return
        }
        view?.suggestions_note?.run {
            text = getString(R.string.suggested_diseases)
            visibility = View.VISIBLE
        }
        view?.recycler_view?.run {
            visibility = View.VISIBLE
            (adapter as? SuggestionAdapter)?.run {
                // Every disease group's items are merged into a single group; groups of 2 and 3
                // items become one group of 5.
                val newList = mutableListOf<PrescriptionUiModel>()
                suggestions.forEach {
                    newList.addAll(it.list)
                }
                addAll(listOf(SuggestionUiModel(newList)))
            }
        }
    }

    private fun onInvestigationSuggestion(suggestions: List<SuggestionUiModel>) {
        if (suggestions.isNullOrEmpty()) {
            view?.suggestions_note?.visibility = View.GONE
            view?.recycler_view?.visibility = View.GONE
            (view?.recycler_view?.adapter as? SuggestionAdapter)?.clear()
            return
        }
        view?.suggestions_note?.run {
            text = getString(R.string.suggested_investigations)
            visibility = View.VISIBLE
        }
        view?.recycler_view?.run {
            visibility = View.VISIBLE
            (adapter as? SuggestionAdapter)?.addAll(suggestions)
        }
    }

    private fun getSpannedText(str1: String, str2: String): Spanned {
        // The smaller 0.8 size starts at str1.length, so it covers the joining space and str2: for
        // "Ab" and "cd" the text is "Ab cd" and the span covers indices 2 to 5, " cd".
        val fullStr = "$str1 $str2"
        val spannable = SpannableString(fullStr)
        spannable.setSpan(RelativeSizeSpan(.8f)
            , str1.length, fullStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    private fun addSymptomsOfDiagnosisObserver() {
        viewModel.symptomsOfDiagnosisState.observe(viewLifecycleOwner, EventObserver{
            // Only a successful result with non-null data opens the bottom sheet; loading, error
            // and empty results show nothing.
            if (it is NetworkState.Success) {
                if (it.data != null)
                    showSymptomsBottomSheet(it.data)
            }
        })
    }

    private fun showSymptomsBottomSheet(diagnosis: SymptomOfDiagnosis) {
        // A symptom chosen in the sheet is added to the selected symptoms, with its id turned into
        // a string, even though this sheet is opened from the diseases screen.
        val bottomSheet = SymptomsBottomSheet(diagnosis) { symptom ->
            viewModel.addSelectedSymptom(
                PrescriptionUiModel(
                    symptom.id.toString(), symptom.title,
                    TYPE_SYMPTOMS
                )
            )
        }
        bottomSheet.show(childFragmentManager, "SymptomsBottomSheet")
    }

    private fun newPrescriptionObserver(state: NetworkState<String>?) {
        // A result that arrives while the fragment has no activity is ignored, as is a null state.
        if (activity == null)
            return
        if (state != null) {
            when (state) {
                is NetworkState.Loading -> showNewPresProgress()
                else -> hideNewPresProgress()
            }
        }
    }

    private fun showNewPresProgress() {
        // INVISIBLE keeps the button's space in the layout, so the progress bar replaces it
        // without shifting the views around it.
        view?.btn_add_new?.visibility = View.INVISIBLE
        view?.progress_bar?.visibility = View.VISIBLE
    }

    private fun hideNewPresProgress() {
        // Any state other than Loading, success or failure alike, ends up here and restores the
        // button.
        view?.progress_bar?.visibility = View.GONE
        view?.btn_add_new?.visibility = View.VISIBLE
    }

}
