/*
 * A function object that shows the errorMsg from the given map as a short toast, falling back to
 * the unknown-server-error string when the key is missing or null.
 */
package com.pc.therichlife.pc.app.activity

import android.widget.Toast
import com.pc.therichlife.pc.R

class InitServerErrorLambda(private val context: MainActivity, private val errorMap: Map<String, Any?>, private val activity: MainActivity) : (MainActivity) -> Unit {

    override fun invoke(activity: MainActivity) {
        val errorMsg = errorMap["errorMsg"] as String? ?: this@InitServerErrorLambda.activity.resources.getString(R.string.error_server_unknown)
        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show()
    }
}
