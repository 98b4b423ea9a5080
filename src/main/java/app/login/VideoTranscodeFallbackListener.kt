/*
 * Reacts to VideoCompressor results for a video picked by Uri. Success hands control to
 * fragment.onVideoCaptured, while progress and cancellation are only logged. On
 * InvalidOutputFormatException it falls back to the untranscoded source, pointing the fragment's
 * videoFile and videoFilePath at the Uri before calling onVideoCaptured. Any other failure shows
 * the compress-failed message in the dialog instead.
 */
package app.login

import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.TextView
import app.util.UriFileConverter
import app.video.VideoCompressor
import com.pc.therichlife.pc.R
import net.ypresto.androidtranscoder.engine.InvalidOutputFormatException

class VideoTranscodeFallbackListener(private val fragment: CreatePostFragment, private val uri: Uri) : VideoCompressor.Listener {

    override fun onSuccess() {
        fragment.onVideoCaptured()
    }

    override fun onProgress(progress: Double) {
        val p = progress * 100
        // Logs only below one percent: progress 0.004 gives p 0.4, which truncates to 0, while 0.5
        // gives 50 and is skipped.
        if (p.toInt() == 0) {
            Log.d("CAPTUREVIDEO", "progress: $p")
        }
    }

    override fun onCancelled() {
        Log.d("CAPTUREVIDEO", "Cancelled")
    }

    override fun onFailure(e: Exception) {
        Log.d("CAPTUREVIDEO", "exception: " + e)
        if (e is InvalidOutputFormatException ) {
            // Unsupported output format: use the original video instead
            fragment.videoFile = UriFileConverter.toFile(uri)
            fragment.videoFilePath = uri.path
            Log.d("CAPTUREVIDEO", "InvalidOutputFormatException currentVideoFile: " + fragment.videoFile)
            Log.d("CAPTUREVIDEO", "InvalidOutputFormatException currentVideoPath: " + fragment.videoFilePath)
            fragment.onVideoCaptured()
        }
        else {
            val errorMessageView = fragment.progressDialog?.findViewById<TextView>(R.id.errorMessage)
            errorMessageView?.visibility = View.VISIBLE
            errorMessageView?.text = fragment.getString(R.string.error_create_post_compress_failed)
        }

    }
}
