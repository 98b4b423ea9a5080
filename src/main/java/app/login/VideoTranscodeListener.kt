/*
 * Handles VideoCompressor callbacks for a Uri-based video: success calls fragment.onVideoCaptured,
 * progress logs only its first percent and cancellation is only logged. An
 * InvalidOutputFormatException makes the fragment reuse the source video, resolving its path from
 * the Uri with the fragment's mContext before calling onVideoCaptured. Other failures reveal the
 * dialog's error message and leave onVideoCaptured uncalled.
 */
package app.login

import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.TextView
import app.capture.UriPathResolver
import app.video.VideoCompressor
import com.pc.therichlife.pc.R
import net.ypresto.androidtranscoder.engine.InvalidOutputFormatException
import java.io.File

class VideoTranscodeListener(private val fragment: CreatePostFragment, private val uri: Uri) : VideoCompressor.Listener {

    override fun onSuccess() {
        Log.d("CAPTUREVIDEO", "success")
        fragment.onVideoCaptured()
    }

    override fun onProgress(progress: Double) {
        val p = progress * 100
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
            fragment.videoFilePath = UriPathResolver.getPath(fragment.mContext, uri)

            // Built from the path resolved just above, so the path must be assigned first.
            fragment.videoFile = File(fragment.videoFilePath)
            Log.d("CAPTUREVIDEO", "InvalidOutputFormatException currentVideoFile: " + fragment.videoFile)
            Log.d("CAPTUREVIDEO", "InvalidOutputFormatException currentVideoPath: " + fragment.videoFilePath)
            fragment.onVideoCaptured()
        }
        else {
            // With no dialog or no errorMessage view, the failure is only logged.
            val errorMessageView = fragment.progressDialog?.findViewById<TextView>(R.id.errorMessage)
            errorMessageView?.visibility = View.VISIBLE
            errorMessageView?.text = fragment.getString(R.string.error_create_post_compress_failed)
        }

    }
}
