package com.pc.therichlife.pc.app.lifecycle

import android.content.Context
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.pc.therichlife.pc.app.activity.ChatActivity
import app.api.ApiClientFactory
import app.api.CertificateLoader
import app.api.UserSessionStore
import fl.b_2
import fl.d_2
import fl.s_2
import java.util.Calendar
import java.util.Date
import okhttp3.ResponseBody
import org.jetbrains.anko.doAsync

@Suppress("LocalVariableName")
class AppLifecycleObserver(private val context: Context) : LifecycleObserver {
  private val credentialManager: UserSessionStore = UserSessionStore(context)

  class TrackCallback : d_2<ResponseBody> {
    override fun b(call: b_2<ResponseBody>, response: s_2<ResponseBody>) {
      val body = response.a()
      if (response.d() && body != null) {
        Log.d("FCM1", "track success")
      }
    }

    override fun c(call: b_2<ResponseBody>, t: Throwable) {
      Log.d("FCM1", "network failure")
    }
  }

  private fun trackEvent(e: String) {
    var id = "guest"

    if(credentialManager.isLoggedIn) {
      id = credentialManager.userIdx ?: "guest"
    }

    doAsync {
      val apiClient = ApiClientFactory(context, CertificateLoader(context).certificate).create()
      apiClient.fetchRawUrl("SYSM/setup/track/LANTERIA/THERICHLIFE/${id}/${e}").U(TrackCallback())
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  fun onEnterBackground() {
    Log.d("FCM1", "on Enter Background")
    credentialManager.isForeground = false
    trackEvent("TK00000109/non-using")

    val myActivity = (context as App).currentActivity
    Log.d("CHATDEBUG", "myActivity: $myActivity")
    val isChatActivity = myActivity is ChatActivity
    Log.d("CHATDEBUG", "is ChatActivity: $isChatActivity")
    if (isChatActivity) {
      (myActivity as ChatActivity).sendChatRequest(0)
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  fun onEnterForeground() {
    Log.d("FCM1", "on Enter Foreground")
    credentialManager.isForeground = true
    trackEvent("TK00000108/using")

    val myActivity = (context as App).currentActivity
    Log.d("CHATDEBUG", "myActivity: $myActivity")
    val isChatActivity = myActivity is ChatActivity
    Log.d("CHATDEBUG", "is ChatActivity: $isChatActivity")
    if (isChatActivity) {
      (myActivity as ChatActivity).sendChatRequest(1)
    }

    val time2faChecked = credentialManager.d2faCheckedTime

    // The 2FA check expires 30 minutes after it was last refreshed
    if (time2faChecked != null) {
      val calendar = Calendar.getInstance()
      calendar.time = time2faChecked
      calendar.add(Calendar.SECOND, 1800)

      val prev = calendar.time
      val now = Date()

      Log.d("CRMSDEBUG", "onEnterForeground, check 2fa checked time: $now $prev")

      if (now.after(prev)) {
        credentialManager.is2faChecked = false
        credentialManager.d2faCheckedTime = null
      } else {
        credentialManager.d2faCheckedTime = now
      }
    }
  }
}
