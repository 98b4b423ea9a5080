package chatview2

import android.util.Log
import app.chat.action.ChatAction
import kotlinx.serialization.json.Json
import org.json.JSONObject

class ChatViewModel {

    private val json = Json {
        c(true)
    }

    private suspend fun fileErrorDetailEvent(json: JSONObject) {
        // getString throws JSONException when "errMsg" is missing, so nothing is emitted in that
        // case.
        chatActions().emit(ChatAction.GeneralSendError(json.getString("errMsg")))
    }
    private suspend fun fileErrorEvent(json: JSONObject) {
        // Same payload as the detail event, but reported as the not-in-room error rather than the
        // general one.
        chatActions().emit(ChatAction.SendMessageUserNotInRoomError(json.getString("errMsg")))
    }
    private fun roomMessageReturnHandler(json: String) {
        handleRoomMessages(json)
    }
    private suspend fun uploadFinishedEvent() {
        // Both upload and streaming completion only scroll the chat to the bottom.
        chatActions().emit(ChatAction.ScrollToBottom)
    }
    private suspend fun streamingFinishedEvent() {
        chatActions().emit(ChatAction.ScrollToBottom)
    }
    private suspend fun showAllMessagesAction(messageCount: Int) {
        chatRepository.showAllMessages(messageCount)
    }
    private suspend fun leaveRoomAction() {
        chatRepository.leaveChatRoom()
    }
    private suspend fun invitePeopleSender(keyword: String) {
        chatRepository.postInvitePeople(keyword).also { roomTitle -> Log.i("Chat View Model789", "CHAT: postInvitePeople, roomTitle: $roomTitle"); updateRoomTitle(roomTitle) }
    }
    private suspend fun inviteListLoader() {
        // Cleared before the fetch, so if getInviteList throws, the list stays empty instead of
        // keeping earlier members.
        inviteMembers.clear()
        chatRepository.getInviteList().also { json -> println("Invite List Json : ${inviteListJson()}"); parseInviteList(json) }
    }

    private suspend fun sendMessageEmptyEvent() {
        chatActions().emit(ChatAction.GeneralSendError(""))
    }

    private suspend fun sendMessageWarningEvent(json: JSONObject) {
        chatActions().emit(ChatAction.GeneralSendError(json.getString("errMsg")))
    }

    private suspend fun sendMessageErrorEvent(json: JSONObject) {
        chatActions().emit(ChatAction.SendMessageUserNotInRoomError(json.getString("errMsg")))
    }
}
