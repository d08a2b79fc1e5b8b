/*
 * Bottom sheet that offers a camera or a file choice; a click on either icon closes the sheet and
 * reports ACTION_CAMERA or ACTION_FILE to the callback. Build it with newInstance, because the
 * callback is a plain field that starts as a no-op and is not saved, so a recreated copy reports
 * to nothing.
 */
package com.galtatra.doctor.view.commons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galtatra.doctor.databinding.BottomsheetChooseFileBinding

class ChooseFileBottomSheet() : RoundedBottomSheetDialog(), View.OnClickListener {
    companion object {
        const val ACTION_CAMERA = 1
        const val ACTION_FILE = 2

        fun newInstance(action: (Int) -> Unit) =
            ChooseFileBottomSheet().apply {
                this.action = action
            }
    }

    private var action: (Int) -> Unit = {}

    lateinit var binding: BottomsheetChooseFileBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetChooseFileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivCamera.setOnClickListener(this)
        binding.ivFiles.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Clicks are matched by view identity, and any other view is ignored.
        when (v) {
            binding.ivCamera -> {
                dismiss()
                action(ACTION_CAMERA)
            }
            binding.ivFiles -> {
                dismiss()
                action(ACTION_FILE)
            }
        }
    }
}
