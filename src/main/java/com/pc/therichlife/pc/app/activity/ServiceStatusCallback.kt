/*
 * Handles the reply to a backend service status request and opens the matching screen. A
 * successful SUCCESS_200 reply with data is routed by passport name. A non-blank name shows
 * OpenBackendWaitingFragment with the stored application details. Otherwise
 * OpenBackendServiceFragment is shown with contact fields to prefill. Each branch logs its own
 * analytics event after replacing the fragment, and every path, success or error, hides the
 * loading indicator, with each error path also showing a toast.
 */
package com.pc.therichlife.pc.app.activity

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.api.AnalyticsHolder
import app.login.OpenBackendServiceFragment
import app.login.OpenBackendWaitingFragment
import com.pc.therichlife.pc.R
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ServiceStatusCallback(private val asyncContext: AnkoAsyncContext<MainActivity>, private val activity: MainActivity, private val context: MainActivity) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            @Suppress("UNCHECKED_CAST")
            val bodyMap = body as Map<String, Any>
            if (bodyMap["errno"] == "SUCCESS_200") {
                @Suppress("UNCHECKED_CAST")
                val dataMap = bodyMap["data"] as? Map<String, Any>
                activity.setLoadingVisible(false)
                Log.d("OBSDEBUG", "go to display data or form")
                if (dataMap != null) {
                    // Every lookup uses as?, so a missing key or a non-String value becomes null,
                    // and isNullOrBlank treats an empty or whitespace-only name as absent.
                    val passportName: String? = dataMap["yurc_usrpspnam"] as? String
                    Log.d("OBSDEBUG", "passportName: $passportName")
                    // A passport name means the application was already submitted
                    if (!passportName.isNullOrBlank()) {
                        val dob: String? = dataMap["yurc_usrdob"] as? String
                        val custTelephone1: String? = dataMap["yurc_usrtel1"] as? String
                        val custTelephone2: String? = dataMap["yurc_usrtel2"] as? String
                        val custEmail1: String? = dataMap["yurc_usreml1"] as? String
                        val custEmail2: String? = dataMap["yurc_usreml2"] as? String
                        val applyTime: String? = dataMap["yurc_credat"] as? String
                        val userId: String? = dataMap["yurc_usrid"] as? String
                        // Null fields are still put into the bundle as null strings, so every key
                        // is present in the fragment's arguments.
                        val openAccountStatusBundle = Bundle().apply {
                            putString("PASSPORT_NAME", passportName)
                            putString("DOB", dob)
                            putString("CUST_TEL_1", custTelephone1)
                            putString("CUST_TEL_2", custTelephone2)
                            putString("CUST_EMAIL_1", custEmail1)
                            putString("CUST_EMAIL_2", custEmail2)
                            putString("APPLY_TIME", applyTime)
                            putString("USER_ID", userId)
                        }
                        val openBackendServiceWaitingFragment: Fragment = OpenBackendWaitingFragment.newInstance().apply {
                            arguments = openAccountStatusBundle
                        }
                        activity.replaceFragment(openBackendServiceWaitingFragment, "openBackendServiceWaitingFragment")

                        val openAccountEventBundle = Bundle()
                        // The event bundle is empty, so only the event name tells the waiting
                        // screen apart from the form.
                        AnalyticsHolder.getInstance(context).onEvent("THERICHLIFE_Open_Backend_Service_Waiting", openAccountEventBundle)
                    } else {
                        // The form branch reads the keys firstname, lastname, eml and mbltel
                        // instead of the yurc_ fields used above.
                        val firstName: String? = dataMap["firstname"] as? String
                        val lastName: String? = dataMap["lastname"] as? String
                        val email: String? = dataMap["eml"] as? String
                        val contactNumber: String? = dataMap["mbltel"] as? String

                        val serviceBundle = Bundle().apply {
                            putString("FIRST_NAME", firstName)
                            putString("LAST_NAME", lastName)
                            putString("EMAIL", email)
                            putString("MBLTEL", contactNumber)
                        }
                        val openBackendServiceFragment: Fragment = OpenBackendServiceFragment.newInstance().apply {
                            arguments = serviceBundle
                        }
                        activity.replaceFragment(openBackendServiceFragment, "openBackendServiceFragment")

                        val openAccountEventBundle = Bundle()
                        AnalyticsHolder.getInstance(context).onEvent("THERICHLIFE_Open_Backend_Service", openAccountEventBundle)
                    }
                } else {
                    // A SUCCESS_200 reply without a data map is treated as malformed JSON.
                    activity.setLoadingVisible(false)
                    asyncContext.uiThread {
                        Toast.makeText(context, activity.resources.getString(R.string.error_invalid_format_json), Toast.LENGTH_LONG).show()
                    }
                }
            } else {
                asyncContext.uiThread {
                    activity.setLoadingVisible(false)
                    // A missing or null errorMsg falls back to the generic unknown-server-error
                    // string.
                    val errorMsg = bodyMap["errorMsg"] as String? ?: activity.resources.getString(R.string.error_server_unknown)
                    Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            // Reached on a non-2xx status or an empty body.
            asyncContext.uiThread {
                activity.setLoadingVisible(false)
                Toast.makeText(context, R.string.error_unexpected_response, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Network errors and other exceptions raised while making the call or handling its response
     * land here and show the connection-failed toast.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        asyncContext.uiThread {
            activity.setLoadingVisible(false)
            Toast.makeText(context, R.string.error_connection_failed, Toast.LENGTH_LONG).show()
        }
    }
}
