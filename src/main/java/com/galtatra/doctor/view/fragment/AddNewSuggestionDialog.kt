/*
 * Shows a dialog that cannot be cancelled by the user. It collects a name and an optional
 * description for a new suggestion and hands them to a callback supplied by the caller.
 * newInstance keeps the callback in a field and the NewSuggestionUiModel in the arguments;
 * onCreateDialog reads that model to fill in titles and hints and to wire the submit button. When
 * the model's type equals TYPE_MEDICINE, a brand checkbox and a salt search field also appear.
 * Typed text is debounced and sent to the activity-scoped view model, whose results fill the
 * dropdown and whose selected salts are drawn as removable chips.
 */
package com.galtatra.doctor.view.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.galtatra.doctor.R
import com.galtatra.doctor.model.ui.NewSuggestionUiModel
import com.galtatra.doctor.model.ui.PrescriptionUiModel
import com.galtatra.doctor.util.extensions.clearError
import com.galtatra.doctor.view.commons.NoFilterArrayAdapter
import com.galtatra.doctor.viewModel.AddPrescriptionsViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding3.widget.textChanges
import dagger.android.support.AndroidSupportInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider

class AddNewSuggestionDialog : DialogFragment() {

    /**
     * Read lazily by viewModel, so it must be injected before the view model is first used;
     * onAttach does that injection.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Scoped to the host activity, so salt search results and selected salts are shared with that
     * activity and outlive this dialog.
     */
    internal val viewModel: AddPrescriptionsViewModel by activityViewModels { factory }

    /**
     * Holds the salt search subscription; it is created on first use and disposed in onDetach.
     */
    private val disposable by lazy { CompositeDisposable() }
    /**
     * A lambda can't go into the arguments bundle, so it is held here; a dialog that the system
     * recreates has this no-op and closes (see onCreate).
     */
    private var action: (name: String, description: String) -> Unit = { _, _ -> }
    /**
     * Backs the salt dropdown; it stays null unless the medicine views are set up, so every use
     * goes through safe calls.
     */
    private var adapter: NoFilterArrayAdapter<PrescriptionUiModel>? = null

    companion object {
        /**
         * Compared with the model's type in onCreateDialog to switch on salt selection.
         */
        const val TYPE_MEDICINE = "medicine_suggestion"

        fun newInstance(
            suggestion: NewSuggestionUiModel,
            action: (name: String, description: String) -> Unit
        ): AddNewSuggestionDialog {
            val dialog = AddNewSuggestionDialog()
            dialog.action = action
            val bundle = Bundle()
            // The key "suggestion" must match the one read in onCreateDialog.
            bundle.putParcelable("suggestion", suggestion)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the factory is set before anything can touch
        // viewModel.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog that the system recreates after a rotation or a process restart has lost the
        // caller's action, so a suggestion entered there would go nowhere; that copy closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogView = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_new_suggestion, null)

        // Set on both the fragment and the builder, so a back press or an outside tap does
        // nothing; only the close icon or a valid submit dismisses.
        isCancelable = false
        val dialog = AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .setCancelable(false)
            .create()
        // Makes the window background transparent so only the inflated layout's own background
        // shows.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The dialog cannot be built without its model, so missing arguments fail at once with an
        // exception.
        val bundle = arguments?.getParcelable<NewSuggestionUiModel>("suggestion")
            ?: throw IllegalStateException("suggestion missing")

        dialogView?.findViewById<AppCompatTextView>(R.id.tv_title)?.text = bundle.title
        dialogView?.findViewById<AppCompatTextView>(R.id.tv_suggestion_name)?.text = bundle.nameTitle
        dialogView?.findViewById<TextInputEditText>(R.id.et_suggestion_name)?.hint = bundle.nameHint
        dialogView?.findViewById<AppCompatTextView>(R.id.tv_suggestion_description)?.text =
            bundle.descriptionTitle
        dialogView?.findViewById<TextInputEditText>(R.id.ed_suggestion_description)?.hint =
            bundle.descriptionHint

        // Clears the name error as soon as the user types, so an error from a failed submit does
        // not linger.
        dialogView?.findViewById<TextInputEditText>(R.id.et_suggestion_name)?.doOnTextChanged { _, _, _, _ ->
            dialogView.findViewById<TextInputLayout>(R.id.til_suggestion_name)?.clearError()
        }

        dialogView?.findViewById<AppCompatImageView>(R.id.iv_close)?.setOnClickListener {
            dialog.dismiss()
        }

        // An empty or null name shows an error and keeps the dialog open; otherwise a blank
        // description becomes "", so name "Fever" with no description calls action("Fever", "").
        dialogView?.findViewById<MaterialButton>(R.id.btn_submit)?.setOnClickListener {
            val name =
                dialogView.findViewById<TextInputEditText>(R.id.et_suggestion_name).text?.toString()

            if (name.isNullOrEmpty()) {
                dialogView.findViewById<TextInputLayout>(R.id.til_suggestion_name)?.error =
                    getString(R.string.suggestion_name_error)
                return@setOnClickListener
            }

            val text =
                dialogView.findViewById<TextInputEditText>(R.id.ed_suggestion_description).text?.toString() ?: ""

            action(name, text)
            dialog.dismiss()
        }

        // Medicine suggestions replace the submit handler to also require salts for brands
        if (bundle.type == TYPE_MEDICINE) {
            initAddMedicineView(dialogView)
            addTextChangeListener(dialogView)

            // A view holds one click listener, so this replaces the generic handler set above.
            dialogView.findViewById<MaterialButton>(R.id.btn_submit)?.setOnClickListener {
                val name =
                    dialogView.findViewById<TextInputEditText>(R.id.et_suggestion_name).text?.toString()

                val isMedBrand = dialogView.findViewById<CheckBox>(R.id.cb_is_med_brand_true).isChecked
                // Read once at click time; a LiveData that was never set gives null, which the
                // check below treats like an empty list.
                val selectedSalts = viewModel.selectedSalts.value

                if (name.isNullOrEmpty()) {
                    dialogView.findViewById<TextInputLayout>(R.id.til_suggestion_name)?.error =
                        getString(R.string.suggestion_name_error)
                    return@setOnClickListener
                }

                // With the brand box unchecked the salt check is skipped, so a name alone is
                // accepted.
                if (isMedBrand) {
                    if (selectedSalts.isNullOrEmpty()) {
                        dialogView.findViewById<TextInputLayout>(R.id.til_select_salt)?.error =
                            getString(R.string.select_salt_error)
                        return@setOnClickListener
                    }
                }

                val text =
                    dialogView.findViewById<TextInputEditText>(R.id.ed_suggestion_description).text?.toString() ?: ""
                action(name, text)
                dialog.dismiss()
            }
        }
        return dialog
    }

    override fun onDetach() {
        // Stops the debounced search from calling the view model once the fragment is detached.
        disposable.dispose()
        super.onDetach()
    }

    @SuppressLint("CheckResult")
    private fun addTextChangeListener(view: View) {
        val field = view.findViewById<AppCompatAutoCompleteTextView>(R.id.et_select_salt)

        // textChanges emits the current text on subscribe and then every edit. debounce waits for
        // 500 ms of quiet on its own scheduler, so observeOn brings the result back to the main
        // thread. The filter drops text of length 0 or 1: "p" searches nothing, "pa" searches.
        val d = field.textChanges()
            .debounce(500, TimeUnit.MILLISECONDS)
            .filter {
                it.length > 1
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                viewModel.searchSaltName(it.toString())
            }
        disposable.add(d)
    }

    private fun initAddMedicineView(view: View) {
        // Only medicine suggestions show the brand checkbox; checking it reveals the salt label,
        // field and chip group, and unchecking hides them.
        view.findViewById<CheckBox>(R.id.cb_is_med_brand_true)?.visibility = View.VISIBLE

        view.findViewById<CheckBox>(R.id.cb_is_med_brand_true)?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) showSaltNameView(view) else hideSaltNameView(view)
        }

        // Clears a salt error left by a failed submit as soon as the search text changes.
        view.findViewById<AppCompatAutoCompleteTextView>(R.id.et_select_salt)?.doOnTextChanged { _, _, _, _ ->
            view.findViewById<TextInputLayout>(R.id.til_select_salt)?.clearError()
        }

        adapter = NoFilterArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            ArrayList()
        )
        view.findViewById<AppCompatAutoCompleteTextView>(R.id.et_select_salt).setAdapter(adapter)
        // Picking an entry adds that salt to the view model; the chips then redraw through the
        // selectedSalts observer.
        view.findViewById<AppCompatAutoCompleteTextView>(R.id.et_select_salt)
            .setOnItemClickListener { _, _, i, _ ->
                adapter?.getItem(i)?.let { viewModel.addSalt(it) }
            }

        // Tied to the fragment's own lifecycle, since the dialog's view is not created through
        // onCreateView.
        viewModel.searchSaltNameState.observe(this) {
            showSaltSuggestions(it)
        }

        // LiveData delivers its current value when the observer becomes active, so salts already
        // held by the activity-scoped view model show as chips when the dialog opens.
        viewModel.selectedSalts.observe(this) {
            createChips(view, salts = it)
        }
    }

    private fun showSaltNameView(view: View) {
        view.findViewById<AppCompatTextView>(R.id.tv_select_salt_name)?.visibility = View.VISIBLE
        view.findViewById<TextInputLayout>(R.id.til_select_salt)?.visibility = View.VISIBLE
        view.findViewById<ChipGroup>(R.id.chip_group_selected)?.visibility = View.VISIBLE
    }

    private fun hideSaltNameView(view: View) {
        view.findViewById<AppCompatTextView>(R.id.tv_select_salt_name)?.visibility = View.GONE
        view.findViewById<TextInputLayout>(R.id.til_select_salt)?.visibility = View.GONE
        view.findViewById<ChipGroup>(R.id.chip_group_selected)?.visibility = View.GONE
    }

    /**
     * Replaces the whole dropdown list with the latest results, in the order they arrive.
     */
    private fun showSaltSuggestions(salts: List<PrescriptionUiModel>) {
        adapter?.clear()
        adapter?.addAll(salts)
        adapter?.notifyDataSetChanged()
    }

    private fun createChips(view: View, salts: List<PrescriptionUiModel>) {
        // Empties the search box after each selection change; the resulting empty text is dropped
        // by the length filter, so no search is made.
        view.findViewById<AppCompatAutoCompleteTextView>(R.id.et_select_salt).setText("")
        // Chips are rebuilt from scratch on every emission, so the group always mirrors the list
        // exactly.
        view.findViewById<ChipGroup>(R.id.chip_group_selected).removeAllViews()
        // With no salts the group is hidden and no chips are built.
        if (salts.isEmpty()) {
            view.findViewById<ChipGroup>(R.id.chip_group_selected).visibility = View.GONE
            return
        }

        for (tag in salts) {
            val chip = Chip(view.findViewById<ChipGroup>(R.id.chip_group_selected).context)
            chip.text = tag.text
            chip.setCloseIconResource(R.drawable.ic_close_grey_24)
            chip.isCloseIconVisible = true
            // Removing a salt in the view model triggers a new emission, and the chips redraw
            // without it.
            chip.setOnCloseIconClickListener { viewModel.deleteSalt(tag) }
            chip.ellipsize = TextUtils.TruncateAt.END
            view.findViewById<ChipGroup>(R.id.chip_group_selected).addView(chip)
        }
        view.findViewById<ChipGroup>(R.id.chip_group_selected).visibility = View.VISIBLE
    }
}
