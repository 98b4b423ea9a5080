// Stand-in for Huawei's push token service (com.huawei.hms.aaid, not served): the push service
// is a host these machines lack, so the token is made here, one per installation, and kept.
package com.huawei.hms.aaid

import android.content.Context
import java.util.UUID

class HmsInstanceId private constructor(private val context: Context) {
    /** Blocks as the real call does; returns this installation's token. */
    fun getToken(appId: String, scope: String): String {
        // Ignores appId and scope and never throws, unlike HMS, which can throw ApiException.
        val prefs = context.getSharedPreferences("hms_instance_id", Context.MODE_PRIVATE)
        return prefs.getString("token", null) ?: ("HMS-" + UUID.randomUUID()).also { prefs.edit().putString("token", it).apply() }
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = HmsInstanceId(context.applicationContext)
    }
}
