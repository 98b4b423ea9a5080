/*
 * Shows the unexpected-response message as a long toast with activity as context; the invoke
 * argument is not used.
 */
package com.pc.therichlife.pc.app.activity

import android.widget.Toast
import com.pc.therichlife.pc.R

internal class UnexpectedResponseToast(private val activity: MainActivity) : (MainActivity) -> Unit {
    override fun invoke(mainActivity: MainActivity) {
        Toast.makeText(activity, R.string.error_unexpected_response, Toast.LENGTH_LONG).show()
    }
}
