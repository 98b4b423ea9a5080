/*
 * Holds one process-wide HiAnalytics instance, created lazily on the first getInstance call after
 * SDK logging is switched on. Later calls return that stored instance and ignore the context they
 * are given.
 */
package app.api

import android.content.Context
import android.util.Log
import com.huawei.hms.analytics.HiAnalytics
import com.huawei.hms.analytics.HiAnalyticsInstance
import com.huawei.hms.analytics.HiAnalyticsTools

class AnalyticsHolder {
    companion object {
        private lateinit var hiAnalyticsInstance: HiAnalyticsInstance

        private fun initAnalytics(context: Context) {

            Log.d("HADEBUG","HiAnalyticsInstance init")

            // 开启SDK的日志功能
            HiAnalyticsTools.enableLog()

            val instance: HiAnalyticsInstance = HiAnalytics.getInstance(context)
            hiAnalyticsInstance = instance
        }

        fun getInstance(context: Context): HiAnalyticsInstance {
            if (!::hiAnalyticsInstance.isInitialized) {
                initAnalytics(context)
            }
            return hiAnalyticsInstance
        }
    }
}
