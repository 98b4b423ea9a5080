/*
 * Talks to the chat server for one room and one signed-in client. Every REST request goes through
 * call, which builds a fresh API client and signs the request with the user index and a timestamp.
 * call then runs the request blocking on the IO dispatcher and either unwraps the reply's data or
 * throws. The live channel is a single OkHttp WebSocket: connect opens it, send and sendFile write
 * to it, and disconnect closes it. socket is the only state these share.
 */
package chatview

import android.content.Context
import android.util.Base64
import app.api.ChatApiClient
import app.api.ChatApiInterface
import app.api.CertificateLoader
import app.capture.DateUtils
import app.capture.RequestSigner
import com.lanteria.pckit.chatkit.common.extension.ChatRoomInfo
import com.lanteria.pckit.chatkit.common.extension.Document
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.ChatApiClientInfo
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject

/**
 * The room's server side: the chat API (show all messages, leave, invites) and the room's message
 * socket, which carries JSON events ({"event": name, ...}) both ways.
 */
class ChatRepository(private val context: Context, private val roomInfo: ChatRoomInfo, private val clientInfo: ChatApiClientInfo) {
    /**
     * Null before connect and after disconnect. send checks it with a safe call, so sending in
     * either window returns false rather than throwing.
     */
    private var socket: WebSocket? = null

    /**
     * A new client is built, and the certificate fetched from CertificateLoader, on every request;
     * nothing is kept between calls.
     */
    private fun api(): ChatApiInterface = ChatApiClient(context, CertificateLoader(context).getCertificate()).chatApi

    /** Calls an envelope-signed chat API with (language, token, useridx, timestamp) and returns its data. */
    private suspend fun call(request: ChatApiInterface.(String, String, String, String) -> retrofit2.Call<Map<String, Any>>): Any? =
        withContext(Dispatchers.IO) {
            // One timestamp is read here and used both inside the signature and as the request's
            // own timestamp argument.
            val timestamp = DateUtils.currentTimestamp
            // The caller's lambda runs with the API interface as receiver and gets language,
            // signature, user index and timestamp in that order. execute() blocks until the reply
            // arrives, which is why the whole call sits on Dispatchers.IO.
            val reply = api().request(clientInfo.language, RequestSigner(clientInfo.userIdx, timestamp).sign(), clientInfo.userIdx, timestamp)
                .execute().body()
            // A null body, a missing errno or any errno other than the success code throws
            // IllegalStateException. Its message is the server's errorMsg when present, otherwise
            // "No reply", so suspend callers must catch it.
            if (reply?.get("errno") != "SUCCESS_200") throw IllegalStateException(reply?.get("errorMsg") as String? ?: "No reply")
            // Returned untyped, and each caller casts as it needs. postInvitePeople, for example,
            // casts to String and so throws ClassCastException on any other type.
            reply["data"]
        }

    /**
     * messageCount travels as text, and the room id comes from roomInfo. The remaining arguments
     * are the same fixed values that every endpoint here sends.
     */
    suspend fun showAllMessages(messageCount: Int) = call { lang, token, user, time ->
        showAllmsg(roomInfo.roomId, messageCount.toString(), "LANTERIA", "POST", lang, "THERICHLIFE", "YOUR_APP_KEY", token, user, time, "3", "5", DateUtils.getTimeZoneOffset(), "0")
    }

    /**
     * Uses the same fixed arguments as showAllMessages, minus the message count.
     */
    suspend fun leaveChatRoom() = call { lang, token, user, time ->
        leaveRoom(roomInfo.roomId, "LANTERIA", "POST", lang, "THERICHLIFE", "YOUR_APP_KEY", token, user, time, "3", "5", DateUtils.getTimeZoneOffset(), "0")
    }

    /** Invites a user; the reply is the room's new title. */
    suspend fun postInvitePeople(userId: String): String = call { lang, token, user, time ->
        postInvitePpl(roomInfo.roomId, userId, "LANTERIA", "POST", lang, "THERICHLIFE", "YOUR_APP_KEY", token, user, time, "3", "5", DateUtils.getTimeZoneOffset(), "0")
    } as String

    /**
     * Inside the lambda, the ChatApiInterface receiver is nearer than this repository.
     * getInviteList therefore resolves to the twelve-argument API method, not back to this
     * function.
     */
    suspend fun getInviteList(): Any? = call { lang, token, user, time ->
        getInviteList("LANTERIA", "POST", lang, "THERICHLIFE", "YOUR_APP_KEY", token, user, time, "3", "5", DateUtils.getTimeZoneOffset(), "0")
    }

    /** Opens the room's socket (the room URL, signed); events arrive on a worker thread. */
    fun connect(onEvent: (JSONObject) -> Unit, onClosed: () -> Unit) {
        val url = RequestSigner.signedUrl(roomInfo.getRoomUrl().replaceFirst("http", "ws"), clientInfo.userIdx, roomInfo.getLanguage())
        // Each connect builds a new OkHttpClient and assigns the new socket to the field. Later
        // send and disconnect calls therefore act only on the newest socket.
        socket = OkHttpClient().newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {
            // Runs on OkHttp's reader thread, so onEvent receives each parsed JSON object off the
            // main thread.
            override fun onMessage(webSocket: WebSocket, text: String) = onEvent(JSONObject(text))
            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = onClosed()
            // A failure and a normal close report the same onClosed, so callers get one signal for
            // any end of the socket.
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: okhttp3.Response?) = onClosed()
        })
    }

    /** Sends an event; false when the socket is gone. */
    fun send(event: String, fields: Map<String, Any?>): Boolean =
        socket?.send(JSONObject(fields + ("event" to event)).toString()) ?: false

    /**
     * The whole file travels inline in a single socket text frame under the uploadFile event. Its
     * bytes are Base64-encoded without line breaks, so every 3 bytes become 4 characters, for
     * example 300 KB of data becomes 400 KB of text.
     */
    fun sendFile(tmpId: String, document: Document): Boolean = send("uploadFile", mapOf("tmpID" to tmpId, "name" to document.name,
        "mimeType" to document.mimeType, "data" to Base64.encodeToString(document.bytes, Base64.NO_WRAP)))

    fun disconnect() {
        // 1000 is the WebSocket normal-closure status code. Clearing the field afterwards makes
        // later send calls return false.
        socket?.close(1000, "bye")
        socket = null
    }
}
