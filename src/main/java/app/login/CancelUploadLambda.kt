/*
 * Stops an upload in progress for CreatePostFragment: it cancels the fragment's uploadFuture and
 * uploadCall when each is set, resets the fragment's upload state and then cancels the dialog it
 * was built with.
 */
package app.login

import android.content.Context
import android.content.DialogInterface
import android.util.Log

internal class CancelUploadLambda(private val fragment: CreatePostFragment, private val dialog: DialogInterface) :
        Function1<Context, Unit> {
    /**
     * The context argument is unused, and a null uploadFuture or uploadCall is simply skipped.
     */
    override fun invoke(context: Context) {
        Log.d("CAPTUREVIDEO", "cancel runOnUiThread")

        Log.d("CAPTUREVIDEO", "cancel currentRunningCompressionTask: " + fragment.uploadFuture)
        fragment.uploadFuture?.let {
            Log.d("CAPTUREVIDEO", "cancel running task")
            it.cancel(true)
        }

        Log.d("CAPTUREVIDEO", "cancel ossMultipleFileUploader: " + fragment.uploadCall)
        fragment.uploadCall?.let {
            Log.d("CAPTUREVIDEO", "cancel ossMultipleFileUploader")
            it.cancelUploads()
        }

        fragment.resetUploadState()

        dialog.cancel()
    }

}
