/*
 * PostDetailCallback.onFailure runs this on the UI thread. The invoke argument is unused; activity
 * supplies the loading state and string resource, and mainActivity is the toast context.
 */
package com.pc.therichlife.pc.app.activity

import android.widget.Toast
import com.pc.therichlife.pc.R

// Hides the loading indicator and reports a failed connection.
internal class PostDetailConnectionFailure(private val activity: MainActivity,
                                           private val mainActivity: MainActivity)
    : (MainActivity) -> Unit {

    override fun invoke(target: MainActivity) {
        activity.setLoadingVisible(false)
        Toast.makeText(mainActivity, activity.resources.getString(R.string.error_connection_failed), Toast.LENGTH_LONG).show()
    }
}
