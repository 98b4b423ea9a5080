/*
 * Shows a Compose chat screen for the room and API client passed in the launching intent, and
 * registers itself as the app's current activity while resumed. The first composition in onCreate
 * reads the intent extras, applies the saved language to the configuration and the room's language
 * tag, and stores the room URL in apiUrl. sendChatRequest depends on that stored URL and returns
 * without doing anything until it is set. It signs a request on a background thread, sends it, and
 * reports errors as toasts.
 */
package com.pc.therichlife.pc.app.activity

import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import app.api.ChatApiClient
import app.api.CertificateLoader
import app.api.LanguageManager
import app.api.UserSessionStore
import app.capture.DateUtils
import app.capture.RequestSigner
import chatview.ChatView
import chatview.ChatViewModel
import com.pc.therichlife.pc.R
import com.pc.therichlife.pc.app.lifecycle.App
import com.lanteria.pckit.chatkit.common.extension.ChatRoomInfo
import constants.ChatExtra
import model.ChatApiClientInfo
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import theme.ChatTheme
import java.util.Locale

class ChatActivity : AppCompatActivity() {
    private lateinit var mMyApp: App
    /**
     * Set only during composition, when both a saved language and room info are present; until
     * then sendChatRequest returns early.
     */
    private var apiUrl: String? = null
    private lateinit var manager: UserSessionStore

    /**
     * Clears the registration only if it still points here, so a newer activity that registered in
     * its own onResume keeps its entry.
     */
    private fun clearCurrentActivity() {
        if (this == mMyApp.currentActivity) {
            mMyApp.currentActivity = null
        }
    }

    /**
     * The value e is sent as a string argument of the call; no request is made until the first
     * composition has set apiUrl.
     */
    fun sendChatRequest(e: Int) {
        if (this.apiUrl == null) return

        // Falls back to "guest" both when the session is logged out and when it is logged in but
        // has no user index.
        val userId = if (manager.isLoggedIn()) manager.getUserIdx() ?: "guest" else "guest"
        val currentDate = DateUtils.currentTimestamp
        // The signature is built from the same userId and timestamp that are sent as separate
        // arguments below, so both must come from these two values.
        val request = RequestSigner(userId, currentDate).sign()
        val lang = LanguageManager.getLanguageCode(this)
        val activity: ChatActivity = this

        // The API client and certificate load are built on the background thread from doAsync, and
        // the toasts are posted back with uiThread.
        doAsync {
            val chat = ChatApiClient(
                activity,
                CertificateLoader(this@ChatActivity).getCertificate()
            ).chatApi
            val callback = object : Callback<Map<String, Any>> {
                override fun onResponse(
                    call: Call<Map<String, Any>>,
                    response: Response<Map<String, Any>>
                ) {
                    if (response.isSuccessful && response.body() != null) {
                        val responseBody = response.body() as Map<String, Any>
                        // A successful HTTP response whose errno is "SUCCESS_200" produces no
                        // visible result; any other errno, including a missing one, shows a toast.
                        if (responseBody["errno"] != "SUCCESS_200") {
                            uiThread {
                                // Uses the server's errorMsg when it is a string, otherwise the
                                // generic unknown-server-error text.
                                val errorMsg = responseBody["errorMsg"] as String?
                                    ?: activity.resources.getString(R.string.error_server_unknown)
                                Toast.makeText(this@ChatActivity, errorMsg, Toast.LENGTH_SHORT).show()
                            }
                        }
                    } else {
                        // Covers both non-2xx responses and 2xx responses with an empty body.
                        uiThread {
                            Toast.makeText(this@ChatActivity, R.string.error_unexpected_response, Toast.LENGTH_LONG).show()
                        }
                    }
                }

                override fun onFailure(call: Call<Map<String, Any>>, t: Throwable) {
                    uiThread {
                        Toast.makeText(this@ChatActivity, R.string.error_connection_failed, Toast.LENGTH_LONG).show()
                    }
                }
            }

            chat.pause(
                this@ChatActivity.apiUrl!!,
                e.toString(),
                "LANTERIA",
                "POST",
                lang,
                "THERICHLIFE",
                "YOUR_APP_KEY",
                request,
                userId,
                currentDate,
                "3",
                "5",
                DateUtils.getTimeZoneOffset(),
                "0"
            ).enqueue(callback)
        }
    }

    /**
     * The value of lang decides the locale and tag: for example "zh_TW" is lowercased to "zh_tw",
     * which selects TRADITIONAL_CHINESE and the tag "zh-hk". A language outside the four cases
     * leaves both unchanged, but apiUrl is still set.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        mMyApp = applicationContext as App
        manager = UserSessionStore(this)
        // handle back
        val onBack = { finish() }

        val actionBar = supportActionBar
        actionBar?.hide()
        // The lambda runs again on every recomposition, so the intent is read, the locale is
        // mapped and apiUrl is assigned again each time.
        setContent {
            val chatApiClientInfo = intent.getSerializableExtra(ChatExtra.CHATAPICLIENT.name) as? ChatApiClientInfo
            println("Chat API Client Info : $chatApiClientInfo")
            val chatRoomInfo = intent.getSerializableExtra(ChatExtra.CHATROOMINFO.name) as? ChatRoomInfo
            println("Chat Room Info : $chatRoomInfo")

            val lang: String? = LanguageManager.getSavedLanguage(LocalContext.current)
            println("Current Local from App : $lang")
            val context = LocalContext.current
            val config = LocalConfiguration.current
            if (lang != null && chatRoomInfo != null) {
                // Map the saved app language to a locale and the chat room's language tag
                when (lang.lowercase()) {
                    "en" -> {
                        config.setLocale(java.util.Locale.ENGLISH)
                        chatRoomInfo.setLanguageTag("en")
                    }
                    "in_id" -> {
                        config.setLocale(Locale("in", "ID"))
                        chatRoomInfo.setLanguageTag("id")
                    }
                    "zh_cn" -> {
                        config.setLocale(java.util.Locale.SIMPLIFIED_CHINESE)
                        chatRoomInfo.setLanguageTag("sc")
                    }
                    "zh_tw" -> {
                        config.setLocale(java.util.Locale.TRADITIONAL_CHINESE)
                        chatRoomInfo.setLanguageTag("zh-hk")
                    }
                }
                apiUrl = chatRoomInfo.getRoomUrl()
            }

            LocalContext.current.createConfigurationContext(config)
            // Applies the configuration, which may have been changed, to the resources of the
            // current context, so strings resolved afterwards use the selected locale.
            LocalContext.current.resources.updateConfiguration(
                config,
                resources.displayMetrics
            )

            if (chatRoomInfo != null) {
                println("Chat Room Info Lang :" + chatRoomInfo.getLanguage())
                println("Chat Room Info Invite : " + chatRoomInfo.isInvite())
            }

            // Thanks to remember, the view model is built once, in the first composition, and is
            // kept across recompositions. It stays null when no room info was passed.
            val chatViewModel by remember {
                mutableStateOf(
                    if (chatRoomInfo != null) ChatViewModel(
                        context,
                        chatRoomInfo,
                        chatApiClientInfo!!
                    ) else null
                )
            }

            ChatTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colors.background
                ) {
                    if (chatRoomInfo != null) {
                        chatViewModel?.let { ChatView(it, chatRoomInfo, onBack) }
                    }
                }
            }
        }
    }


    override fun onDestroy() {
        clearCurrentActivity()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The activity is registered on each resume, which pairs with the conditional clear in
        // onDestroy.
        mMyApp.currentActivity = this
    }
}
