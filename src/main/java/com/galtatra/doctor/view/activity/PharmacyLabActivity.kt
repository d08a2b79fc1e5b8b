/*
 * Shows pharmacies and laboratories in two tabs and lets the user add an entry through a dialog.
 * onCreate sets up the views, observes four view-model states and then requests the list; each
 * successful add or delete shows a toast and requests the list again. The add dialog has three
 * autocomplete fields: the type comes from a string array, while the city and pharmacy lists are
 * filled by debounced searches whose results arrive through searchCityState and
 * searchPharmacyState into adapters stored in fields. On submit, the typed text is matched against
 * those adapters, validated, and passed to addPharmacyLab.
 */
package com.galtatra.doctor.view.activity

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.ActivityPharmacyLabBinding
import com.galtatra.doctor.databinding.AddPharmacyLabDialogBinding
import com.galtatra.doctor.di.Injectable
import com.galtatra.doctor.model.City
import com.galtatra.doctor.model.PharmacyLab
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.util.extensions.clearError
import com.galtatra.doctor.view.commons.BaseActivity
import com.galtatra.doctor.view.commons.NoFilterArrayAdapter
import com.galtatra.doctor.view.fragment.pharmacylab.LaboratoryFragment
import com.galtatra.doctor.view.fragment.pharmacylab.PharmacyFragment
import com.galtatra.doctor.viewModel.PharmacyLabViewModel
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.jakewharton.rxbinding3.view.detaches
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PharmacyLabActivity : BaseActivity(), Injectable {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Created lazily on first access in onCreate, so the injected factory must be set before
     * onCreate observes the states.
     */
    private val viewModel: PharmacyLabViewModel by viewModels { factory }

    private val binding: ActivityPharmacyLabBinding by lazy {
        ActivityPharmacyLabBinding.inflate(layoutInflater)
    }

    // Rx
    private var disposable: CompositeDisposable? = null

    /**
     * These stay null until the first dialog opens, so any city or pharmacy results that arrive
     * earlier are dropped. Each new dialog replaces them, so results only reach the latest
     * dialog's lists.
     */
    private var cityAdapter: NoFilterArrayAdapter<City>? = null
    private var pharmacyLabAdapter: NoFilterArrayAdapter<PharmacyLab>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Must exist before any dialog opens, because both search listeners add their
        // subscriptions to it.
        disposable = CompositeDisposable()

        init()

        viewModel.searchCityState.observe(this, this::onCities)
        viewModel.searchPharmacyState.observe(this, this::onFetchPharmacyLab)
        viewModel.addPharmacyLabState.observe(this, this::onAddPharmacyLab)
        viewModel.deletePharmacyLabState.observe(this, this::onDeletePharmacyLab)

        // The same call runs again after every successful add or delete.
        viewModel.getPharmacyLab()
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    private fun init() = binding.apply {
        iToolbar.toolbarCommonTitle.setText(R.string.pharmacy_lab)
        iToolbar.toolbarBack.setOnClickListener { onBackPressed() }
        iToolbar.ivEnd.apply {
            visibility = View.VISIBLE
            setImageResource(R.drawable.ic_add_16)

            setOnClickListener { addPharmacyLab() }
        }

        val titleList = listOf(
            getString(R.string.pharmacies),
            getString(R.string.laboratories)
        )

        val viewPagerAdapter = ViewPagerAdapter(supportFragmentManager, titleList)
        viewPager.adapter = viewPagerAdapter
    }

    private fun onCities(cityList: List<City>?) {
        // A null result counts as empty, so it clears the dropdown instead of keeping stale
        // entries.
        val list = cityList ?: listOf()

        cityAdapter?.apply {
            clear()
            addAll(list)
            notifyDataSetChanged()
        }
    }

    private fun onFetchPharmacyLab(pharmacyLabList: List<PharmacyLab>?) {
        val list = pharmacyLabList ?: listOf()

        pharmacyLabAdapter?.apply {
            clear()
            addAll(list)
            notifyDataSetChanged()
        }
    }

    private fun onAddPharmacyLab(response: NetworkState<String>) {
        // The progress indicator is always hidden first and shown again only for Loading, so each
        // emission leaves exactly one indicator state.
        hideProgress()
        when (response) {
            is NetworkState.Loading -> showProgress()
            is NetworkState.Success -> {
                val status = response.data
                // A Success with null data is ignored silently and does not refresh the list.
                if (status != null) {
                    onSuccess(status, false)
                }
            }
            is NetworkState.Error -> response.message?.let { toast(it) }
        }
    }

    private fun onSuccess(status: String?, isDelete: Boolean) {
        // Status is read as a count, where anything above zero means success. For example, "1"
        // shows a toast and refreshes the list, while "0" does nothing.
        if (status != null && status.toInt() > 0) {
            when {
                isDelete -> toast("Deleted Successfully")
                !isDelete -> toast("Added Successfully")
            }
            viewModel.getPharmacyLab()
        }
    }

    private fun onDeletePharmacyLab(response: NetworkState<String>) {
        hideProgress()
        when (response) {
            is NetworkState.Loading -> showProgress()
            is NetworkState.Success -> onSuccess(response.data, true)
            is NetworkState.Error -> {
                val message = response.message
                // Shows the server message when there is one, otherwise falls back to the
                // throwable.
                if (message != null) onError(message) else onError(response.t)
            }
        }
    }

    private fun addPharmacyLab() {
        // create alert dialog
        val dialogBuilder = AlertDialog.Builder(this@PharmacyLabActivity)

        // set view
        val dialogBinding = AddPharmacyLabDialogBinding.inflate(layoutInflater)
        dialogBuilder.setView(dialogBinding.root)

        // show() both creates the dialog and displays it, and the returned dialog is what submit
        // dismisses.
        val alertDialog = dialogBuilder.show()

        // remove error on text changed
        dialogBinding.etType.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                dialogBinding.tilType.clearError()
            }

            override fun afterTextChanged(editable: Editable) {}
        })

        dialogBinding.etCity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                dialogBinding.tilCity.clearError()
            }

            override fun afterTextChanged(editable: Editable) {}
        })

        dialogBinding.etPharmacy.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                dialogBinding.tilPharmacy.clearError()
            }

            override fun afterTextChanged(editable: Editable) {}
        })

        // city and pharmacy lab
        cityAdapter = NoFilterArrayAdapter(
            this@PharmacyLabActivity,
            android.R.layout.simple_dropdown_item_1line,
            arrayListOf()
        )
        // Both adapters start empty and are filled only by search results from the observers
        // above.
        dialogBinding.etCity.setAdapter(cityAdapter)

        pharmacyLabAdapter = NoFilterArrayAdapter(
            this@PharmacyLabActivity,
            android.R.layout.simple_dropdown_item_1line,
            arrayListOf()
        )
        dialogBinding.etPharmacy.setAdapter(pharmacyLabAdapter)

        // type
        val itemArray = resources.getStringArray(R.array.pharmacy_lab_type_item)
        // Positions in this list define the numeric type code used on submit and in pharmacy
        // searches.
        val itemAdapter = NoFilterArrayAdapter(
            this@PharmacyLabActivity,
            android.R.layout.simple_dropdown_item_1line,
            itemArray.toMutableList()
        )
        dialogBinding.etType.setAdapter(itemAdapter)

        // text change
        attachCityTextChangeListener(dialogBinding.etCity)
        attachPharmacyTextChangeListener(dialogBinding)

        dialogBinding.btnSubmit.setOnClickListener {

            val typeInput = dialogBinding.etType.text?.toString() ?: ""
            // The type code is the exact, case-sensitive index of the typed text plus one. Typing
            // the second array item gives 2, while unmatched text gives -1 + 1 = 0, which
            // validation rejects.
            val type =
                ((dialogBinding.etType.adapter as? NoFilterArrayAdapter<*>)?.values?.indexOf(
                    typeInput
                ) ?: -1) + 1
            val cityInput = dialogBinding.etCity.text?.toString() ?: ""
            // The city is matched by its toString value, ignoring case, against only the entries
            // the last search returned.
            val city =
                cityAdapter?.values?.find { it.toString().equals(cityInput, true) }
            val pharmacyInput = dialogBinding.etPharmacy.text?.toString() ?: ""
            val pharmacyLab =
                pharmacyLabAdapter?.values?.find { it.toString().equals(pharmacyInput, true) }

            // On failure the dialog stays open with the error shown on the first invalid field.
            if (!validation(dialogBinding, type, city, pharmacyLab)) {
                return@setOnClickListener
            }

            // Only the pharmacy id and type are sent, and the city is used just for validation. If
            // pharmacyId is null, nothing is sent and the dialog stays open without any message.
            pharmacyLab?.pharmacyId?.let { pharmacyId ->
                viewModel.addPharmacyLab(pharmacyId, type)
                alertDialog.dismiss()
            }

        }

        alertDialog.show()
    }

    private fun validation(
        dialogBinding: AddPharmacyLabDialogBinding,
        type: Int,
        city: City?,
        pharmacyLab: PharmacyLab?
    ): Boolean {
        // The checks run in order (type, city, pharmacy), so only the first failing field gets an
        // error. The TextWatchers above clear that error once the user edits the field.
        return when {
            type < 1 -> {
                dialogBinding.tilType.error = getString(R.string.required)
                false
            }

            city == null -> {
                dialogBinding.tilCity.error = getString(R.string.invalid_city)
                false
            }

            pharmacyLab == null -> {
                dialogBinding.tilPharmacy.error = getString(R.string.required)
                false
            }

            else -> true
        }
    }

    private fun attachCityTextChangeListener(etCity: MaterialAutoCompleteTextView) {
        // Waits 500 ms after typing stops and ignores inputs of one character. debounce emits on a
        // background scheduler, so the result is moved back to the main thread before touching the
        // view model.
        val disposable = etCity.textChanges()
            .debounce(500L, TimeUnit.MILLISECONDS)
            .filter { it.length > 1 }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                viewModel.searchCity(it.toString())
            }

        // Subscriptions join the activity's composite and are removed from it, which disposes
        // them, when the dialog's views detach on dismiss.
        this.disposable?.add(disposable)
        // take(1) ends this watcher after the first detach, so it does not outlive the dialog.
        etCity.detaches().take(1).subscribe { this@PharmacyLabActivity.disposable?.remove(disposable) }
    }

    private fun attachPharmacyTextChangeListener(dialogBinding: AddPharmacyLabDialogBinding) {
        val disposable = dialogBinding.etPharmacy.textChanges()
            .debounce(500L, TimeUnit.MILLISECONDS)
            .filter { it.length > 1 }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val typeInput = dialogBinding.etType.text?.toString() ?: ""
                // The type is worked out the same way as on submit, so it is 0 if no valid type
                // has been chosen yet.
                val type =
                    ((dialogBinding.etType.adapter as? NoFilterArrayAdapter<*>)?.values?.indexOf(
                        typeInput
                    ) ?: -1) + 1

                val cityInput = dialogBinding.etCity.text?.toString() ?: ""
                // Unlike submit, this matches cityName exactly, with case mattering. If nothing
                // matches, a null city id goes into the search.
                val cityId = cityAdapter?.values?.find { it.cityName == cityInput }?.cityId
                viewModel.searchPharmacyLab(cityId, it.toString(), type)
            }

        this.disposable?.add(disposable)
        // Same lifecycle as the city subscription: it is removed from the composite, and so
        // disposed, when the pharmacy field detaches.
        dialogBinding.etPharmacy.detaches().take(1)
            .subscribe { this@PharmacyLabActivity.disposable?.remove(disposable) }
    }

    /**
     * Two fixed pages. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's
     * fragment reaches the resumed state.
     */
    private class ViewPagerAdapter(
        fm: FragmentManager,
        private val titles: List<String>
    ) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * This must match the cases in getItem, since any other position throws.
         */
        private val count = 2

        override fun getItem(position: Int): Fragment =
            when (position) {
                0 -> PharmacyFragment()
                1 -> LaboratoryFragment()
                else -> throw IllegalStateException("Unexpected position $position")
            }

        override fun getCount(): Int = count

        /**
         * Titles are looked up by page position, so the list must contain at least as many entries
         * as the page count.
         */
        override fun getPageTitle(position: Int): CharSequence = titles[position]
    }

}
