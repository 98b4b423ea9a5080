/*
 * Shows the connection-failed message as a long toast, using activity as context and ignoring the
 * invoke argument.
 */
package com.pc.therichlife.pc.app.activity

import android.widget.Toast
import com.pc.therichlife.pc.R

internal class ConnectionFailedToast(private val activity: MainActivity) : (MainActivity) -> Unit {
    override fun invoke(mainActivity: MainActivity) {
        Toast.makeText(activity, R.string.error_connection_failed, Toast.LENGTH_LONG).show()
    }
}
