/*
 * Shows a list of LabReport rows in a RecyclerView, in one of two modes that isFileAvailable fixes
 * for the whole adapter. In text mode each row shows the test name and its value. In file mode
 * each row loads a document image through Coil from a server path built from groupTestNAme, and
 * tapping it opens that same path in an external app. ListAdapter diffs each submitted list with
 * ItemComparator, onBindViewHolder passes each item and the mode flag to ViewHolder.bind, and bind
 * picks which view group to show.
 */
package com.galtatra.doctor.view.commons

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.request.ImageResult
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.LabReportItemBinding
import com.galtatra.doctor.model.LabReport
import com.galtatra.doctor.util.serverUrl

/**
 * isFileAvailable is set once at construction, so switching mode takes a new adapter.
 */
class LabReportAdapter(private val isFileAvailable: Boolean) :
    ListAdapter<LabReport, LabReportAdapter.ViewHolder>(ItemComparator()) {

    class ViewHolder(
        val binding: LabReportItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Both groups are set on every bind because holders are recycled; a holder last bound in
         * the other mode would otherwise keep that mode's group visible.
         */
        fun bind(item: LabReport, isFileAvailable: Boolean) {
            if (isFileAvailable) {
                binding.group1.isVisible = false
                binding.group2.isVisible = true
                isFile(item)
            } else {
                binding.group1.isVisible = true
                binding.group2.isVisible = false
                binding.tvName.text = item.testName
                binding.tvValue.text = item.value.toString()

            }
        }

        private fun isFile(item: LabReport) {
            // Coil loads into ivPreview and shows ic_file while loading and on failure; the
            // listener then decides which of ivPreview and ivView stays visible.
            val request = ImageRequest.Builder(binding.ivPreview.context)
                .data(serverUrl("https://documents.example/PatientDocuments/${item.groupTestNAme}"))
                .target(binding.ivPreview)
                .listener(object : ImageRequest.Listener {
                    override fun onStart(request: ImageRequest) {
                    }

                    override fun onSuccess(
                        request: ImageRequest,
                        metadata: ImageResult.Metadata
                    ) {
                        // On success the preview stays and the ivView fallback is hidden; onError
                        // below does the reverse.
                        binding.ivPreview.isVisible = true
                        binding.ivView.isVisible = false
                    }

                    override fun onError(request: ImageRequest, throwable: Throwable) {
                        binding.ivPreview.isVisible = false
                        binding.ivView.isVisible = true
                    }

                    override fun onCancel(request: ImageRequest) {

                    }
                })
                .placeholder(R.drawable.ic_file)
                .error(R.drawable.ic_file)
                .build()
            Coil.imageLoader(binding.ivPreview.context).enqueue(request)

            // One listener serves both views and opens the same URL as the image load, so the file
            // can be opened whether or not the preview loaded.
            val clickListener = { view: View ->
                opeFile(serverUrl("https://documents.example/PatientDocuments/${item.groupTestNAme}"))
            }

            binding.ivPreview.setOnClickListener(clickListener)
            binding.ivView.setOnClickListener(clickListener)
        }

        /**
         * Wraps the URL in an ACTION_VIEW intent behind a chooser so the user picks the app; any
         * exception from startActivity, such as no app handling the URL, is only printed.
         */
        private fun opeFile(url: String) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                val chooser =
                    Intent.createChooser(intent, "Choose an application to open with")
                binding.root.context.startActivity(
                    chooser
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LabReportItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, isFileAvailable)
    }

}
