/*
 * Parses a plain-text version check reply and hands the result to the VersionChecker's handler as
 * a message with what = 0. Failed calls are only logged, and unsuccessful or malformed replies are
 * dropped without a message.
 */
package com.pc.therichlife.pc.app.activity

import android.util.Log
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VersionCheckCallback(private val versionChecker: MainActivity.VersionChecker) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        response.body()?.let { body ->
            if (response.isSuccessful) {
                // string() reads the whole body into memory, and the body can be consumed only
                // once.
                val bodyStr = body.string()
                Log.d("APK_DOWNLOAD", "versionCheck: $bodyStr")
                // The reply needs at least two pipe-separated parts, and any extra parts are
                // ignored. For example, "a|b|c" sends ["b", "a"], with the release number first.
                val bodyVersion = bodyStr.split("|")
                if (bodyVersion.size >= 2) {
                    val releaseNumber = bodyVersion[1]
                    val versionInfo = bodyVersion[0]
                    val versionArray = arrayOf(releaseNumber, versionInfo)
                    versionChecker.myHandler.also { handler ->
                        handler.obtainMessage()
                                .apply {
                                    what = 0
                                    obj = versionArray
                                }
                                .also { message ->
                                    handler.sendMessage(message)
                                }
                    }
                }
            }
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        Log.d("APK_DOWNLOAD", "t: $t")
    }
}
