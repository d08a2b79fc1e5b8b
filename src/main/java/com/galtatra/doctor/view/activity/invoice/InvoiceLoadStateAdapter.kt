/*
 * Shows the paging load state in a single list row: a progress indicator while a page is loading,
 * and the error's message with a retry button when a load fails. The caller supplies the retry
 * action, and each bind looks up the row's views by id.
 */
package com.galtatra.doctor.view.activity.invoice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galtatra.doctor.R
import com.google.android.material.button.MaterialButton

class InvoiceLoadStateAdapter(private val retry: () -> Unit) :
    LoadStateAdapter<InvoiceLoadStateAdapter.LoadStateViewHolder>() {
    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        holder.itemView.apply {
            val progressBar = findViewById<View>(R.id.load_state_progress)
            val retryButton = findViewById<MaterialButton>(R.id.load_state_retry)
            val errorMessage = findViewById<TextView>(R.id.load_state_errorMessage)

            // With a NotLoading state all three views are hidden, so the row is empty once a load
            // succeeds.
            progressBar.isVisible = loadState is LoadState.Loading
            retryButton.isVisible = loadState is LoadState.Error
            errorMessage.isVisible = loadState is LoadState.Error
            // The safe cast gives null for every non-error state, which clears any message left
            // from an earlier error.
            errorMessage.text = (loadState as? LoadState.Error)?.error?.localizedMessage
            retryButton.setOnClickListener { retry() }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): LoadStateViewHolder {
        return LoadStateViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.load_state_view, parent, false)
        )
    }

    class LoadStateViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
