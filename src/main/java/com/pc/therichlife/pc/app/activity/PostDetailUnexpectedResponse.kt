/*
 * PostDetailCallback runs this on the UI thread for an unsuccessful or bodiless response. invoke
 * ignores its argument, uses activity for the indicator and string, and mainActivity as the toast
 * context.
 */
package com.pc.therichlife.pc.app.activity

import android.widget.Toast
import com.pc.therichlife.pc.R

// Hides the loading indicator and reports an unexpected server response.
internal class PostDetailUnexpectedResponse(private val activity: MainActivity,
                                            private val mainActivity: MainActivity)
    : (MainActivity) -> Unit {

    override fun invoke(target: MainActivity) {
        activity.setLoadingVisible(false)
        Toast.makeText(mainActivity, activity.resources.getString(R.string.error_unexpected_response), Toast.LENGTH_LONG).show()
    }
}
