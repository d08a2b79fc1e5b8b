/*
 * Shows patient reports as a table in a RecyclerView, with one row for each PatientReportUi.
 * onBindViewHolder chooses header or content styling by item.type. Both paths first write the same
 * eight text fields through bind, then restyle every cell. Holders are recycled, so each path
 * resets the background, text color and typeface of all cells, and a row reused from a header does
 * not keep header styling. Items whose type is neither 1 nor 2 are not bound at all, so their
 * holder keeps whatever text and style it showed before.
 */
package com.galtatra.doctor.view.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.galtatra.doctor.R
import com.galtatra.doctor.model.ui.PatientReportUi

class PatientDocumentsAdapter(private val list: List<PatientReportUi>) : RecyclerView.Adapter<PatientDocumentsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        // type 1 is the header row, type 2 a content row
        when(item.type) {

            1 -> holder.bindHeader(item)
            2 -> holder.bindContent(item)
        }
    }

    /**
     * Looks up each of the eight TextViews by id on every bind and caches no references, so
     * bindHeader and bindContent each make sixteen findViewById calls.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bindHeader(report: PatientReportUi) {
            bind(report)
            // Header cells get the header background, white text and bold type, overwriting any
            // content styling left on a recycled holder.
            itemView.findViewById<TextView>(R.id.tv_patient_name).setHeader()
            itemView.findViewById<TextView>(R.id.tv_patient_phone_no).setHeader()
            itemView.findViewById<TextView>(R.id.tv_relation).setHeader()
            itemView.findViewById<TextView>(R.id.tv_test_date).setHeader()
            itemView.findViewById<TextView>(R.id.tv_test_name).setHeader()
            itemView.findViewById<TextView>(R.id.tv_document_name).setHeader()
            itemView.findViewById<TextView>(R.id.tv_gender).setHeader()
            itemView.findViewById<TextView>(R.id.tv_blood_group).setHeader()
        }

        fun bindContent(report: PatientReportUi) {
            bind(report)
            itemView.findViewById<TextView>(R.id.tv_patient_name).setContent()
            itemView.findViewById<TextView>(R.id.tv_patient_phone_no).setContent()
            itemView.findViewById<TextView>(R.id.tv_relation).setContent()
            itemView.findViewById<TextView>(R.id.tv_test_date).setContent()
            itemView.findViewById<TextView>(R.id.tv_test_name).setContent()
            // Only the document name cell is drawn in the primary color, as if clickable; this
            // class sets no click listener on it.
            itemView.findViewById<TextView>(R.id.tv_document_name).setContent(true)
            itemView.findViewById<TextView>(R.id.tv_gender).setContent()
            itemView.findViewById<TextView>(R.id.tv_blood_group).setContent()
        }

        private fun bind(report: PatientReportUi) {
            itemView.findViewById<TextView>(R.id.tv_patient_name).text = report.patientName
            itemView.findViewById<TextView>(R.id.tv_patient_phone_no).text = report.patientPhoneNo
            itemView.findViewById<TextView>(R.id.tv_relation).text = report.relation
            itemView.findViewById<TextView>(R.id.tv_test_date).text = report.testDate
            itemView.findViewById<TextView>(R.id.tv_test_name).text = report.testName
            itemView.findViewById<TextView>(R.id.tv_document_name).text = report.documentName
            itemView.findViewById<TextView>(R.id.tv_gender).text = report.gender
            itemView.findViewById<TextView>(R.id.tv_blood_group).text = report.bloodGroup
        }

        private fun TextView.setHeader() {
            setBackgroundResource(R.drawable.bg_table_header_cell)
            setTextColor(ContextCompat.getColor(context, R.color.white))
            setTypeface(null, Typeface.BOLD)
        }

        private fun TextView.setContent(clickable: Boolean = false) {
            setBackgroundResource(R.drawable.bg_table_content_cell)
            // Resets the type to normal, because the same holder may earlier have been made bold
            // by setHeader.
            setTypeface(null, Typeface.NORMAL)
            setTextColor(ContextCompat.getColor(context, if (clickable) R.color.colorPrimary else R.color.textColor))
        }

        companion object {

            /**
             * attachToRoot is false because the RecyclerView adds the row to its parent itself;
             * parent is still passed so the row's layout params are resolved against it.
             */
            fun from(parent: ViewGroup): ViewHolder {
                return ViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.patient_document_item, parent, false))
            }
        }
    }
}
