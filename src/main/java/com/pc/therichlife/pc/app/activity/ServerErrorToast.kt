/*
 * Shows a short toast built from the response map: the errorMsg value, which must be a String when
 * present. Otherwise it shows the error_server_unknown text from mainActivity's resources, with
 * activity as the toast context and the invoke argument unused.
 */
package com.pc.therichlife.pc.app.activity

import android.widget.Toast
import com.pc.therichlife.pc.R

// Shows the server's error message, or a generic one when none is given.
internal class ServerErrorToast(
    private val activity: MainActivity,
    private val responseMap: Map<String, Any>,
    private val mainActivity: MainActivity,
) : (MainActivity) -> Unit {
    override fun invoke(target: MainActivity) {
        val messageError =
            if (responseMap["errorMsg"] != null) {
                responseMap["errorMsg"] as String
            } else {
                mainActivity.resources.getString(R.string.error_server_unknown)
            }
        (activity as? MainActivity)?.let {
            Toast.makeText(it, messageError, Toast.LENGTH_SHORT).show()
        }
    }
}
