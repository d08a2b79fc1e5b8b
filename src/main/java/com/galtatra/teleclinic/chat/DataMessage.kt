package com.galtatra.teleclinic.chat

sealed class DataMessage {
    /**
     * Chat does not extend DataMessage, so a DataMessage reference never holds a Chat.
     */
    data class Chat(
        val id: Long, val message: String,
        val timestamp: String, val sender: String, val isSender: Boolean
    )
}
