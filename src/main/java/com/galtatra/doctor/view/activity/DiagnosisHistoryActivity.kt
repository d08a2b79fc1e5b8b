/*
 * Shows a patient's disease, medicine and medicine-brand history as a two-column grid, with a
 * full-width header row before each non-empty group. init reads the patient id from the launching
 * intent, asks PatientDiagnosisHistory to fetch, and observes diagnosisHistory. Each emission
 * drives the screen: Loading shows progress, Success is flattened into one PatientHistoryUi list,
 * and Error goes to onError. Tapping an item passes its file path to showDocument, which opens it
 * in another app.
 */
package com.galtatra.doctor.view.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galtatra.doctor.R
import com.galtatra.doctor.di.Injectable
import com.galtatra.doctor.model.PatientHistory
import com.galtatra.doctor.model.ui.PatientHistoryUi
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.util.serverUrl
import com.galtatra.doctor.view.adapter.DiagnosisHistoryAdapter
import com.galtatra.doctor.view.commons.BaseActivity
import com.galtatra.doctor.viewModel.PatientDiagnosisHistory
import javax.inject.Inject

class DiagnosisHistoryActivity : BaseActivity(), Injectable {
  @Inject
  lateinit var factory : ViewModelProvider.Factory
  /**
   * Created lazily through the injected factory, so injection must have set factory before init
   * first reads viewModel.
   */
  private val viewModel by viewModels<PatientDiagnosisHistory> { factory }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_diagnosis_history)
    init()
  }

  private fun init() {
    findViewById<AppCompatTextView>(R.id.toolbar_common_title).text =
        getString(R.string.diseases_and_drug_history)

    findViewById<AppCompatImageView>(R.id.toolbar_back).setOnClickListener { onBackPressed() }

    // getLongExtra gives -1 when the extra is absent, so a missing or non-positive id reaches the
    // check below and throws rather than fetching with a bad id.
    val patientRegId = intent?.getLongExtra("patient_reg_id", -1)
    if (patientRegId == null || patientRegId < 1) {
      throw IllegalStateException("patient_reg_id missing")
    }

    viewModel.fetchPatientHistory(patientRegId)

    viewModel.diagnosisHistory.observe(this) { consumeDiagnosisHistory(it) }
  }

  private fun consumeDiagnosisHistory(history: NetworkState<PatientHistory>) {
    // Progress is hidden on every emission and shown again only for Loading.
    hideProgress()

    // A Success whose data is null returns early, leaving progress hidden and the screen
    // unchanged.
    when (history) {
      is NetworkState.Loading -> {
        showProgress()
      }
      is NetworkState.Success -> consumeSuccess(history.data ?: return)
      is NetworkState.Error -> onError(history)
    }
  }

  /**
   * Builds the list in a fixed order: diseases, medicines, then brands. Each non-empty group adds
   * a header item with id -1 and only a title, then one item per record carrying that group's
   * headings. For example, 2 diseases and 1 brand entry give 5 items: header, disease, disease,
   * header, brand.
   */
  private fun consumeSuccess(data: PatientHistory) {
    val uiList = mutableListOf<PatientHistoryUi>()

    if (!data.diseaseHistory.isNullOrEmpty()) {
      uiList.add(PatientHistoryUi(id = -1, title = getString(R.string.diseases_history)))

      data.diseaseHistory.forEach {
        uiList.add(
            PatientHistoryUi(
                id = it.id,
                title = it.title,
                description = it.description,
                updatedOn = it.updatedOn,
                file = it.file,
                nameHeading = getString(R.string.diseases_name),
                dateHeading = getString(R.string.date),
                descriptionHeading = getString(R.string.diseases_description)))
      }
    }

    if (!data.drugHistory.isNullOrEmpty()) {
      uiList.add(PatientHistoryUi(id = -1, title = getString(R.string.medicine_history)))

      data.drugHistory.forEach {
        uiList.add(
            PatientHistoryUi(
                id = it.medicineId,
                title = it.medicineName,
                description = it.description,
                updatedOn = it.updatedOn,
                file = it.prescriptionFile,
                nameHeading = getString(R.string.medicine_name),
                dateHeading = getString(R.string.date),
                descriptionHeading = getString(R.string.medicine_description)))
      }
    }

    if (!data.drugBrandHistory.isNullOrEmpty()) {
      uiList.add(
          PatientHistoryUi(id = -1, title = getString(R.string.medicine_band_history)))

      // Brand entries carry no description; the names from medicineList become brands instead, and
      // a null medicineList leaves brands null.
      data.drugBrandHistory.forEach {
        uiList.add(
            PatientHistoryUi(
                id = it.id,
                title = it.brandName,
                brands = it.medicineList?.map { item -> item.medicineName },
                updatedOn = it.updatedOn,
                file = it.file,
                nameHeading = getString(R.string.medicine_brand_name),
                dateHeading = getString(R.string.date),
                descriptionHeading = getString(R.string.medicine_brand_description)))
      }
    }

    // Empty only when all three lists are null or empty, because any non-empty list adds at least
    // its header.
    if (uiList.isEmpty()) {
      findViewById<TextView>(R.id.tv_empty_list).apply {
        text = getString(R.string.no_records_found)
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_no_events, 0, 0)

        visibility = View.VISIBLE
      }
    } else {
      findViewById<RecyclerView>(R.id.recycler_view).apply {
        val gridLayoutManager = GridLayoutManager(context, 2)

        layoutManager = gridLayoutManager
        adapter = DiagnosisHistoryAdapter(uiList) { showDocument(it) }

        // Section headers (id < 1) span the full row
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
          // For example, with items [header, d1, d2, d3], position 0 takes both columns, d1 and d2
          // share the next row, and d3 starts a row alone.
          override fun getSpanSize(position: Int) = if (uiList[position].id < 1) 2 else 1
        }
      }
    }
  }

  /**
   * A null path does nothing. Otherwise the path is appended to the uploads URL, passed through
   * serverUrl, and opened with ACTION_VIEW; if no app can handle the intent, the exception is
   * dropped and nothing opens.
   */
  private fun showDocument(path: String?) {
    path?.let { serverUrl("https://files.medical-portal.example/uploads/UploadPrescription/$path") }?.let {
      try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
      } catch (exception: Exception) {
        // No Application exception
      }
    }
  }
}
