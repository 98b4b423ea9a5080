/*
 * Lets callbacks running on worker threads touch views by moving their block onto the main looper.
 */
package app.async

import android.content.Context
import android.os.Handler
import android.os.Looper

/** Runs a block on the main thread (at once when already there), as the upload callbacks need. */
object AsyncTasks {
    fun runOnUiThread(context: Context, block: (Context) -> Unit) {
        // On the main thread the block runs before this returns. On any other thread it runs
        // later, in the order it was posted.
        if (Looper.myLooper() == Looper.getMainLooper()) block(context)
        else Handler(Looper.getMainLooper()).post { block(context) }
    }
}
