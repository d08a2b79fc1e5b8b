/*
 * Shows a paged list of payment invoices with a collapsible filter panel for patient, clinic and a
 * from/to date range. onCreate wires the toolbar toggle, date pickers, autocomplete fields and the
 * paging adapter, then asks the view model for clinic and patient data whose names fill the
 * dropdowns once the observed state reports success. Every reload goes through getInvoiceList,
 * which turns the typed names into ids using the view model's lists, builds a PaymentTransactionUi
 * and restarts collection of the paged flow after cancelling the previous one. The adapter's load
 * states then decide whether the list, the spinner or the empty message is visible.
 */
package com.galtatra.doctor.view.activity.invoice

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.ActivityPaymentBinding
import com.galtatra.doctor.model.DoctorAssociateClinicPat
import com.galtatra.doctor.model.ui.PaymentTransactionUi
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.util.createDatePicker
import com.galtatra.doctor.util.extensions.clearError
import com.galtatra.doctor.util.extensions.toCalendar
import com.galtatra.doctor.util.extensions.toLocalDate
import com.galtatra.doctor.view.commons.BaseActivity
import com.galtatra.doctor.view.extensions.hideKeyboard
import com.galtatra.doctor.viewModel.PaymentListViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.Calendar

class PaymentActivity : BaseActivity() {
    /**
     * Created lazily on first access, which happens in onCreate when the clinic and patient fetch
     * starts.
     */
    val viewModel: PaymentListViewModel by lazy {
        ViewModelProvider(this).get(PaymentListViewModel::class.java)
    }
    private lateinit var binding: ActivityPaymentBinding
    private lateinit var invoicePageAdapter: InvoicePageAdapter
    /**
     * Holds the running collection coroutine so a new query can cancel it; otherwise an older flow
     * could keep submitting pages into the same adapter.
     */
    private var invoiceListJob: Job? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.apply {
            tvTitle.text = getString(R.string.payment_list)
            ivMenu.setOnClickListener { onBackPressed() }
            ivNotification.apply {
                visibility = View.VISIBLE
                // Toggles the filter panel; hiding it clears the filters and reloads the list
                setOnClickListener {
                    // Hiding the panel resets all four filter fields before reloading, so the new
                    // query is built from empty text.
                    binding.group.apply {
                        if (visibility == View.GONE) visibility =
                            View.VISIBLE else {
                            visibility = View.GONE
                            binding.etPatient.setText("")
                            binding.etClinic.setText("")
                            binding.etFromDate.setText("")
                            binding.etToDate.setText("")
                            getInvoiceList()
                            ivNotification.hideKeyboard()
                        }
                    }
                }
            }
        }

        // The result arrives through docAssClinicPatState, observed at the end of onCreate, and
        // fills the dropdowns.
        viewModel.getClinicPatient()

        // Any edit clears the field's error, including text set by the date picker or cleared by
        // the panel toggle.
        binding.etFromDate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilFromDate.clearError()
            }

            override fun afterTextChanged(s: Editable?) {}

        })
        binding.etToDate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilToDate.clearError()
            }

            override fun afterTextChanged(s: Editable?) {}

        })
        binding.etFromDate.setOnClickListener { showFromDatePicker() }
        binding.etToDate.setOnClickListener { showEndDatePicker() }

        // Only the dates are copied into view model fields here; getInvoiceList itself reads every
        // filter straight from the fields.
        binding.btnFilter.setOnClickListener {
            binding.tvError.visibility =
                View.GONE
            viewModel.fromDate = binding.etFromDate.text.toString()
            viewModel.toDate = binding.etToDate.text.toString()
            getInvoiceList()
        }

        // Returning false lets the touch fall through to the view's normal handling, so the field
        // still takes the cursor while the full suggestion list opens.
        binding.etClinic.setOnTouchListener { _, _ ->
            binding.etClinic.showDropDown()
            binding.etClinic.requestFocus()
            false
        }
        binding.etPatient.setOnTouchListener { _, _ ->
            binding.etPatient.showDropDown()
            binding.etPatient.requestFocus()
            false
        }
        // Choosing a suggestion reloads at once; typing a name without choosing one only takes
        // effect on the next reload.
        binding.etPatient.setOnItemClickListener { _, _, _, _ ->
            getInvoiceList()
        }
        binding.etClinic.setOnItemClickListener { _, _, _, _ ->
            getInvoiceList()
        }

        invoicePageAdapter = InvoicePageAdapter()
        // The footer shows the append load state, and its retry callback asks the paging adapter
        // to retry the failed load.
        binding.recyclerView.adapter =
            invoicePageAdapter.withLoadStateFooter(
                InvoiceLoadStateAdapter { invoicePageAdapter.retry() })

        // If the clinic and patient lists are not loaded yet, every id resolves to null for this
        // first query.
        getInvoiceList()

        invoicePageAdapter.addLoadStateListener { loadState ->
            loadStates(loadState)
        }

        viewModel.docAssClinicPatState.observe(this) {
            onFetchDocAssData(it)
        }
    }

    /**
     * The progress indicator is hidden first, so only the Loading state leaves it visible.
     */
    private fun onFetchDocAssData(state: NetworkState<DoctorAssociateClinicPat>) {
        hideProgress()
        when (state) {
            is NetworkState.Loading -> {
                showProgress()
            }
            is NetworkState.Success -> {
                onSuccess()
            }
            is NetworkState.Error -> {
                state.message?.let { toast(it) }
            }
        }
    }

    /**
     * Null names are dropped and duplicates removed, e.g. ["A", null, "A", "B"] becomes ["A",
     * "B"]; patient suggestions are set only when the clinic list exists.
     */
    private fun onSuccess() {
        val clinicList = viewModel.clinicsList?.mapNotNull { it.name }?.distinct()
        val patientList = viewModel.patientList?.mapNotNull { it.patientName }?.distinct()
        clinicList?.let {
            setClinics(it)
            patientList?.let { setPatient(it) }
        }
    }

    /**
     * Trimmed patient and clinic text is matched by exact name; dates come through as typed, so an
     * empty field gives an empty string. A found id is also stored in the view model, while a
     * missing one leaves the stored value unchanged but sends null in the query. The same clinic
     * text is resolved by type: a "hospital" entry named "City Care" yields a hospitalId and a
     * null clinicId.
     */
    fun getInvoiceList() {
        binding.tvError.visibility =
            View.GONE
        val patient = binding.etPatient.text?.toString()?.trim().orEmpty()
        val clinic = binding.etClinic.text?.toString()?.trim().orEmpty()
        val fromDate = binding.etFromDate.text?.toString()?.trim()
        val toDate = binding.etToDate.text?.toString()?.trim()
        // The doctor is looked up in doctorList by its patientName field, using the patient filter
        // text.
        val doctorId = viewModel.doctorList?.firstOrNull { it.patientName == patient }?.doctorID.also {
            if (it != null) {
                viewModel.doctorId = it
            }
        }
        val clinicId = viewModel.clinicsList?.firstOrNull { it.name == clinic && it.type == "clinic" }?.id.also {
            if (it != null) {
                viewModel.clinicId = it
            }
        }
        val patientId = viewModel.patientList?.firstOrNull { it.patientName == patient }?.patientID.also {
            if (it != null) {
                viewModel.patientId = it
            }
        }
        val hospitalId = viewModel.clinicsList?.firstOrNull { it.name == clinic && it.type == "hospital" }?.id

        // Arguments are positional, so this order has to match the constructor's parameter order.
        val paymentTransactionUi = PaymentTransactionUi(patientId,toDate,fromDate,clinicId,doctorId,hospitalId)
        getInvoiceList(paymentTransactionUi)
    }

    private fun getInvoiceList(paymentTransactionUi: PaymentTransactionUi) {
        invoiceListJob?.cancel()
        invoiceListJob = lifecycleScope.launch {
            // collectLatest abandons submitting an older PagingData once the flow emits a newer
            // one.
            viewModel.getList(paymentTransactionUi).collectLatest {
                invoicePageAdapter.submitData(it)
            }
        }
    }

    /**
     * An empty or unparsable From field yields null and falls back to today; the To date caps the
     * picker so From cannot be set after it.
     */
    private fun showFromDatePicker() {
        hideKeyboard()
        val currentDate = binding.etFromDate.text?.toString()?.toLocalDate(formatter = "dd-MM-yyyy")
            ?.toCalendar() ?: Calendar.getInstance()
        val maxDate = binding.etToDate.text?.toString()?.toLocalDate(formatter = "dd-MM-yyyy")
            ?.toCalendar()
        val datePicker =
            createDatePicker(
                currentDate,
                maxDate = maxDate
            ) { _, year, monthOfYear, dayOfMonth ->
                val formattedDate = getString(R.string.date_format).format(
                    dayOfMonth,
                    monthOfYear + 1,
                    year
                )
                binding.etFromDate.setText(formattedDate)
            }
        datePicker.show(supportFragmentManager, "from_date_picker")
    }

    /**
     * Mirrors the From picker: the To field opens on its own date or today, and the From date is
     * its lower bound.
     */
    private fun showEndDatePicker() {
        hideKeyboard()
        val currentDate = binding.etToDate.text?.toString()?.toLocalDate(formatter = "dd-MM-yyyy")
            ?.toCalendar() ?: Calendar.getInstance()
        val minDate = binding.etFromDate.text?.toString()?.toLocalDate(formatter = "dd-MM-yyyy")
            ?.toCalendar()
        val datePicker =
            createDatePicker(
                currentDate,
                minDate = minDate
            ) { _, year, monthOfYear, dayOfMonth ->
                val formattedDate = getString(R.string.date_format).format(
                    dayOfMonth,
                    monthOfYear + 1,
                    year
                )
                binding.etToDate.setText(formattedDate)
            }
        datePicker.show(supportFragmentManager, "to_date_picker")
    }


    /**
     * A threshold of 1 shows suggestions after a single typed character.
     */
    private fun setPatient(distinct: List<String>) {
        val adapter =
            ArrayAdapter(this, R.layout.textview_layout, R.id.textView, distinct)
        binding.etPatient.setAdapter(adapter)
        binding.etPatient.threshold = 1
        binding.etPatient.setTextColor(Color.BLACK)
    }

    private fun setClinics(distinct: List<String>) {
        val adapter =
            ArrayAdapter(this, R.layout.textview_layout, R.id.textView, distinct)
        binding.etClinic.setAdapter(adapter)
        binding.etClinic.threshold = 1
        binding.etClinic.setTextColor(Color.BLACK)
    }

    /**
     * Only the source refresh state is used. Loading shows the spinner and hides the list,
     * NotLoading shows the list, and Error shows the "no records" message with its icon instead of
     * the list.
     */
    private fun loadStates(loadState: CombinedLoadStates) {
        binding.progressBar.progressBar.visibility = View.GONE
        binding.recyclerView.visibility =
            if (loadState.source.refresh is LoadState.NotLoading) View.VISIBLE else View.GONE
        binding.progressBar.progressBar.visibility =
            if (loadState.source.refresh is LoadState.Loading) View.VISIBLE else View.GONE
        binding.noData.tvEmptyList.visibility =
            if (loadState.source.refresh is LoadState.Error) View.VISIBLE else View.GONE
        binding.noData.tvEmptyList.text = getString(R.string.no_records_found)
        binding.noData.tvEmptyList.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            R.drawable.ic_no_events,
            0,
            0
        )
    }
}
