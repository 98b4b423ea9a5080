/*
 * A function object that shows a long unexpected-response toast on the constructor's activity; the
 * invoked argument goes unused.
 */
package com.pc.therichlife.pc.app.activity

import android.widget.Toast
import com.pc.therichlife.pc.R

class InitUnexpectedResponseLambda(private val activity: MainActivity) : (MainActivity) -> Unit {

    override fun invoke(innerActivity: MainActivity) {
        Toast.makeText(activity, R.string.error_unexpected_response, Toast.LENGTH_LONG).show()
    }
}
