/*
 * Shows a form for writing a new blog post or editing an existing one: a speciality picked from a
 * fixed list, an optional city found by server search, a title and an HTML body. onCreate builds
 * the views, then picks edit mode if the intent carries an "edit_blog" BlogModel and add mode if
 * not. It then observes three BlogViewModel streams: city results refill the autocomplete adapter,
 * and add and update states swap the submit button for a progress bar and finish the screen on
 * success. The speciality labels and the BlogType array are matched by position. At submit time
 * the typed city is turned into an id using the latest search results.
 */
package com.galtatra.doctor.view.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.ActivityAddNewBlogBinding
import com.galtatra.doctor.di.InjectableAppCompatActivity
import com.galtatra.doctor.model.AddBlog
import com.galtatra.doctor.model.BlogModel
import com.galtatra.doctor.model.City
import com.galtatra.doctor.model.UpdateBlog
import com.galtatra.doctor.model.ui.NewSuggestionUiModel
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.util.Event
import com.galtatra.doctor.util.EventObserver
import com.galtatra.doctor.util.extensions.clearError
import com.galtatra.doctor.util.extensions.finishSuccess
import com.galtatra.doctor.util.extensions.syncWith
import com.galtatra.doctor.view.adapter.SearchCitiesAdapter
import com.galtatra.doctor.view.commons.NoFilterArrayAdapter
import com.galtatra.doctor.view.extensions.hideKeyboard
import com.galtatra.doctor.view.fragment.AddNewSuggestionDialog
import com.galtatra.doctor.viewModel.BlogType
import com.galtatra.doctor.viewModel.BlogViewModel
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AddNewBlogActivity : InjectableAppCompatActivity() {

    /**
     * The factory lambda is read only when viewModel is first used, so factory must be injected by
     * then.
     */
    private val viewModel: BlogViewModel by viewModels { factory }
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    private lateinit var binding: ActivityAddNewBlogBinding

    /**
     * Created in onCreate and disposed in onDestroy; it holds the debounced city search
     * subscription.
     */
    private var disposable: CompositeDisposable? = null
    /**
     * Labels come from R.array.blog_specialities; the label at position i is treated as the label
     * of the i-th entry of ALL, MY_SPECIALITY, OTHER.
     */
    private var specialityAdapter: NoFilterArrayAdapter<String>? = null

    private var citiesAdapter: SearchCitiesAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddNewBlogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must exist before init(), because addSearchCitiesTextListener adds its subscription
        // here; if this were null, the ?. call would skip the add and the subscription would never
        // be disposed.
        disposable = CompositeDisposable()

        init()
        // init() runs first so specialityAdapter exists when initEditView reads its values.
        intent.getParcelableExtra<BlogModel>("edit_blog")?.also { initEditView(it) } ?: initAddView()

        viewModel.searchCityState.observe(this, ::onCities)
        viewModel.addBlog.observe(this, ::onAdd)
        // Only the update stream goes through EventObserver; onAdd gets the raw state and unwraps
        // its Event itself.
        viewModel.updateBlogState.observe(this, EventObserver(::onUpdate))
    }

    override fun onDestroy() {
        // Stops pending debounced searches from calling the view model after the screen is gone.
        disposable?.dispose()
        disposable =null
        super.onDestroy()
    }

    private fun init() {
        val backButton = findViewById<AppCompatImageView>(R.id.toolbar_back)
        backButton.setOnClickListener {
            hideKeyboard(this)
            onBackPressed()
        }

        addSearchCitiesTextListener()
        citiesAdapter = SearchCitiesAdapter(
            this, android.R.layout.simple_spinner_dropdown_item, ArrayList()
        ).also {
            binding.editTextCityName.setAdapter(it)
        }

        specialityAdapter = NoFilterArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            resources.getStringArray(R.array.blog_specialities)
        ).also {
            binding.etSelectSpeciality.setAdapter(it)
        }

        // Keep the parent from stealing touches while the description field is being scrolled
        binding.editTextDescription.setOnTouchListener { view, event ->
            if ((view.id) == binding.editTextDescription.id) {
                view.parent.requestDisallowInterceptTouchEvent(true)
                // When the finger lifts, the parent may intercept touches again, so normal
                // scrolling resumes.
                if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false lets the EditText still handle the touch itself, for cursor
            // placement and scrolling.
            false
        }

        setHtmlEditor()
        addTextChangeListeners()
    }

    private fun initAddView() {
        findViewById<AppCompatTextView>(R.id.toolbar_common_title).text = getString(R.string.add_new_blog)
        binding.btnSubmit.setOnClickListener {
            addBlog()
        }
    }

    private fun initEditView(blog: BlogModel) {
        findViewById<AppCompatTextView>(R.id.toolbar_common_title).text = getString(R.string.update)

        // first() throws if blog.radioValue matches none of the three types.
        val bType = arrayOf(BlogType.ALL, BlogType.MY_SPECIALITY, BlogType.OTHER).first {
            it.type == blog.radioValue
        }
        // Uses the type's ordinal as the label index, so the enum order must match the label
        // array. If the adapter is null this sets null, which clears the field.
        binding.etSelectSpeciality.setText(specialityAdapter?.values?.get(bType.ordinal))
        // Setting the text fires the textChanges stream, so a city search runs after 300 ms;
        // updateBlog needs those results to turn the name back into a cityId.
        binding.editTextCityName.setText(blog.cityName)
        binding.editTextTitle.setText(blog.title)
        binding.editor.html = blog.description

        binding.btnSubmit.text = getString(R.string.update)
        binding.btnSubmit.setOnClickListener {
            updateBlog(blog)
        }
    }

    /**
     * Each watcher clears its field's error on any edit, so an error set by validate disappears as
     * soon as the user types.
     */
    private fun addTextChangeListeners() {
        binding.etSelectSpeciality.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilSelectSpeciality.clearError()
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        binding.editTextCityName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilSelectCity.clearError()
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        binding.editTextTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilSelectTitle.clearError()
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        binding.editTextDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilDescription.clearError()
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        // parentEditor.clearError() resolves to the private FrameLayout extension below, which
        // resets the border and hides errorEditor.
        binding.editor.setOnTextChangeListener {
            binding.parentEditor.clearError()
        }
    }

    private fun addBlog() {
        hideKeyboard(this)
        // The city is matched by exact, case-insensitive name against the latest search results.
        // If there is no match or no search has run yet, cityId is null; it is still sent, since
        // the city is never validated.
        val cities = viewModel.searchCityState.value
        val city = binding.editTextCityName.text?.toString()?.trim() ?: ""
        val cityId = cities?.firstOrNull {
            it.cityName.equals(city, true)
        }?.cityId

        val title = binding.editTextTitle.text?.toString()?.trim() ?: ""
        val description = binding.editor.html?.trim() ?: ""

        val radioValueString = binding.etSelectSpeciality.text?.toString() ?: ""
        // zip pairs each type with the label at the same position and stops at the shorter list.
        // For example, if the text equals the second label, this gives MY_SPECIALITY. A null
        // adapter gives an empty list and therefore a null radioValue.
        val radioValue = arrayOf(BlogType.ALL, BlogType.MY_SPECIALITY, BlogType.OTHER).zip(
            specialityAdapter?.values ?: emptyList()
        ).firstOrNull { it.second == radioValueString }?.first

        // validate marks the first missing field and returns false, so nothing is sent.
        if (!validate(radioValue, title, description)) return

        val addBlog = AddBlog(
            title = title,
            description = description,
            cityId = cityId,
            radioValue = radioValue!!.type
        )
        viewModel.addBlog(addBlog)
    }

    /**
     * Builds the request the same way as addBlog, but keeps blogId and departmentId from the
     * edited post; a departmentId that is not a number becomes null.
     */
    private fun updateBlog(blog: BlogModel) {
        hideKeyboard(this)
        val cities = viewModel.searchCityState.value
        val city = binding.editTextCityName.text?.toString()?.trim() ?: ""
        val cityId = cities?.firstOrNull {
            it.cityName.equals(city, true)
        }?.cityId

        val title = binding.editTextTitle.text?.toString()?.trim() ?: ""
        val description = binding.editor.html?.trim() ?: ""

        val radioValueString = binding.etSelectSpeciality.text?.toString() ?: ""
        val radioValue = arrayOf(BlogType.ALL, BlogType.MY_SPECIALITY, BlogType.OTHER).zip(
            specialityAdapter?.values ?: emptyList()
        ).firstOrNull { it.second == radioValueString }?.first

        if (!validate(radioValue, title, description)) return

        val updateBlog = UpdateBlog(
            blogId = blog.blogId,
            title = title,
            description = description,
            cityId = cityId,
            departmentId = blog.departmentId?.toLongOrNull(),
            radioValue = radioValue?.type
        )
        viewModel.updateBlog(updateBlog)
    }

    /**
     * A null list is ignored, so the previous suggestions stay in the dropdown.
     */
    private fun onCities(cities: List<City>?) {
        when (cities) {
            null -> { }
            else -> {
                citiesAdapter?.clear()
                citiesAdapter?.addAll(cities)
                citiesAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun addSearchCitiesTextListener() {
        // Searches run only after typing pauses for 300 ms, with commas removed. Queries shorter
        // than two characters are dropped: "a," becomes "a" and is skipped. Results are switched
        // to the main thread before the view model is called.
        val subscription = binding.editTextCityName.textChanges()
            .debounce(300, TimeUnit.MILLISECONDS)
            .map { it.toString().replace(",", "") }
            .filter { it.length > 1 }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                viewModel.searchCities(it)
            }
        disposable?.add(subscription)
    }

    /**
     * hideProgressBar runs for every state and Loading shows the bar again, so any final state
     * restores the submit button. On success, any message from the Event is shown and the screen
     * finishes.
     */
    private fun onAdd(network: NetworkState<out Event<String>>?) {
        val result = network ?: return
        hideProgressBar()
        when (result) {
            is NetworkState.Loading -> { showProgressBar() }
            is NetworkState.Success -> { result.data?.consume()?.let { toast(it) }; finishSuccess(this) }
            is NetworkState.Error   -> { result.message?.let { toast(it) } }
        }
    }

    /**
     * EventObserver has already unwrapped the Event, so the state here holds a plain String.
     */
    private fun onUpdate(network: NetworkState<String>?) {
        val result = network ?: return
        hideProgressBar()
        when (result) {
            is NetworkState.Loading -> { showProgressBar() }
            is NetworkState.Success -> { result.data?.let { toast(it) }; finishSuccess(this) }
            is NetworkState.Error   -> { result.message?.let { toast(it) } }
        }
    }

    /**
     * Hiding the button means submit cannot be tapped again until a state other than Loading
     * arrives.
     */
    private fun showProgressBar() {
        binding.btnSubmit.visibility = View.GONE
        binding.progress.progressBar.visibility = View.VISIBLE
    }

    private fun hideProgressBar() {
        binding.progress.progressBar.visibility = View.GONE
        binding.btnSubmit.visibility = View.VISIBLE
    }

    /**
     * Checks run in order and only the first failure is marked; with both speciality and title
     * empty, only the speciality error appears.
     */
    private fun validate(
        blogType: BlogType?,
        title: String,
        description: String
    ): Boolean = when {
        blogType == null -> {
            binding.tilSelectSpeciality.error = getString(R.string.required)
            false
        }
        title.isEmpty() -> {
            binding.tilSelectTitle.error = getString(R.string.required)
            false
        }
        description.isEmpty() -> {
            // The named message argument selects the private FrameLayout.setError below, not a
            // framework method.
            binding.parentEditor.setError(message = getString(R.string.required))
            false
        }
        else -> true
    }

    private fun setHtmlEditor() {
        binding.editor.setEditorHeight(156)
        binding.editor.setPlaceholder("Type here..")

        // On focus, the formatting action bar is shown and the border turns primary; on blur, the
        // bar hides and the border turns gray. Padding is set again on every focus change.
        binding.editor.setOnFocusChangeListener { _, hasFocus ->
            binding.htmlActions.actions.visibility = if (hasFocus) View.VISIBLE else View.GONE
            binding.parentEditor.setBackgroundResource(
                if (hasFocus) R.drawable.border_color_primary
                else R.drawable.border_gray
            )
            binding.editor.setPaddingRelative(8,8,8,8)
        }

        // Hands hyperLinkDialog to syncWith, so the action bar is wired to this editor and can
        // open the link dialog.
        binding.htmlActions.syncWith(binding.editor, ::hyperLinkDialog)
    }

    /**
     * Reuses the suggestion dialog with title and URL labels and passes the caller's (String,
     * String) action to it unchanged.
     */
    private fun hyperLinkDialog(action: (String, String) -> Unit) {
        AddNewSuggestionDialog.newInstance(
            NewSuggestionUiModel(
                title = getString(R.string.hyperlink),
                nameTitle = getString(R.string.enter_title),
                nameHint = getString(R.string.title),
                descriptionTitle = getString(R.string.enter_url),
                descriptionHint = getString(R.string.url_goes_here),
            ),
            action
        ).show(supportFragmentManager, "HyperLinkDialog")
    }

    /**
     * The error text goes into binding.errorEditor whatever the receiver is; only the red border
     * is applied to the receiver.
     */
    private fun FrameLayout.setError(message: String) {
        setBackgroundResource(R.drawable.border_red)
        binding.errorEditor.text = message
        binding.errorEditor.visibility = View.VISIBLE
    }

    /**
     * Always resets to the primary border, even if the editor has no focus; the gray border is set
     * only by the focus listener.
     */
    private fun FrameLayout.clearError() {
        setBackgroundResource(R.drawable.border_color_primary)
        binding.errorEditor.visibility = View.GONE
    }
}
