/*
 * Lists patient reports, and each row shows the test name and the test date in the "dd-MMM-yyyy"
 * pattern. Tapping a row's image calls block with that report's testId and id. Rows are read
 * straight from the list passed in, so later changes to that list show only after the adapter is
 * notified.
 */
package com.galtatra.doctor.view.fragment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.galtatra.doctor.R
import com.galtatra.doctor.model.PatientReport
import com.galtatra.doctor.util.DateTime

class ReportAdapter(
    private val reportList: ArrayList<PatientReport>,
    private val block: (String, Long) -> Unit
) : RecyclerView.Adapter<ReportAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val imageView: ImageView = view.findViewById(R.id.iv_view)
        private val tvTitle: AppCompatTextView = view.findViewById(R.id.tv_title)
        private val tvName: AppCompatTextView = view.findViewById(R.id.tv_name)

        @SuppressLint("SetTextI18n")
        fun bind(patientReport: PatientReport, listener: View.OnClickListener) {
            tvTitle.text = patientReport.testName
            tvName.text = DateTime.formatDateTime(patientReport.testDate,"dd-MMM-yyyy")
            // Only the image is clickable. The title and date text do not react to taps.
            imageView.setOnClickListener(listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportAdapter.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return reportList.size
    }

    override fun onBindViewHolder(holder: ReportAdapter.ViewHolder, position: Int) {
        // The lambda reads reportList at the position captured when the row was bound, at click
        // time. testId must be non-null there, or the !! throws a NullPointerException.
        holder.bind(reportList[position], {
            block(
                reportList[position].testId!!,
                reportList[position].id
            )
        })
    }

}
