/*
 * Retrofit callback that only logs, under the tag FCM1. A successful response with a body logs
 * "track success", and a failure logs "network failure". HTTP errors and empty bodies log nothing.
 */
package com.pc.therichlife.pc.app.activity

import android.util.Log
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TrackCallback : Callback<ResponseBody> {

    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
        val responseBody = response.body()
        if (response.isSuccessful && responseBody != null) {
            Log.d("FCM1", "track success")
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        Log.d("FCM1", "network failure")
    }
}
