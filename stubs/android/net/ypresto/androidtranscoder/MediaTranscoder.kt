// Stand-in for android-transcoder (net.ypresto, not served). It does not re-encode: an MP4 input
// (an ISO "ftyp" box first) is copied to the output, in chunks reported as progress; any other input
// fails with InvalidOutputFormatException, as the real engine does for a format it cannot write.
// The listener is called on the caller's looper.
package net.ypresto.androidtranscoder

import android.os.Handler
import android.os.Looper
import net.ypresto.androidtranscoder.engine.InvalidOutputFormatException
import net.ypresto.androidtranscoder.format.MediaFormatStrategy
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.Future

class MediaTranscoder private constructor() {

    interface Listener {
        fun onTranscodeProgress(progress: Double)
        fun onTranscodeCompleted()
        fun onTranscodeCanceled()
        fun onTranscodeFailed(exception: Exception)
    }

    private val executor = Executors.newSingleThreadExecutor()

    /**
     * outFormatStrategy is never read here, while the real transcoder takes its output video and
     * audio formats from it.
     */
    fun transcodeVideo(inPath: String, outPath: String, outFormatStrategy: MediaFormatStrategy, listener: Listener): Future<Void> {
        val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
        return executor.submit<Void> {
            try {
                val input = File(inPath).readBytes()
                if (input.size < 8 || String(input, 4, 4, Charsets.US_ASCII) != "ftyp") {
                    throw InvalidOutputFormatException("Not an MP4 input: $inPath")
                }
                File(outPath).outputStream().use { out ->
                    val chunk = 64 * 1024
                    for (at in input.indices step chunk) {
                        if (Thread.interrupted()) throw InterruptedException()
                        out.write(input, at, minOf(chunk, input.size - at))
                        val progress = (at + chunk).coerceAtMost(input.size).toDouble() / input.size
                        handler.post { listener.onTranscodeProgress(progress) }
                    }
                }
                handler.post { listener.onTranscodeCompleted() }
            } catch (e: InterruptedException) {
                handler.post { listener.onTranscodeCanceled() }
            } catch (e: Exception) {
                handler.post { listener.onTranscodeFailed(e) }
            }
            null
        }
    }

    companion object {
        private val instance = MediaTranscoder()

        fun getInstance(): MediaTranscoder = instance
    }
}
