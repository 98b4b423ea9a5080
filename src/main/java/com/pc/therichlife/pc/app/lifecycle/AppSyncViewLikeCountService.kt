/*
 * Started service that, on each start command, opens the app database and stores the language code
 * in deviceId. It sets userId to guest unless the user is logged in with a non-null idx. When the
 * task is removed, it marks the session as not in foreground and stops itself. START_NOT_STICKY
 * stops the system from recreating it after a kill.
 */
package com.pc.therichlife.pc.app.lifecycle

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import com.pc.therichlife.pc.db.AppDatabase
import app.api.LanguageManager
import app.api.UserSessionStore

@Suppress("LocalVariableName")
class AppSyncViewLikeCountService : Service() {
  // Created on first use, since the application context is not available while the service is constructed
  private val credentialManager: UserSessionStore by lazy { UserSessionStore(applicationContext) }
  private lateinit var db: AppDatabase
  private lateinit var deviceId: String
  private lateinit var userId: String

  override fun onBind(intent: Intent): IBinder? = null

  override fun onDestroy() {
    super.onDestroy()

    // db is lateinit and assigned in onStartCommand, so onDestroy needs a prior start; c is called
    // only when q returns true.
    if (db.q()) {
      db.c()
    }
  }

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    Log.d("PFTNNF1", "app sync view like count started")
    db = AppDatabase.getInstance(applicationContext)
    deviceId = LanguageManager.getLanguageCode(applicationContext)
    userId = "guest"
    if (credentialManager.isLoggedIn) {
      userId = credentialManager.userIdx ?: "guest"
    }
    Log.d("PFTNNF1", "app sync view like count finished")

    return START_NOT_STICKY
  }

  override fun onTaskRemoved(rootIntent: Intent) {
    Log.e("PFTNNF1", "END")
    credentialManager.isForeground = false
    stopSelf()
  }

}
