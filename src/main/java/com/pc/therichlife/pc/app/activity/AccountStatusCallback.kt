/*
 * Handles the reply to an account status request made from an Anko async block. It pushes the
 * returned fields into the activity's user manager and Smartlook user properties, updates the
 * contact badge and decides whether the session stays open. The session stays open only when a
 * successful response with errno SUCCESS_200 also carries a data status of online. Every other
 * response, including a failed errno or an empty body, ends in a logout with a pending recreate
 * flagged. Most activity updates are wrapped in uiThread so they run on the activity's UI thread.
 */
package com.pc.therichlife.pc.app.activity

import android.util.Log
import android.widget.Toast
import com.pc.therichlife.pc.R
import com.smartlook.sdk.smartlook.SmartlookBase
import com.smartlook.sdk.smartlook.core.session.model.UserProperties
import app.api.AppConfig
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AccountStatusCallback(private val asyncContext: AnkoAsyncContext<MainActivity>, private val activity: MainActivity, private val context: MainActivity) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // Stays false unless the data status is online, so the check at the end logs out on every
        // other path.
        var openAccountOnline = false
        val body = response.body()
        if (response.isSuccessful && body != null) {
            @Suppress("UNCHECKED_CAST")
            val bodyMap = body as Map<String, Any?>
            // Any errno other than SUCCESS_200, or a missing one, skips all field handling and
            // shows a short failure toast.
            if (bodyMap["errno"] == "SUCCESS_200") {
                @Suppress("UNCHECKED_CAST")
                val dataMap = bodyMap["data"] as? Map<String, Any?>
                Log.d("MEPM", "check account status, data:")
                Log.d("MEPM", "$dataMap")
                // This field and cuscde are applied only when present with the expected type; a
                // missing data map or a wrong type leaves the stored value untouched.
                if (dataMap?.get("openMeeting") is Boolean) {
                    asyncContext.uiThread {
                        activity.getUserManager().setOpenMeeting(dataMap["openMeeting"] as Boolean)
                    }
                }
                Log.d("MEPM", "check account load customer code")
                if (dataMap?.get("cuscde") is String) {
                    asyncContext.uiThread {
                        Log.d("MEPM", "check account, cuscde: ${dataMap["cuscde"]}")
                        activity.getUserManager().setCustomerCode(dataMap["cuscde"] as String)
                    }
                }
                // Unlike the fields above, a missing or non-String yusi_usrnicnam clears the
                // stored customer name to an empty string.
                if (dataMap?.get("yusi_usrnicnam") is String) {
                    asyncContext.uiThread {
                        Log.d("MEPM", "check account, yusi_usrnicnam: ${dataMap["yusi_usrnicnam"]}")
                        activity.getUserManager().setCustomerName(dataMap["yusi_usrnicnam"] as String)
                    }
                } else {
                    activity.getUserManager().setCustomerName("")
                }
                SmartlookBase.setUserProperty("apk_version", "PRD-CUS-2.2.14(171)-" + AppConfig(context).getApiVersion() + "-HUA", false)
                activity.getUserManager().getCustomerName().let {
                    // No user properties are set when the customer name is missing
                    val userProperties: UserProperties? =
                        it?.let { name -> UserProperties().putUsername(name, false).putName(name, false) }
                    SmartlookBase.setUserProperties(userProperties)
                }

                var chatRoomUnreadCount = 0

                // Only a Double value is counted, and toInt truncates it. For example, 3.0 gives 3
                // and turns the badge on, while 0.7 gives 0 and turns it off. Any other type
                // leaves the count at 0.
                dataMap?.get("unread").let { unreadCountObj ->
                    if (unreadCountObj is Double) {
                        Log.d("MEPM", "unread: $unreadCountObj")
                        Log.d("MEPM", "chatRoomUnreadCount double")
                        chatRoomUnreadCount = unreadCountObj.toInt()
                    }
                }

                Log.d("MEPM", "chatRoomUnreadCount: $chatRoomUnreadCount")

                if (chatRoomUnreadCount > 0) {
                    activity.setContactBadge(true)
                } else {
                    activity.setContactBadge(false)
                }

                if (dataMap?.get("status") == "online") {
                    openAccountOnline = true
                    asyncContext.uiThread {
                        // onVerified runs only once per pending recreate, because the flag is
                        // cleared right after. processPendingIntent runs on every online
                        // check.
                        if (activity.isPendingRecreate()) {
                            activity.onVerified()
                            activity.setPendingRecreate(false)
                        }
                        activity.processPendingIntent()
                    }
                }
            } else {
                Toast.makeText(activity.applicationContext, R.string.error_check_account_status_failure, Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(activity.applicationContext, R.string.error_check_account_status_failure, Toast.LENGTH_LONG).show()
        }
        // The pending recreate is flagged before the logout so that the next online check finds
        // the flag and runs onVerified.
        if (!openAccountOnline) {
            asyncContext.uiThread {
                activity.setPendingRecreate(true)
                activity.onLogoutConfirmed()
            }
        }
    }

    /**
     * A network failure flags a pending recreate and shows the account error, but unlike a bad
     * response it does not log out.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        asyncContext.uiThread {
            activity.setPendingRecreate(true)
            activity.showAccountError()
        }
    }
}
