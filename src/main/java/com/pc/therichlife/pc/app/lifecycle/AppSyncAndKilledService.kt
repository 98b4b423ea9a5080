/*
 * Started service whose only work is resetting session state when the user removes the app's task.
 * It clears the foreground flag, the 2FA flag and the 2FA time, then stops itself.
 */
package com.pc.therichlife.pc.app.lifecycle

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import app.api.UserSessionStore

@Suppress("LocalVariableName")
class AppSyncAndKilledService : Service() {
  private lateinit var manager: UserSessionStore

  override fun onBind(intent: Intent): IBinder? = null

  override fun onDestroy() {
    super.onDestroy()
  }

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    manager = UserSessionStore(applicationContext)

    return START_NOT_STICKY
  }

  /**
   * manager is assigned in onStartCommand, so the service must have been started before its task
   * is removed.
   */
  override fun onTaskRemoved(rootIntent: Intent) {
    Log.e("PFTNNF1", "app is killed")
    manager.setForeground(false)
    manager.setIs2faChecked(false)
    manager.setD2faCheckedTime(null)

    stopSelf()
  }
}
