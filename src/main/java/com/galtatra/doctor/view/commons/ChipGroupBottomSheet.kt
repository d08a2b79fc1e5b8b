/*
 * Bottom sheet that shows items as tappable chips under a title; tapping one closes the sheet and
 * passes that item to the callback. Title, items and callback come only through the constructor,
 * so the sheet works only when built in code. The binding lives from onCreateView to
 * onDestroyView, and binding throws outside that span.
 */
package com.galtatra.doctor.view.commons

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galtatra.doctor.databinding.SymtomsBottomsheetBinding
import com.google.android.material.chip.Chip

class ChipGroupBottomSheet(
    private val title: String = "",
    private val items: List<ChipItem> = emptyList(),
    private val action: (ChipItem) -> Unit = {}
) :
    RoundedBottomSheetDialog() {
    private var _binding: SymtomsBottomsheetBinding? = null

    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system recreates a shown sheet through the no-argument constructor after a rotation
        // or a process restart, without what it was given; that copy closes.
        if (savedInstanceState != null) dismiss()
    }

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        SymtomsBottomsheetBinding.inflate(inflater, container, false).let {
            _binding = it
            _binding!!.root
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            tvTitle.text = title
            // Each item becomes one chip, in list order; an empty list leaves the group empty.
            items.forEach { chipGroup.addView(it.createChip(chipGroup.context, action)) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment stops holding the destroyed view hierarchy.
        _binding = null
    }

    private fun ChipItem.createChip(context: Context, action: (ChipItem) -> Unit) =
        Chip(context).apply {
            // The label comes from ChipItem.toString, which returns its text.
            text = this@createChip.toString()
            isClickable = true
            ellipsize = TextUtils.TruncateAt.END
            setOnClickListener {
                // The sheet is already closing when the callback runs.
                dismiss()
                action(this@createChip)
            }
        }
}
