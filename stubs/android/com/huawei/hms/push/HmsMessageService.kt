// Stand-in for Huawei's push SDK service (com.huawei.hms.push, not served): the base the app's
// receiver service extends. The push service that would call it is a host these machines lack;
// tests and tries hand a RemoteMessage to the app's service themselves.
package com.huawei.hms.push

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder

open class HmsMessageService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    open fun onMessageReceived(remoteMessage: RemoteMessage?) {
    }

    open fun onNewToken(s: String?, bundle: Bundle?) {
    }
}
