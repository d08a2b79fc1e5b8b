/*
 * Lets the user add a language with speaking, reading and writing levels to a profile, or edit one
 * when a DtoLanguages is passed under LANGUAGE_DETAILS. onViewCreated requests language types from
 * ProfileViewModel, and the observers registered in onActivityCreated fill the language and level
 * dropdowns from its LiveData. On submit, the dropdown text is matched back to ids against those
 * same LiveData lists, checked by validate, and sent through saveLanguage or updateLanguage. The
 * save and update LiveData then switch the progress bar and, on success, close the activity
 * through finishSuccess.
 */
package com.galtatra.doctor.view.fragment.languages

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.FragmentAddLanguageBinding
import com.galtatra.doctor.model.language.AddLanguageModel
import com.galtatra.doctor.model.language.DtoLanguages
import com.galtatra.doctor.model.language.LanguageData
import com.galtatra.doctor.model.language.LanguageLevel
import com.galtatra.doctor.model.language.UpdateLanguageModel
import com.galtatra.doctor.model.ui.SpinnerItem
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.util.Event
import com.galtatra.doctor.util.extensions.MToast
import com.galtatra.doctor.util.extensions.clearError
import com.galtatra.doctor.util.extensions.finishSuccess
import com.galtatra.doctor.util.extensions.toast
import com.galtatra.doctor.view.commons.NoFilterArrayAdapter
import com.galtatra.doctor.view.extensions.hideKeyboard
import com.galtatra.doctor.viewModel.ProfileViewModel

class AddLanguageFragment : Fragment() {

    /**
     * Argument keys. KEY_EXISTING_ID holds a LongArray of language ids that onLanguageType hides
     * from the add dropdown.
     */
    companion object {
        const val LANGUAGE_DETAILS = "language_details"
        const val KEY_EXISTING_ID = "key_existing_language_type_ids"

        /**
         * The bundle is attached unchanged; a null bundle gives add mode with nothing excluded.
         */
        fun newInstance(args: Bundle?) : AddLanguageFragment{
            return AddLanguageFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window, which is why every observer is tied to viewLifecycleOwner.
     */
    private var _binding: FragmentAddLanguageBinding? = null
    private val binding: FragmentAddLanguageBinding
        get() = _binding!!

    private val viewModel: ProfileViewModel by viewModels()

    /**
     * Read from arguments on each access; a non-null value switches the screen into edit mode.
     */
    private val languageDetails: DtoLanguages?
        get() {
            return arguments?.getParcelable(LANGUAGE_DETAILS)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddLanguageBinding.inflate(inflater, container, false)
        val view = binding.root

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onActivityCreated runs after onViewCreated, so languageType has already been requested;
        // LiveData hands the latest value to a newly attached observer, so a result that arrives
        // before this point is not lost.
        viewModel.languages.observe(viewLifecycleOwner, ::onLanguageType)
        viewModel.languageLevels.observe(viewLifecycleOwner, ::onLanguageLevels)
        viewModel.saveLanguageDetails.observe(viewLifecycleOwner, ::onSave)
        viewModel.updateLanguageDetails.observe(viewLifecycleOwner, ::onUpdate)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.languageType()

        binding.iToolbar.tvTitle.setText(R.string.add_new_language)
        binding.iToolbar.ivMenu.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.etLanguage.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Removes the error that validate sets on the language field as soon as the text
                // changes.
                binding.tilLanguage.clearError()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Each checkbox only shows or hides its level field; hidden fields keep their text, and
        // the id lookups read that text whether the box is checked or not.
        binding.speakCheckBoxCb.setOnClickListener {
            if (binding.speakCheckBoxCb.isChecked) {
                binding.tilLanguageSpeak.visibility = View.VISIBLE
            } else {
                binding.tilLanguageSpeak.visibility = View.GONE
            }
        }

        binding.readCheckBoxCb.setOnClickListener {
            if (binding.readCheckBoxCb.isChecked) {
                binding.tilLanguageRead.visibility = View.VISIBLE
            } else {
                binding.tilLanguageRead.visibility = View.GONE
            }
        }

        binding.writeCheckBoxCb.setOnClickListener {
            if (binding.writeCheckBoxCb.isChecked) {
                binding.tilLanguageWrite.visibility = View.VISIBLE
            } else {
                binding.tilLanguageWrite.visibility = View.GONE
            }
        }

        // Only add mode requires at least one checkbox before saving; the edit-mode listener set
        // in setEditLanguageView goes straight to updateLanguageDetail.
        val updateItem = languageDetails
        if (updateItem != null) {
            setEditLanguageView(updateItem)
        } else {
            binding.btnSubmit.setOnClickListener {
                hideKeyboard(this@AddLanguageFragment)
                val mustCheck = binding.speakCheckBoxCb.isChecked || binding.readCheckBoxCb.isChecked || binding.writeCheckBoxCb.isChecked
                if (mustCheck) {
                    saveLanguageDetailView()
                } else {
                    context?.let {
                        it.toast(getString(R.string.select_language_hold_error))
                    }
                }
            }
        }
    }

    /**
     * The language itself is fixed in edit mode, and levels are filled in by name, so
     * updateLanguageDetail has to match those names against languageLevels to recover ids.
     */
    private fun setEditLanguageView(languageData: DtoLanguages) {
        binding.iToolbar.tvTitle.setText(R.string.edit_language_details)
        binding.etLanguage.setText(languageData.languageName)
        binding.etLanguage.isEnabled = false
        binding.etLanguage.isClickable = false

        binding.speakCheckBoxCb.isChecked = languageData.isSpoken
        binding.readCheckBoxCb.isChecked = languageData.isRead
        binding.writeCheckBoxCb.isChecked = languageData.isWrite

        if (binding.speakCheckBoxCb.isChecked) {
            binding.tilLanguageSpeak.visibility = View.VISIBLE
            binding.etLanguageSpeak.setText(languageData.speakingLevelName)
        } else {
            binding.tilLanguageSpeak.visibility = View.GONE
        }

        if (binding.readCheckBoxCb.isChecked) {
            binding.tilLanguageRead.visibility = View.VISIBLE
            binding.etLanguageRead.setText(languageData.readingLevelName)
        } else {
            binding.tilLanguageRead.visibility = View.GONE
        }

        if (binding.writeCheckBoxCb.isChecked) {
            binding.tilLanguageWrite.visibility = View.VISIBLE
            binding.etLanguageWrite.setText(languageData.writtingLevelName)
        } else {
            binding.tilLanguageWrite.visibility = View.GONE
        }

        binding.btnSubmit.setText(R.string.update)
        binding.btnSubmit.setOnClickListener {
            updateLanguageDetail(languageData)
        }
    }

    /**
     * Each level id is found by comparing the trimmed field text with levelName in the current
     * languageLevels list. If the list is not loaded yet, or no name matches, the id is null and
     * validate flags the field. For example, if Speak is checked and the field reads "Fluent "
     * while a level named "Fluent" has levelId 3, speakingLevelId becomes 3. The body is built
     * first but dropped if validation fails.
     */
    private fun updateLanguageDetail(languageData: DtoLanguages) {
        val languageMappingId = languageData.languageMappingId
        val isSpeaking = binding.speakCheckBoxCb.isChecked
        val speak = viewModel.languageLevels.value
        val speakLevelId = speak?.find { it.levelName == binding.etLanguageSpeak.text?.toString()?.trim() ?: "" }?.levelId
        val isReading = binding.readCheckBoxCb.isChecked
        val read = viewModel.languageLevels.value
        val readLevelId = read?.find { it.levelName == binding.etLanguageRead.text?.toString()?.trim() ?: "" }?.levelId
        val isWriting = binding.writeCheckBoxCb.isChecked
        val write = viewModel.languageLevels.value
        val writeLevelId = write?.find { it.levelName == binding.etLanguageWrite.text?.toString()?.trim() ?: "" }?.levelId

        val body = UpdateLanguageModel(languageMappingId = languageData.languageMappingId.toLong(),
            isSpoken = isSpeaking,
            speakingLevelId = speakLevelId,
            isRead = isReading,
            readingLevelId = readLevelId,
            isWrite = isWriting,
            writtingLevelId = writeLevelId)

        // languageMappingId goes into validate's languageId slot, so the first rule checks the
        // mapping id here.
        val result = validate(languageMappingId, isSpeaking, speakLevelId, isReading, readLevelId, isWriting, writeLevelId)

        if (!result) {
            return
        }

        viewModel.updateLanguage(body)
    }

    /**
     * The language id comes from an exact name match against the loaded dropdown list. Text typed
     * by hand that matches no entry gives a null id and the "required" error on the language
     * field.
     */
    private fun saveLanguageDetailView() {
        val languages = viewModel.languages.value
        val languageName = binding.etLanguage.text?.toString()?.trim() ?: ""
        val languageId = languages?.find { it.languageName == languageName }?.languageId
        val isSpoken = binding.speakCheckBoxCb.isChecked
        val levels = viewModel.languageLevels.value
        val spokenLevel = binding.etLanguageSpeak.text?.toString()?.trim() ?: ""
        val spokenLevelId = levels?.find { it.levelName == spokenLevel }?.levelId
        val isRead = binding.readCheckBoxCb.isChecked
        val readLevel = binding.etLanguageRead.text?.toString()?.trim() ?: ""
        val readLevelId = levels?.find { it.levelName == readLevel }?.levelId
        val isWritten = binding.writeCheckBoxCb.isChecked
        val writeLevel = binding.etLanguageWrite.text?.toString()?.trim() ?: ""
        val writeLevelId = levels?.find { it.levelName == writeLevel }?.levelId

        // The eighth argument, 0L, is passed by position.
        val body = AddLanguageModel(languageId = languageId,
            isSpoken = isSpoken,
            speakingLevelId = spokenLevelId,
            isRead = isRead,
            readingLevelId = readLevelId,
            isWrite = isWritten,
            writtingLevelId = writeLevelId,
            0L)

        val result = validate(languageId, isSpoken, spokenLevelId, isRead, readLevelId, isWritten, writeLevelId)

        if (!result) {
            return
        }
        viewModel.saveLanguage(body)
    }

    /**
     * The first failing rule wins, in the order language, speak, read, write, so at most one field
     * shows an error per submit. A level is required only when its flag is true. For example, if
     * Speak is unchecked, Read is checked and its field is empty, readLevelId is null, the read
     * field gets the error and false is returned.
     */
    private fun validate(
        languageId: Int?,
        isSpoken: Boolean?,
        spokenLevelId: Int?,
        isRead: Boolean?,
        readLevelId: Int?,
        isWritten: Boolean?,
        writeLevelId: Int?) : Boolean{
        return when {
            languageId == null -> {
                binding.tilLanguage.setError(getString(R.string.required))
                false
            }

            isSpoken == true && spokenLevelId == null -> {
                binding.tilLanguageSpeak.setError(getString(R.string.required))
                false
            }

            isRead == true && readLevelId == null -> {
                binding.tilLanguageRead.setError(getString(R.string.required))
                false
            }

            isWritten == true && writeLevelId == null -> {
                binding.tilLanguageWrite.setError(getString(R.string.required))
                false
            }

            else -> {
                true
            }
        }
    }

    /**
     * In edit mode only the entry whose id equals the edited language's id is kept, comparing as
     * Long. In add mode the ids in KEY_EXISTING_ID are removed, and an absent array removes
     * nothing.
     */
    private fun onLanguageType(data: List<LanguageData>) {
        context?.let {
            val languageItems: List<LanguageData>
            val information = languageDetails

            // When editing, only the edited language is offered; otherwise already added languages are hidden
            if (information != null) {
                languageItems = data.filter {
                    information.languageId == it.languageId.toLong()
                }
            } else {
                val ids = arguments?.getLongArray(KEY_EXISTING_ID) ?: longArrayOf()
                languageItems = data.filter {
                    !ids.contains(it.languageId.toLong())
                }
            }

            val adapter = NoFilterArrayAdapter(it, android.R.layout.simple_dropdown_item_1line, languageItems.toMutableList())
            binding.etLanguage.setAdapter(adapter)
        }
    }

    /**
     * One adapter is shared by all three level fields. A null list leaves the adapters unchanged.
     * Later id lookups read viewModel.languageLevels, not this adapter.
     */
    private fun onLanguageLevels(levels: List<LanguageLevel>?) {
        context?.let {
            levels?.map { level ->
                SpinnerItem(level.levelId.toLong(), level.levelName)
            }?.toMutableList()?.let { data ->
                val adapter = NoFilterArrayAdapter(it, android.R.layout.simple_dropdown_item_1line, data)
                binding.etLanguageSpeak.setAdapter(adapter)
                binding.etLanguageRead.setAdapter(adapter)
                binding.etLanguageWrite.setAdapter(adapter)
            }
        }
    }

    /**
     * hideProgress runs first so every state starts from the idle layout, and Loading then
     * switches the progress back on. A null message from Success still reaches onSuccess, which
     * then only closes the activity.
     */
    private fun onSave(state: NetworkState<Event<String?>>?) {
        state ?: return
        hideProgress()
        when (state) {
            is NetworkState.Loading -> {
                showProgress()
            }
            is NetworkState.Success -> {
                onSuccess(state.data?.consume())
            }
            is NetworkState.Error -> {
                onError(state.message)
            }
        }
    }

    /**
     * Handles updateLanguageDetails exactly as onSave handles the save result.
     */
    private fun onUpdate(state: NetworkState<Event<String?>>?) {
        state ?: return
        hideProgress()
        when (state) {
            is NetworkState.Loading -> {
                showProgress()
            }
            is NetworkState.Success -> {
                onSuccess(state.data?.consume())
            }
            is NetworkState.Error -> {
                onError(state.message)
            }
        }
    }

    /**
     * Hiding the submit button while a request runs keeps it from being pressed again until a
     * Success or Error state arrives.
     */
    private fun showProgress() {
        binding.btnSubmit.visibility = View.GONE
        binding.progress.progressBar.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        binding.progress.progressBar.visibility = View.GONE
        binding.btnSubmit.visibility = View.VISIBLE
    }

    /**
     * A null message or a detached fragment shows nothing, and the screen stays open for another
     * try.
     */
    private fun onError(message: String?) {
        activity?.let { activity ->
            message?.let {
                Toast.makeText(activity, it, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * finishSuccess runs whenever an activity is attached, with or without a message to show.
     */
    private fun onSuccess(message: String?) {
        activity?.let { activity ->
            message?.let {
                MToast.showToast(requireActivity(), it, 0)
            }
            activity.finishSuccess()
        }
    }

}
