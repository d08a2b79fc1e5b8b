package com.galtatra.teleclinic.chat

sealed class DataMessage {
    /**
     * Chat extends DataMessage, so a DataMessage reference can hold a Chat.
     */
    data class Chat(
        val id: Long, val message: String,
        val timestamp: String, val sender: String, val isSender: Boolean
    ) : DataMessage()
}
