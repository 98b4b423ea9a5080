/*
 * A function object that, when invoked, shows a long connection-failed toast on the constructor's
 * activity and ignores its argument.
 */
package com.pc.therichlife.pc.app.activity

import android.widget.Toast
import com.pc.therichlife.pc.R

class InitConnectionErrorLambda(private val activity: MainActivity) : (MainActivity) -> Unit {

    override fun invoke(activity: MainActivity) {
        Toast.makeText(this@InitConnectionErrorLambda.activity, R.string.error_connection_failed, Toast.LENGTH_LONG).show()
    }
}
