/*
 * Turns off activity's loading indicator when invoked, ignoring the invoke argument.
 */
package com.pc.therichlife.pc.app.activity

internal class PostDetailHideProgress(private val activity: MainActivity) : (MainActivity) -> Unit {

    override fun invoke(mainActivity: MainActivity) {
        activity.setLoadingVisible(false)
    }
}
