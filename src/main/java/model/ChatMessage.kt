/*
 * Models the chat room's messages, attachments and people. ChatMessage keeps its body, sender,
 * read flag and delivery state private. It exposes them through small methods, so cells read
 * derived values such as the receipt time and whether a message may be sent again.
 */
package model

enum class MessageType { Text, ImageText, Image, Document, Video, DateTime, SystemMessage }

data class Attachment(val url: String, val name: String)

/**
 * A message of the room as the cells draw it. isDelivered marks one's own messages, isSentByMe one
 * that follows a message of the same sender (no avatar again); status is read, receipt the time.
 */
data class ChatMessage(
    val id: String,
    val chatId: String,
    val type: MessageType,
    private val body: String,
    private val sender: String,
    val avatarUrl: String,
    val timestamp: String,
    val isMine: Boolean?,
    val isDelivered: Boolean?,
    val isSentByMe: Boolean?,
    val isHidden: Boolean?,
    val attachments: List<Attachment>?,
    private val read: Boolean,
    private val state: String,
) {
    fun text(): String = body
    fun senderName(): String = sender
    /**
     * Takes the text after the first space, then at most five characters, so "x 13:45:10" gives
     * "13:45"; with no space, substringAfter returns the whole string and the first five
     * characters of it are shown.
     */
    fun receipt(): String = timestamp.substringAfter(' ').take(5)
    fun status(): Boolean = read
    fun isPending(): Boolean = state == PENDING
    fun isFailed(): Boolean = state == FAILED
    /**
     * A message in any state other than pending or failed, including "sent" or an unknown string,
     * is never resendable.
     */
    fun isResendable(): Boolean = state == PENDING || state == FAILED

    /**
     * The state string is compared with these constants exactly, so any other spelling or case
     * counts as neither pending nor failed.
     */
    companion object {
        const val SENT = "sent"
        const val PENDING = "pending"
        const val FAILED = "failed"
    }
}

data class ChatInviteUser(val id: String, val name: String, val avatarUrl: String)

/** A member of the room (the user list sheet). */
data class ChatUser(val id: String, val name: String, val avatarUrl: String)
