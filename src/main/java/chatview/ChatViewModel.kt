/*
 * Keeps one chat room's state for a Compose screen and turns the screen's requests into socket
 * sends and repository calls. Requests enter through onAction, and socket events come in through
 * the callbacks that updateChatRoomInfo hands to connect. Each request and each event runs as its
 * own coroutine on the main thread, and onEvent routes every event by its name. Each roomMessages
 * payload rebuilds messages and roomUsers. Results and errors go back out on actionFlow and error.
 * Once disconnect cancels the scope, no later action or event runs.
 */
package chatview

import android.content.Context
import android.util.Log
import androidx.compose.runtime.mutableStateListOf
import app.chat.action.ChatAction
import com.lanteria.pckit.chatkit.common.extension.ChatRoomInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import model.Attachment
import model.ChatApiClientInfo
import model.ChatInviteUser
import model.ChatMessage
import model.ChatUser
import model.MessageType
import org.json.JSONObject

/** The signed-in user as the room sees them (a customer's "CUS" hides the staff tools). */
data class RoomUser(val id: String, val userType: String?)

/** A failed send as the error dialog shows it. */
data class ChatError(val message: String)

/**
 * A chat room: its messages (from the room socket), sending, resending and deleting them, the
 * files sent, invites, show-all and leave; the screen talks to it through onAction, and hears back
 * through actionFlow.
 */
class ChatViewModel(val context: Context, private var roomInfo: ChatRoomInfo, private val clientInfo: ChatApiClientInfo) {

    private val json = Json {
        ignoreUnknownKeys = true
    }

    /**
     * SupervisorJob keeps one failed launch from cancelling the others, and Dispatchers.Main keeps
     * every change to the state lists below on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * The repository keeps the roomInfo it is given here, and updateChatRoomInfo reassigns only
     * this class's field.
     */
    private val chatRepository = ChatRepository(context, roomInfo, clientInfo)

    /**
     * Newest first, so index 0 is the latest entry. Sends insert at 0, and handleRoomMessages
     * reverses the list it builds in payload order.
     */
    val messages = mutableStateListOf<ChatMessage>()
    val inviteUsers = mutableStateListOf<ChatInviteUser>()
    /** The room's members, as the room socket last sent them. */
    val roomUsers = mutableStateListOf<ChatUser>()
    /**
     * This is the same list object as inviteUsers, so parseInviteList fills the public list.
     */
    private val inviteMembers get() = inviteUsers
    /**
     * Holds the invite list from the last parse and stays null until parseInviteList first runs.
     */
    private var inviteJson: JsonArray? = null
    /**
     * userType stays null until the first roomMessages payload sets it.
     */
    var currentUser = RoomUser(clientInfo.userIdx, null)
        private set
    /**
     * Starts as the room's name and is replaced by whatever postInvitePeople returns.
     */
    var roomTitle = roomInfo.name
        private set

    /**
     * Becomes true on the "connected" event and false when the repository calls the second
     * callback passed to connect.
     */
    private val connected = MutableStateFlow(false)
    /** True while the room's socket is open (sending and resending are possible). */
    val isSending: StateFlow<Boolean> = connected
    /**
     * With no collector, emitted values are dropped. With a slow collector, up to four values wait
     * before emit suspends.
     */
    val error = MutableSharedFlow<Pair<ChatError, ChatMessage?>>(extraBufferCapacity = 4)
    val actionFlow = MutableSharedFlow<ChatAction>(extraBufferCapacity = 16)
    /**
     * One counter serves both text sends and file uploads, so every local id differs. For example,
     * a text and then a file get tmp1 and tmp2.
     */
    private var pending = 0


    /**
     * Asks the screen to reload and then connects the socket. Each socket event is handled in a
     * new coroutine, so events are dropped once the scope is cancelled.
     */
    fun updateChatRoomInfo(info: ChatRoomInfo) {
        roomInfo = info
        scope.launch { actionFlow.emit(ChatAction.ReloadMessages) }
        chatRepository.connect({ event -> scope.launch { onEvent(event) } }, { connected.value = false })
    }

    /**
     * After the scope is cancelled, in-flight handlers stop and later launches never run, so this
     * view model cannot be reused.
     */
    fun disconnect() {
        chatRepository.disconnect()
        scope.cancel()
    }

    /** The screen's requests; the answers that are the screen's own go straight back to it. */
    fun onAction(action: ChatAction) {
        scope.launch {
            when (action) {
                is ChatAction.SendText -> sendText(action.text, null)
                is ChatAction.ResendMessage -> sendText(action.message.text(), action.message)
                is ChatAction.DeleteMessage -> chatRepository.send("deleteMessage", mapOf("msgID" to action.msgId, "tmpID" to action.tmpId))
                is ChatAction.UploadFileAction -> {
                    // A false result from sendFile is reported through sendMessageErrorEvent as
                    // the not-in-room error with an empty message.
                    if (!chatRepository.sendFile("tmp" + (++pending), action.document)) sendMessageErrorEvent(JSONObject().put("errMsg", ""))
                }
                is ChatAction.ShowAllMessages -> guarded { showAllMessagesAction(if (action.displayMode == 0) 1 else 0) }
                is ChatAction.PostInviteePeople -> guarded { invitePeopleSender(action.userId) }
                is ChatAction.DismissDialog -> guarded { leaveRoomAction() }
                is ChatAction.ShowProfile -> actionFlow.emit(ChatAction.RetryConnection)
                is ChatAction.LeaveRoom -> {
                    // Because guarded catches a failed load, LeaveRoom is still passed back
                    // afterwards.
                    guarded { inviteListLoader() }
                    actionFlow.emit(ChatAction.LeaveRoom)
                }
                else -> actionFlow.emit(action)
            }
        }
    }

    /**
     * Turns any exception from a repository call into a GeneralSendError for the screen, using
     * empty text when the exception has no message.
     */
    private suspend fun guarded(block: suspend () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            actionFlow.emit(ChatAction.GeneralSendError(e.message ?: ""))
        }
    }

    /**
     * Blank text, meaning empty or whitespace only, is refused. A resend first removes the failed
     * bubble. The new local bubble is PENDING if the repository accepted the send and FAILED
     * otherwise, so the user can resend it.
     */
    private suspend fun sendText(text: String, failed: ChatMessage?) {
        if (text.isBlank()) return sendMessageEmptyEvent()
        failed?.let { messages.remove(it) }
        val tmpId = "tmp" + (++pending)
        val sent = chatRepository.send("sendMessage", mapOf("tmpID" to tmpId, "text" to text))
        messages.add(0, ChatMessage("", tmpId, MessageType.Text, text, "", "", "", true, true, false, true, null, false,
            if (sent) ChatMessage.PENDING else ChatMessage.FAILED))
    }

    /**
     * optString gives "" for a missing key, so an event without a name, or with an unknown one,
     * has no effect.
     */
    private suspend fun onEvent(event: JSONObject) {
        when (event.optString("event")) {
            "connected" -> connected.value = true
            "roomMessages" -> roomMessageReturnHandler(event.toString())
            "fileErrorDetail" -> fileErrorDetailEvent(event)
            "fileError" -> fileErrorEvent(event)
            "uploadFinished" -> uploadFinishedEvent()
            "streamingFinished" -> streamingFinishedEvent()
            "sendMessageWarning" -> sendMessageWarningEvent(event)
            "sendMessageError" -> {
                // A socket send error reaches the screen twice: once on error with no message
                // attached, and once as a not-in-room action.
                error.emit(ChatError(event.optString("errMsg")) to null)
                sendMessageErrorEvent(event)
            }
        }
    }

    /** The room's members and whole message list, newest first, with a date line where the day changes. */
    private fun handleRoomMessages(text: String) {
        val room = json.parseToJsonElement(text).jsonObject
        currentUser = RoomUser(clientInfo.userIdx, room["userType"]?.jsonPrimitive?.content)
        roomUsers.clear()
        // A missing members array leaves roomUsers empty, and any missing member field becomes an
        // empty string.
        for (item in room["members"]?.jsonArray.orEmpty()) {
            val field = { key: String -> item.jsonObject[key]?.jsonPrimitive?.content ?: "" }
            roomUsers.add(ChatUser(field("id"), field("name"), field("avatar")))
        }
        val list = ArrayList<ChatMessage>()
        var previousSender: String? = null
        var previousDay: String? = null
        for (item in room["messages"]?.jsonArray.orEmpty()) {
            val m = item.jsonObject
            val field = { key: String -> m[key]?.jsonPrimitive?.content ?: "" }
            val time = field("time")
            // The day key is the first ten characters of time, so messages whose times share that
            // prefix get one date line. The line resets previousSender, so the first message after
            // it never counts as a continuation.
            if (time.take(10) != previousDay) {
                previousDay = time.take(10)
                list.add(ChatMessage("", "date-$previousDay", MessageType.DateTime, previousDay, "", "", time, false, false, false, true, null, false, ChatMessage.SENT))
                previousSender = null
            }
            val mine = field("senderID") == clientInfo.userIdx
            // An image with text becomes ImageText, and any type not listed is shown as Text.
            val type = when (field("type")) {
                "image" -> if (field("text").isEmpty()) MessageType.Image else MessageType.ImageText
                "document" -> MessageType.Document
                "video" -> MessageType.Video
                "system" -> MessageType.SystemMessage
                else -> MessageType.Text
            }
            // The tenth argument is true when the same sender wrote the previous message on the
            // same day. An empty url gives no attachment, and read is true only for the string
            // "true".
            list.add(ChatMessage(field("msgID"), field("tmpID"), type, field("text"), field("sender"), field("avatar"), time, mine, mine,
                previousSender == field("senderID"), mine, if (field("url").isEmpty()) null else listOf(Attachment(field("url"), field("name"))),
                field("read") == "true", ChatMessage.SENT))
            previousSender = field("senderID")
        }
        // Only failed local bubbles survive a reload. Pending ones are dropped in favour of the
        // server list. For example, one failed bubble plus three messages on one day gives five
        // entries, with the failed one at index 0.
        val failed = messages.filter { it.isFailed() }
        messages.clear()
        messages.addAll(failed + list.reversed())
        scope.launch { actionFlow.emit(ChatAction.ScrollToBottom) }
    }

    private fun updateRoomTitle(title: String) {
        roomTitle = title
    }

    private fun inviteListJson() = inviteJson

    /**
     * A value that is null or not a List throws at the cast. The data goes through org.json to
     * text and is parsed again, and each item must be an object. Entries are appended, so the
     * caller clears the list first.
     */
    private fun parseInviteList(data: Any?) {
        inviteJson = json.parseToJsonElement(org.json.JSONArray(data as List<*>).toString()).jsonArray
        for (item in inviteJson!!) {
            val user = item as JsonObject
            val field = { key: String -> user[key]?.jsonPrimitive?.content ?: "" }
            inviteMembers.add(ChatInviteUser(field("yusi_usrid"), field("name"), field("usrpic")))
        }
    }

    private suspend fun fileErrorDetailEvent(json: JSONObject) {
        // getString throws JSONException when "errMsg" is missing, so nothing is emitted in that
        // case.
        actionFlow.emit(ChatAction.GeneralSendError(json.getString("errMsg")))
    }
    private suspend fun fileErrorEvent(json: JSONObject) {
        // Same payload as the detail event, but reported as the not-in-room error rather than the
        // general one.
        actionFlow.emit(ChatAction.SendMessageUserNotInRoomError(json.getString("errMsg")))
    }
    /**
     * Forwards the payload text to handleRoomMessages unchanged.
     */
    private fun roomMessageReturnHandler(json: String) {
        handleRoomMessages(json)
    }
    private suspend fun uploadFinishedEvent() {
        // Both upload and streaming completion only scroll the chat to the bottom.
        actionFlow.emit(ChatAction.ScrollToBottom)
    }
    private suspend fun streamingFinishedEvent() {
        actionFlow.emit(ChatAction.ScrollToBottom)
    }
    private suspend fun showAllMessagesAction(messageCount: Int) {
        chatRepository.showAllMessages(messageCount)
    }
    private suspend fun leaveRoomAction() {
        chatRepository.leaveChatRoom()
    }
    /**
     * Whatever the repository returns becomes the new room title and is logged.
     */
    private suspend fun invitePeopleSender(keyword: String) {
        chatRepository.postInvitePeople(keyword).also { roomTitle -> Log.i("Chat View Model789", "CHAT: postInvitePeople, roomTitle: $roomTitle"); updateRoomTitle(roomTitle) }
    }
    private suspend fun inviteListLoader() {
        // Cleared before the fetch, so if getInviteList throws, the list stays empty instead of
        // keeping earlier members.
        inviteMembers.clear()
        // The value printed here is the previous parse, because parsing comes afterwards, so the
        // first call prints null.
        chatRepository.getInviteList().also { json -> println("Invite List Json : ${inviteListJson()}"); parseInviteList(json) }
    }

    private suspend fun sendMessageEmptyEvent() {
        // Sent for a blank text, with an empty message.
        actionFlow.emit(ChatAction.GeneralSendError(""))
    }

    /**
     * A warning reaches the screen as a general error and, like the file error events, needs
     * "errMsg".
     */
    private suspend fun sendMessageWarningEvent(json: JSONObject) {
        actionFlow.emit(ChatAction.GeneralSendError(json.getString("errMsg")))
    }

    /**
     * Handles both socket send errors and failed file uploads. An upload failure passes an empty
     * errMsg.
     */
    private suspend fun sendMessageErrorEvent(json: JSONObject) {
        actionFlow.emit(ChatAction.SendMessageUserNotInRoomError(json.getString("errMsg")))
    }
}
