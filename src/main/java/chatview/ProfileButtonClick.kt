/*
 * Click handler that only writes a debug log line under the tag "Jet Pack".
 */
package chatview

import android.util.Log

object ProfileButtonClick : () -> Unit {
    override fun invoke() {
        logClick()
    }

    private fun logClick() {
        Log.d("Jet Pack", "Profile Button")
    }
}
