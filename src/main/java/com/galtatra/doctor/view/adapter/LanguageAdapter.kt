/*
 * Shows a person's languages with their speaking, reading and writing levels. Because it uses
 * ListAdapter, each submitted list is diffed against the previous one. Each row sends edit and
 * delete taps to the constructor callbacks along with its item. A tap on the language name flips
 * that item's expanded flag and rebinds the row.
 */
package com.galtatra.doctor.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galtatra.doctor.databinding.LanguageItemBinding
import com.galtatra.doctor.model.language.DtoLanguages

class LanguageAdapter(
    private val editListener: (DtoLanguages) -> Unit,
    private val deleteListener: (DtoLanguages) -> Unit
) : ListAdapter<DtoLanguages, LanguageAdapter.ViewHolder>(DiffUtils()) {

  class DiffUtils : DiffUtil.ItemCallback<DtoLanguages>() {
    /**
     * Identity includes expanded as well as languageId. So the same language with a changed
     * expanded value counts as a different item, not as an update of the old one.
     */
    override fun areItemsTheSame(oldItem: DtoLanguages, newItem: DtoLanguages): Boolean =
        oldItem.languageId == newItem.languageId && oldItem.expanded == newItem.expanded

    override fun areContentsTheSame(oldItem: DtoLanguages, newItem: DtoLanguages): Boolean =
        oldItem == newItem
  }

  class ViewHolder(val binding: LanguageItemBinding) :
      androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
    fun bindTo(
        languages: DtoLanguages?,
        editClickListener: View.OnClickListener,
        deleteClickListener: View.OnClickListener,
        expandableClickListener: View.OnClickListener
    ) {
      // A null item binds "Not Specified" in every text field and hides all three level rows,
      // because the checks below require true.
      binding.tvLanguageName.text = languages?.languageName ?: "Not Specified"
      binding.tvSpeak.text = languages?.speakingLevelName ?: "Not Specified"
      binding.tvRead.text = languages?.readingLevelName ?: "Not Specified"
      binding.tvWrite.text = languages?.writtingLevelName ?: "Not Specified"
      // Each level value and its label are shown only when the matching flag is exactly true.
      // False or null hides both, so for example a null isSpoken gives GONE.
      val languageVisibility = if (languages?.isSpoken == true) View.VISIBLE else View.GONE
      binding.tvSpeakLabel.visibility = languageVisibility
      binding.tvSpeak.visibility = languageVisibility
      val readingVisibility = if (languages?.isRead == true) View.VISIBLE else View.GONE
      binding.tvReadLabel.visibility = readingVisibility
      binding.tvRead.visibility = readingVisibility
      val writingVisibility = if (languages?.isWrite == true) View.VISIBLE else View.GONE
      binding.tvWriteLabel.visibility = writingVisibility
      binding.tvWrite.visibility = writingVisibility
      // Listeners are set again on each bind, replacing those left from the item the recycled
      // holder showed before.
      binding.tvLanguageName.setOnClickListener(expandableClickListener)
      binding.edit.setOnClickListener(editClickListener)
      binding.delete.setOnClickListener(deleteClickListener)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding =
        LanguageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return ViewHolder(binding)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // The lambdas below hold this item reference from the list submitted at bind time.
    val item = getItem(position)
    holder.bindTo(
        item,
        {editListener(item)},
        {deleteListener(item)},
        {
          // The item is mutated in place, so DiffUtil sees no change. The explicit
          // notifyItemChanged forces the rebind. The position is read from the holder at click time.
          item.expanded = !item.expanded
          val currentPosition = holder.adapterPosition
          // NO_POSITION means the holder no longer maps to a row, for example because the row was
          // removed before the click was handled, so nothing is notified.
          if (currentPosition != RecyclerView.NO_POSITION) notifyItemChanged(currentPosition)
        })
  }
}
