/*
 * Gathers the chat's actions into one sealed type, so a when over ChatAction can cover every case
 * without an else. Actions with no data are single objects compared by identity. The others are
 * data classes, compared by their fields.
 */
package app.chat.action

import com.lanteria.pckit.chatkit.common.extension.Document
import model.ChatMessage

/**
 * The chat room's one action channel: the screen's requests to the room (ShowProfile ..
 * UploadFileAction) and the room's answers that the screen shows (RetryConnection .. GeneralSendError).
 */
sealed class ChatAction {
    object ShowProfile : ChatAction()
    data class PostInviteePeople(val userId: String) : ChatAction()
    data class DeleteMessage(val msgId: String, val tmpId: String) : ChatAction()
    data class ResendMessage(val message: ChatMessage) : ChatAction()
    object DismissDialog : ChatAction()
    object LeaveRoom : ChatAction()
    data class ShowAllMessages(val displayMode: Int) : ChatAction()
    data class SendText(val text: String) : ChatAction()
    /**
     * message may be null, so an upload can carry only its document.
     */
    data class UploadFileAction(val message: ChatMessage?, val document: Document) : ChatAction()

    /** Shows the room's user list. */
    object RetryConnection : ChatAction()
    /** Shows the document sheet. */
    object HideMessages : ChatAction()
    /** Hides the sheet. */
    object AcceptInvite : ChatAction()
    /**
     * payload is Any?, so a handler must check its type before using it.
     */
    data class ShowErrorDialog(val messageId: Int, val payload: Any?) : ChatAction()
    object ReloadMessages : ChatAction()
    object ScrollToBottom : ChatAction()
    data class SendMessageUserNotInRoomError(val errMsg: String) : ChatAction()
    data class GeneralSendError(val errMsg: String) : ChatAction()
}
