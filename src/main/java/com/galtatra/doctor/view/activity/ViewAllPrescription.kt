/*
 * Shows a doctor's prescriptions and lets each one be downloaded. On create it asks the view model
 * for the doctor id. When that id arrives, the first entry's id drives a second fetch, whose list
 * fills the recycler adapter, or an empty-state message shows when there is none. Both fetches
 * share one progress bar, which the Loading state turns on. A download tap first goes through a
 * storage permission check: if the check does not pass, the path is cached in the view model and
 * replayed from onRequestPermissionsResult; otherwise a DownloadManager request is queued.
 */
package com.galtatra.doctor.view.activity

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.ActivityViewAllPrescriptionBinding
import com.galtatra.doctor.model.GetDoctorIdResponse
import com.galtatra.doctor.model.viewallprescription.ViewAllPresciptionModel
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.util.extensions.isPermissionGranted
import com.galtatra.doctor.util.extensions.requestPermission
import com.galtatra.doctor.util.extensions.toast
import com.galtatra.doctor.util.serverUrl
import com.galtatra.doctor.view.adapter.AllPrescriptionAdapter
import com.galtatra.doctor.viewModel.ViewAllPrescriptionViewModel
import java.io.File

class ViewAllPrescription : AppCompatActivity() {
    /**
     * Activity-scoped view model that holds both network states and the cached file path across
     * the permission round trip.
     */
    private val viewModel: ViewAllPrescriptionViewModel by viewModels()
    private val binding by lazy { ActivityViewAllPrescriptionBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        init()
        // The observer is attached before getDoctorId so that call's Loading and result states
        // reach doctorId.
        viewModel.doctorIdState.observe(this, ::doctorId)
        viewModel.getDoctorId()
        viewModel.viewAllPrescriptionState.observe(this, ::onPrescription)

        // The adapter calls back with a row's file path, and onSuccess later reads this same
        // adapter back from the recycler to submit data.
        binding.rvPrescription.adapter = AllPrescriptionAdapter(::onDownloadFile)
    }

    private fun onDownloadFile(path: String?) {
        // A null, empty or blank path means there is nothing to download, so only a message is
        // shown.
        if (path.isNullOrEmpty() || path.trim().isEmpty()) {
            toast(getString(R.string.no_records_found))
            return
        }

        // A false result means either the permission is pending, with the path cached, or no URI
        // was available, so the started message is skipped.
        if (!downloadPrescription(path)) {
            return
        }
        toast(getString(R.string.download_started))
    }

    private fun init() {
        binding.iToolbar.toolbarCommonTitle.setText(R.string.prescriptions)
        binding.iToolbar.toolbarBack.setOnClickListener {
            onBackPressed()
        }
    }

    private fun doctorId(state: NetworkState<List<GetDoctorIdResponse>>) {
        // The bar is hidden first on every state, so Loading shows it again while Success or Error
        // leaves it hidden.
        hideProgressBar()
        when (state) {
            is NetworkState.Success -> onDoctorId(state.data)
            is NetworkState.Error -> state.message?.let { toast(it) }
            is NetworkState.Loading -> showProgressBar()
        }
    }

    private fun onDoctorId(data: List<GetDoctorIdResponse>?) {
        if (data.isNullOrEmpty()) return
        // Only the first doctor entry is used, and any later entries are ignored.
        val doctorId = data[0].doctorID.toString()
        viewModel.fetchAllPrescriptionDetails(doctorId)
    }

    private fun onPrescription(state: NetworkState<List<ViewAllPresciptionModel>>?) {
        state ?: return
        hideProgressBar()
        when (state) {
            is NetworkState.Success -> onSuccess(state.data)
            is NetworkState.Error -> state.message?.let { toast(it) }
            is NetworkState.Loading -> showProgressBar()
        }
    }

    private fun onSuccess(data: List<ViewAllPresciptionModel>?) {
        if (data.isNullOrEmpty()) {
            binding.noData.tvEmptyList.apply {
                text = getString(R.string.no_records_found)
                isVisible = true
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_no_events, 0, 0)
            }
            return
        }

        binding.noData.tvEmptyList.isGone = true
        // The safe cast and safe call skip submission when no adapter is set.
        val adapter = binding.rvPrescription.adapter as AllPrescriptionAdapter?
        adapter?.submitList(data)
    }

    private fun showProgressBar() {
        binding.progressBar.progressBar.isVisible = true
        binding.rvPrescription.isGone = true
    }

    private fun hideProgressBar() {
        binding.progressBar.progressBar.isGone = true
        binding.rvPrescription.isVisible = true
    }

    private fun downloadPrescription(filePath: String): Boolean {
        // When requestPermission reports false, the download cannot run yet.
        if (!requestPermission(REQUEST_PERM_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Remember the file so the download can continue once permission is granted
            viewModel.cachePrescriptionFile(filePath)
            return false
        }

        val manager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        var fileName = serverUrl("https://api.example/uploads/UploadPrescription/$filePath")
        val uri = Uri.parse(fileName)
        uri?.let {
            // The file name becomes the URI's last path segment; for example, a URL ending in
            // UploadPrescription/rx.pdf gives rx.pdf, which is then saved as <app name>/rx.pdf.
            fileName = uri.pathSegments[uri.pathSegments.size - 1]
        }
        val savePath = "${getString(R.string.app_name)}/$fileName"
        val file = File(Environment.getExternalStorageDirectory(), "$savePath")

        uri?.let {
            val request = DownloadManager.Request(uri)
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            request.setTitle(fileName)
            request.setDescription("Downloading")
            request.allowScanningByMediaScanner()
            // From Android Q on, the destination is given relative to the public Downloads folder;
            // older versions take an absolute file under the external storage root.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                request.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    savePath
                )
            } else {
                request.setDestinationUri(Uri.fromFile(file))
            }

            manager.enqueue(request)
            return true
        }

        return false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A denied result leaves the cached path in place without starting a download.
        if (!isPermissionGranted(grantResults)) return

        if (requestCode == REQUEST_PERM_STORAGE) {
            // Replays the path cached when permission was requested; null means no download was
            // waiting.
            viewModel.getPrescriptionFile()?.apply {
                downloadPrescription(this)
            }
        }
    }


    companion object {
        private const val REQUEST_PERM_STORAGE = 12
    }
}
