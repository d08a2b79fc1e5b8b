package com.galtatra.teleclinic.chat

import androidx.recyclerview.widget.DiffUtil

import com.galtatra.teleclinic.chat.DataMessage.Chat

/**
 * Messages are the same item when their ids match, and unchanged when all their fields match.
 */
class ChatDiffUtil(
    private val oldList: List<Chat>,
    private val newList: List<Chat>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].id == newList[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
