package com.pc.therichlife.pc.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import com.pc.therichlife.pc.app.activity.ChatActivity
import com.pc.therichlife.pc.app.activity.MainActivity
import com.pc.therichlife.pc.app.lifecycle.App
import app.api.AppConfig
import app.api.LanguageManager
import app.api.PushmanClient
import app.api.UserSessionStore
import fl.b_2
import fl.d_2
import fl.s_2

class HMSBroadcastReceiver : BroadcastReceiver(), d_2<Map<String, Any>> {
  private lateinit var credentialManager: UserSessionStore

  companion object {
    var badgeCount: Int = 0
    val pendingMessages = ArrayList<String>()

    fun reset() {
      badgeCount = 0
      pendingMessages.clear()
    }
  }

  private fun registerDevice(context: Context, product: String, token: String) {
    val deviceModel = Build.MANUFACTURER + " " + Build.MODEL
    val osVersion = Build.VERSION.RELEASE + " " + Build.VERSION_CODES::class.java.fields[Build.VERSION.SDK_INT].name
    val accountIdx = credentialManager.userIdx ?: ""
    val lang = LanguageManager.getLanguageCode(context)

    val pushmanApi = PushmanClient().api
    val call = pushmanApi.registerDevice(token, product, accountIdx, deviceModel, osVersion, AppConfig(context).platformCode, lang)
    call.U(this)
  }

  override fun b(call: b_2<Map<String, Any>>, response: s_2<Map<String, Any>>) {}

  override fun c(call: b_2<Map<String, Any>>, t: Throwable) {}


  override fun onReceive(context: Context?, intent: Intent?) {
    context?.also {
      intent?.also {
        credentialManager = UserSessionStore(context)

        when(intent.action) {
          HMSPushReceiverService.registrationSuccessAction -> {
            val token = intent.getStringExtra("token")

            token?.apply {
              credentialManager.deviceToken = this
            }

            val product = Build.MANUFACTURER + " " + Build.PRODUCT

            token?.apply {
              registerDevice(context, product, token)
            }
          }

          HMSPushReceiverService.chatNotificationAction -> {
            val badge = intent.getStringExtra("badge")
            val app = context as App
            val currentActivity = app.mainActivity

            currentActivity?.setContactBadge(true)

            if (currentActivity != null && currentActivity.isChatFragmentVisible()) {
              currentActivity.resumeChatFragment()
            }
          }

          HMSPushReceiverService.chatInviteExpiredAction -> {
            val app = context as App
            val currentActivity = app.currentActivity
            val isMainActivity = currentActivity is MainActivity

            if (isMainActivity && (currentActivity as MainActivity).isChatFragmentVisible()) {
              (currentActivity as MainActivity).resumeChatFragment()
            }
          }

          HMSPushReceiverService.chatNoUnreadAction -> {
            Log.d("HIDEBADGEUNREAD", "FCMBR chat no unread")
            val app = context as App
            val currentActivity = app.mainActivity

            currentActivity?.setContactBadge(false)
          }

          HMSPushReceiverService.chatForceLeaveRoomAction -> {
            val app = context as App
            val currentActivity = app.currentActivity
            val isMainActivity = currentActivity is MainActivity

            if (isMainActivity && (currentActivity as MainActivity).isChatFragmentVisible()) {
              (currentActivity as MainActivity).resumeChatFragment()
            }

            val isChatActivity = currentActivity is ChatActivity

            if (isChatActivity) {
              (currentActivity as ChatActivity).finish()
            }
          }

          HMSPushReceiverService.registrationErrorAction -> Log.w("Pushman", "BroadcastReceiver: HMS registration error!")

          else -> Log.w("Pushman", "BroadcastReceiver: Error occurred")
        }
      }
    }
  }
}
