// Stand-in for Huawei's push switches (com.huawei.hms.push, not served): keeps the two settings.
package com.huawei.hms.push

import android.content.Context
import com.huawei.hmf.tasks.Task

class HmsMessaging private constructor(private val context: Context) {
    private val prefs get() = context.getSharedPreferences("hms_messaging", Context.MODE_PRIVATE)

    fun setAutoInitEnabled(enabled: Boolean) {
        prefs.edit().putBoolean("autoInit", enabled).apply()
    }

    fun turnOnPush(): Task<Void> {
        prefs.edit().putBoolean("pushOn", true).apply()
        // Always an already finished success, unlike HMS, whose task completes later and can fail.
        return Task(true, null)
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = HmsMessaging(context.applicationContext)
    }
}
