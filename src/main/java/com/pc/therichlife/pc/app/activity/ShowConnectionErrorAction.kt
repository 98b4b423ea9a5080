/*
 * Shows a long toast with the connection-failed string; showError has the shape that Anko's
 * uiThread expects.
 */
package com.pc.therichlife.pc.app.activity

import android.widget.Toast
import com.pc.therichlife.pc.R

class ShowConnectionErrorAction(
    private val activity: PastPostCardActivity
) {
    fun showError(it: PastPostCardActivity) {
        Toast.makeText(
            activity, R.string.error_connection_failed, Toast.LENGTH_LONG
        ).show()
    }
}
