/*
 * Wraps MediaTranscoder behind a Listener of its own. compress starts a transcode with the
 * library's 720p preset and forwards each progress, completion, cancellation and failure callback
 * one-to-one. The Future from transcodeVideo is returned unchanged, so the caller can cancel the
 * running transcode.
 */
package app.video

import net.ypresto.androidtranscoder.MediaTranscoder
import net.ypresto.androidtranscoder.format.MediaFormatStrategyPresets
import java.util.concurrent.Future

/** Compresses a recorded or chosen video to 720p before it is uploaded. */
object VideoCompressor {

    interface Listener {
        fun onSuccess()
        fun onProgress(progress: Double)
        fun onCancelled()
        fun onFailure(e: Exception)
    }

    /** The returned task can be cancelled (the upload dialog's cancel). */
    fun compress(inputPath: String, outputPath: String, listener: Listener): Future<*> =
        MediaTranscoder.getInstance().transcodeVideo(inputPath, outputPath, MediaFormatStrategyPresets.createAndroid720pStrategy(),
            object : MediaTranscoder.Listener {
                override fun onTranscodeProgress(progress: Double) = listener.onProgress(progress)
                override fun onTranscodeCompleted() = listener.onSuccess()
                override fun onTranscodeCanceled() = listener.onCancelled()
                override fun onTranscodeFailed(exception: Exception) = listener.onFailure(exception)
            })
}
