package com.lanteria.pckit.chatkit.common.extension

import java.io.Serializable

/**
 * A chat room as the chat list gives it: its URL on the chat server, picture, name, id, type
 * (the list's leave value) and display mode (show all messages), opened from source.
 */
class ChatRoomInfo(
    private val roomUrl: String,
    val imageUrl: String,
    val name: String,
    val roomId: String,
    val roomType: Int,
    val displayMode: Int,
    private val source: String
) : Serializable {
    private var languageTag = "en"

    fun setLanguageTag(tag: String) {
        languageTag = tag
    }

    fun getLanguage(): String = languageTag

    fun getRoomUrl(): String = roomUrl

    fun isInvite(): Boolean = source == "Invite"
}
