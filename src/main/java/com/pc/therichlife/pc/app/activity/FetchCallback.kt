/*
 * Retrofit callback for the card fetch started in PastPostCardActivity.fetchCard. A successful
 * response with a body is ignored. An HTTP error, a null body or a network failure posts the
 * matching toast action to the UI thread.
 */
package com.pc.therichlife.pc.app.activity

import okhttp3.ResponseBody
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FetchCallback(
    private val asyncContext: AnkoAsyncContext<PastPostCardActivity>,
    private val activity: PastPostCardActivity
) : Callback<ResponseBody> {
    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
        val responseBody = response.body()
        if (!response.isSuccessful || responseBody == null) {
            asyncContext.uiThread(
                ShowUnexpectedResponseAction(activity)::showError
            )
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        asyncContext.uiThread(ShowConnectionErrorAction(activity)::showError)
    }
}
