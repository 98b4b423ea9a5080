/*
 * Shows the invalid-format message as a long toast; the text comes from mainActivity's resources,
 * activity is the toast context, and the invoke argument is unused.
 */
package com.pc.therichlife.pc.app.activity

import android.widget.Toast
import com.pc.therichlife.pc.R

internal class InvalidFormatToast(
    private val activity: MainActivity,
    private val mainActivity: MainActivity,
) : (MainActivity) -> Unit {
    override fun invoke(target: MainActivity) {
        Toast.makeText(
            activity,
            mainActivity.resources.getString(R.string.error_invalid_format_json),
            Toast.LENGTH_LONG,
        ).show()
    }
}
