/*
 * Shows chat messages from the activity-scoped VideoCallViewModel in a bottom sheet sized to the
 * display height. onCreateDialog builds the view, wires sending and closing, fills the adapter
 * from the current chatMessages value, then observes chatMessages to refresh the list and scroll
 * to the end. onStart expands the sheet through the behavior captured in onCreateDialog, and
 * dismissing clears the chat notification and drops the binding.
 */
package com.galtatra.teleclinic.chat

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.galtatra.teleclinic.VideoCallViewModel
import com.galtatra.teleclinic.databinding.ChatBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.LazyThreadSafetyMode

class ChatFragment : BottomSheetDialogFragment() {
    private var binding: ChatBottomSheetBinding? = null
    private var behavior: BottomSheetBehavior<*>? = null
    /**
     * Null when the fragment has no activity; every use goes through ?. so sends, names and
     * observation are then skipped.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        activity?.let {
            ViewModelProvider(it).get(VideoCallViewModel::class.java)
        }
    }
    private val chatAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ChatAdapter()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val binding = ChatBottomSheetBinding.inflate(layoutInflater).also { this.binding = it }
        // "root" is the inner layout with that id; getRoot() is the sheet's top-level view
        val layoutParams = binding.root.layoutParams
        // Height comes from the system display metrics, not from the dialog window.
        layoutParams.height = screenHeight
        binding.root.layoutParams = layoutParams
        binding.fabSend.setOnClickListener {
            // Empty input sends nothing, but the field is cleared either way.
            binding.editText.text?.toString()?.takeIf { it.isNotEmpty() }?.let {
                viewModel?.sendMessage(it)
            }
            binding.editText.setText("")
        }
        val chatData = viewModel?.chatMessages?.value
        binding.rvMessages.adapter = chatAdapter
        chatData?.let {
            chatAdapter.updateList(it)
        }
        viewModel?.patientName?.let {
            binding.toolbar.tvPatientName.text = it
        }
        binding.toolbar.ivClose.setOnClickListener {
            dismiss()
        }

        // The empty state is shown only when the first value is null or empty; updateViews undoes
        // it on the next emission.
        if (chatData.isNullOrEmpty()) {
            binding.tvEmpty.visibility = View.VISIBLE
            binding.rvMessages.visibility = View.GONE
        }

        dialog.setContentView(binding.getRoot())
        // This must follow setContentView, because the sheet container becomes the root's parent
        // only then.
        behavior = BottomSheetBehavior.from(binding.getRoot().parent as View)

        activity?.let {
            // The fragment is the lifecycle owner, so on start LiveData delivers the current list
            // again and refills the adapter.
            viewModel?.chatMessages?.observe(this, Observer { newList ->
                updateViews()
                chatAdapter.updateList(newList)
                binding.rvMessages.scrollToPosition(chatAdapter.itemCount - 1)
            })
        }
        viewModel?.clearChatNotification()
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel?.clearChatNotification()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // onCreateDialog runs before onStart, so behavior is normally set here.
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private val screenHeight: Int
        get() {
            val displayMetrics = Resources.getSystem().displayMetrics
            return displayMetrics.heightPixels
        }

    private fun updateViews() {
        val binding = binding ?: return
        if (binding.tvEmpty.visibility == View.VISIBLE) {
            binding.tvEmpty.visibility = View.GONE
        }
        if (binding.rvMessages.visibility == View.GONE) {
            binding.rvMessages.visibility = View.VISIBLE
        }
    }
}
