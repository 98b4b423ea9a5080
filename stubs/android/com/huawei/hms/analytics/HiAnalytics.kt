// Stand-in for Huawei's HiAnalytics SDK (not served): events are kept in memory and logged.
package com.huawei.hms.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class HiAnalyticsInstance internal constructor() {
    val events = mutableListOf<Pair<String, Bundle>>()

    fun onEvent(name: String, params: Bundle) {
        Log.d("HiAnalytics", "event $name $params")
        events.add(name to params)
    }
}

object HiAnalytics {
    private val instance = HiAnalyticsInstance()

    @JvmStatic
    fun getInstance(context: Context): HiAnalyticsInstance = instance
}

object HiAnalyticsTools {
    /**
     * Empty here, while HiAnalyticsTools.enableLog turns on the SDK's debug logging.
     */
    @JvmStatic
    fun enableLog() {
    }
}
