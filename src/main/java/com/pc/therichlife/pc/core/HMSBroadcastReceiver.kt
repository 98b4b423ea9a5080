/*
 * Handles push broadcasts sent under HMSPushReceiverService action names. A registration success
 * stores the token and registers the device, with the receiver itself as the ignored Retrofit
 * callback. The chat actions update the contact badge or refresh the chat fragment through the
 * activity references held by App. A forced leave also closes an open ChatActivity. Casting the
 * context to App requires the receiving context to be the application instance.
 */
package com.pc.therichlife.pc.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import java.lang.reflect.Modifier
import android.util.Log
import com.pc.therichlife.pc.app.activity.ChatActivity
import com.pc.therichlife.pc.app.activity.MainActivity
import com.pc.therichlife.pc.app.lifecycle.App
import app.api.AppConfig
import app.api.LanguageManager
import app.api.PushmanClient
import app.api.UserSessionStore
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HMSBroadcastReceiver : BroadcastReceiver(), Callback<Map<String, Any>> {
  private lateinit var credentialManager: UserSessionStore

  /**
   * Companion state is shared by every receiver instance in the process, so it outlives each
   * single broadcast.
   */
  companion object {
    var badgeCount: Int = 0
    val pendingMessages = ArrayList<String>()

    /**
     * Clears both the badge count and the pending messages together, so they are always reset as a
     * pair.
     */
    fun reset() {
      badgeCount = 0
      pendingMessages.clear()
    }
  }

  private fun registerDevice(context: Context, product: String, token: String) {
    val deviceModel = Build.MANUFACTURER + " " + Build.MODEL
    // Adds the name of the first static VERSION_CODES field equal to SDK_INT, for example release
    // 13 with SDK 33 gives "13 TIRAMISU". When no field matches, the name is empty and the string
    // ends in a space.
    val osVersion = Build.VERSION.RELEASE + " " + Build.VERSION_CODES::class.java.fields.firstOrNull { Modifier.isStatic(it.modifiers) && it.getInt(null) == Build.VERSION.SDK_INT }?.name.orEmpty()
    // When no user idx is stored, an empty account idx is sent.
    val accountIdx = credentialManager.getUserIdx() ?: ""
    val lang = LanguageManager.getLanguageCode(context)

    val pushmanApi = PushmanClient().getApi()
    val call = pushmanApi.registerDevice(token, product, accountIdx, deviceModel, osVersion, AppConfig(context).getPlatformCode(), lang)
    call.enqueue(this)
  }

  override fun onResponse(call: Call<Map<String, Any>>, response: Response<Map<String, Any>>) {}

  override fun onFailure(call: Call<Map<String, Any>>, t: Throwable) {}


  override fun onReceive(context: Context?, intent: Intent?) {
    context?.also {
      intent?.also {
        // The session store is recreated on every broadcast, and registerDevice reads it, so
        // registration must run inside this call after this line.
        credentialManager = UserSessionStore(context)

        when(intent.action) {
          HMSPushReceiverService.REGISTRATION_SUCCESS_ACTION -> {
            val token = intent.getStringExtra("token")

            // A null token skips both the saving and the registration.
            token?.apply {
              credentialManager.setDeviceToken(this)
            }

            // Unlike deviceModel, which uses MODEL, the product value combines the manufacturer
            // with Build.PRODUCT.
            val product = Build.MANUFACTURER + " " + Build.PRODUCT

            token?.apply {
              registerDevice(context, product, token)
            }
          }

          HMSPushReceiverService.CHAT_NOTIFICATION_ACTION -> {
            val badge = intent.getStringExtra("badge")
            val app = context as App
            // Uses mainActivity rather than currentActivity, so the badge is set even when another
            // activity is in front.
            val currentActivity = app.mainActivity

            currentActivity?.setContactBadge(true)

            // The chat fragment is resumed only when it is visible, so a hidden fragment is left
            // untouched.
            if (currentActivity != null && currentActivity.isChatFragmentVisible()) {
              currentActivity.resumeChatFragment()
            }
          }

          // Acts only when the activity in front is a MainActivity that is showing the chat
          // fragment.
          HMSPushReceiverService.CHAT_INVITE_EXPIRED_ACTION -> {
            val app = context as App
            val currentActivity = app.currentActivity
            val isMainActivity = currentActivity is MainActivity

            if (isMainActivity && (currentActivity as MainActivity).isChatFragmentVisible()) {
              (currentActivity as MainActivity).resumeChatFragment()
            }
          }

          HMSPushReceiverService.CHAT_NO_UNREAD_ACTION -> {
            Log.d("HIDEBADGEUNREAD", "FCMBR chat no unread")
            val app = context as App
            val currentActivity = app.mainActivity

            currentActivity?.setContactBadge(false)
          }

          HMSPushReceiverService.CHAT_FORCE_LEAVE_ROOM_ACTION -> {
            val app = context as App
            val currentActivity = app.currentActivity
            val isMainActivity = currentActivity is MainActivity

            if (isMainActivity && (currentActivity as MainActivity).isChatFragmentVisible()) {
              (currentActivity as MainActivity).resumeChatFragment()
            }

            // A ChatActivity in front is finished, so the user leaves the room screen.
            val isChatActivity = currentActivity is ChatActivity

            if (isChatActivity) {
              (currentActivity as ChatActivity).finish()
            }
          }

          HMSPushReceiverService.REGISTRATION_ERROR_ACTION -> Log.w("Pushman", "BroadcastReceiver: HMS registration error!")

          else -> Log.w("Pushman", "BroadcastReceiver: Error occurred")
        }
      }
    }
  }
}
