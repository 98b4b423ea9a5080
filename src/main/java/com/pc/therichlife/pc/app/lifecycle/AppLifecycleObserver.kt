/*
 * Reacts when the whole process moves between foreground and background, as reported by
 * ProcessLifecycleOwner. Each move records the foreground flag in the session store, sends a
 * tracking request whose result is only logged, and tells an open ChatActivity about it. On return
 * to the foreground it also ages the stored 2FA check time and clears the 2FA state once that time
 * is stale. Both handlers cast the injected application context to App, so that class must be the
 * running Application.
 */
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
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import org.jetbrains.anko.doAsync

@Suppress("LocalVariableName")
class AppLifecycleObserver @Inject constructor(@ApplicationContext private val context: Context) : LifecycleObserver {
  private val credentialManager: UserSessionStore = UserSessionStore(context)

  class TrackCallback : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
      val body = response.body()
      if (response.isSuccessful && body != null) {
        Log.d("FCM1", "track success")
      }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
      Log.d("FCM1", "network failure")
    }
  }

  /**
   * Sends the event under the user idx when logged in, and under guest when not logged in or when
   * the idx is null. The client is built on a background thread and the call is enqueued, so the
   * outcome only reaches TrackCallback's logs.
   */
  private fun trackEvent(e: String) {
    var id = "guest"

    if(credentialManager.isLoggedIn()) {
      id = credentialManager.getUserIdx() ?: "guest"
    }

    doAsync {
      val apiClient = ApiClientFactory(context, CertificateLoader(context).getCertificate()).create()
      apiClient.fetchRawUrl("SYSM/setup/track/LANTERIA/THERICHLIFE/${id}/${e}").enqueue(TrackCallback())
    }
  }

  /**
   * Fires once every activity has stopped. An open ChatActivity gets sendChatRequest(0) here and
   * sendChatRequest(1) on ON_START.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  fun onEnterBackground() {
    Log.d("FCM1", "on Enter Background")
    credentialManager.setForeground(false)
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
    credentialManager.setForeground(true)
    trackEvent("TK00000108/using")

    val myActivity = (context as App).currentActivity
    Log.d("CHATDEBUG", "myActivity: $myActivity")
    val isChatActivity = myActivity is ChatActivity
    Log.d("CHATDEBUG", "is ChatActivity: $isChatActivity")
    if (isChatActivity) {
      (myActivity as ChatActivity).sendChatRequest(1)
    }

    // A null time means no 2FA check is live, so no 2FA state is changed.
    val time2faChecked = credentialManager.getD2faCheckedTime()

    // The 2FA check expires 30 minutes after it was last refreshed
    if (time2faChecked != null) {
      val calendar = Calendar.getInstance()
      calendar.time = time2faChecked
      calendar.add(Calendar.SECOND, 1800)

      val prev = calendar.time
      val now = Date()

      Log.d("CRMSDEBUG", "onEnterForeground, check 2fa checked time: $now $prev")

      // The window slides: with the stored time at minute 0, a resume at minute 31 gives prev at
      // minute 30, so the flag and time are cleared. A resume at minute 20 instead moves the
      // stored time to minute 20, which allows another 30 minutes.
      if (now.after(prev)) {
        credentialManager.setIs2faChecked(false)
        credentialManager.setD2faCheckedTime(null)
      } else {
        credentialManager.setD2faCheckedTime(now)
      }
    }
  }
}
