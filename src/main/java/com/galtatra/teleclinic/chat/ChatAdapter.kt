/*
 * Shows chat messages in a RecyclerView, choosing one of two bubble layouts per row.
 * getItemViewType maps each message's isSender flag to a type, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills the text and time. updateList replaces the whole
 * list and lets DiffUtil animate only the changed rows.
 */
package com.galtatra.teleclinic.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.galtatra.teleclinic.R
import com.galtatra.teleclinic.chat.DataMessage.Chat

class ChatAdapter : RecyclerView.Adapter<ChatAdapter.ViewHolder>() {

    /**
     * The adapter's own copy of the list, changed only in updateList.
     */
    private val messages = mutableListOf<Chat>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only TYPE_START and TYPE_END come from getItemViewType, so the else branch is reached
        // only if a new type is added there without a layout here.
        return when (viewType) {
            TYPE_START -> {
                val view = inflater.inflate(R.layout.chat_item_start, parent, false)
                ViewHolderStart(view)
            }
            TYPE_END -> {
                val view = inflater.inflate(R.layout.chat_item_end, parent, false)
                ViewHolderEnd(view)
            }
            else -> throw IllegalStateException("Unexpected viewType $viewType")
        }
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is ViewHolderStart) {
            holder.bind(messages[position])
        } else if (holder is ViewHolderEnd) {
            holder.bind(messages[position])
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For example, a message with isSender true is drawn with chat_item_end, and one from the
        // peer is drawn with chat_item_start.
        return if (messages[position].isSender) {
            TYPE_END
        } else {
            TYPE_START
        }
    }

    fun updateList(newList: List<Chat>) {
        // The diff must run before the clear below, since ChatDiffUtil is handed this same list
        // object as the old list.
        val diffResult = DiffUtil.calculateDiff(ChatDiffUtil(messages, newList))
        messages.clear()
        // Copies the elements, so later changes to the caller's list show only after the next
        // updateList.
        messages.addAll(newList)

        diffResult.dispatchUpdatesTo(this)
    }

    abstract class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    /**
     * Both holders bind the same two fields and differ only in the layout they were inflated from.
     */
    class ViewHolderStart(itemView: View) : ViewHolder(itemView) {

        private val tvMessage: TextView = itemView.findViewById(R.id.tv_message)
        private val tvDateTime: TextView = itemView.findViewById(R.id.tv_date_time)

        fun bind(chatMessage: Chat) {
            tvMessage.text = chatMessage.message
            tvDateTime.text = chatMessage.timestamp
        }
    }

    class ViewHolderEnd(itemView: View) : ViewHolder(itemView) {

        private val tvMessage: TextView = itemView.findViewById(R.id.tv_message)
        private val tvDateTime: TextView = itemView.findViewById(R.id.tv_date_time)

        fun bind(chatMessage: Chat) {
            tvMessage.text = chatMessage.message
            tvDateTime.text = chatMessage.timestamp
        }
    }


    companion object {
        const val TYPE_START = 1
        const val TYPE_END = 2
    }
}
