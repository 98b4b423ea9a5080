/*
 * Gathers the chat UI's string resource ids in one object, so composables pass these ids to
 * stringResource instead of naming R entries themselves.
 */
package chatkit.error

import com.pc.therichlife.pc.R

/** The chat room's texts and messages (string resources). */
object ErrorType {
    val FILE_SIZE_EXCEEDED = R.string.chat_file_size_exceeded
    val readStatus = R.string.chat_read
    val unreadStatus = R.string.chat_unread
    val deleteMessage = R.string.chat_delete_message
    val deleteMessageConfirmation = R.string.chat_delete_message_confirmation
    val buttonLabel = R.string.action_done
    val errorText = R.string.chat_error
    val sendMessageError = R.string.chat_send_message_error
}
