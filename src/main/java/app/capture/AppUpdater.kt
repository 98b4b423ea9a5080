/*
 * Downloads a file from a fixed URL into a new temporary file under the app's external Downloads
 * directory, reporting progress and completion through toasts. start creates the temp file, then
 * wraps the blocking OkHttp download in an Observable that emits percentages, runs on the IO
 * scheduler and delivers results on the main thread. When the stream completes, the subclass
 * receives the file through onDownloadFinished. Any failure goes to ThrowableLogger, and then the
 * subclass is not called.
 */
package app.capture

import android.content.Context
import android.os.Environment
import android.util.Log
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.pc.therichlife.pc.R

import okhttp3.Dispatcher
import okhttp3.OkHttpClient

import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers


import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit

abstract class AppUpdater(
    private val context: Context,
    private val url: String,
    private val tempFileNamePrefix: String,
    private val tempFileNameExtension : String
) {

    /**
     * Each read of this property creates a new empty temp file, so a caller must read it once and
     * keep the reference; index 0 is the primary external storage volume.
     */
    private val tempFile: File
        @Throws(IOException::class)
        get() {
            val tempDirs = ContextCompat.getExternalFilesDirs(context, Environment.DIRECTORY_DOWNLOADS)
            return File.createTempFile(tempFileNamePrefix, tempFileNameExtension, tempDirs[0])
        }

    private fun downloadFile(outputFile: File): Observable<Int> {
        val dispatcher = Dispatcher()
        dispatcher.maxRequests = 4
        dispatcher.maxRequestsPerHost = 4
        // Connecting may take up to a minute, and a read that stalls for 30 seconds fails the
        // call.
        val okHttpClient = OkHttpClient.Builder().dispatcher(dispatcher).connectTimeout(1, TimeUnit.MINUTES).readTimeout(30, TimeUnit.SECONDS).build()
        // The blocking download runs inside the emitter callback, so an IOException thrown there
        // reaches the subscriber as onError.
        return Observable.create { emitter -> AppUpdater.downloadTo(this, okHttpClient, outputFile, emitter) }
    }

    private fun onDownloadComplete(file: File) {
        Log.d("AUTOUPDATEAPK", "download complete")
        Toast.makeText(context, R.string.download_manager_download_complete, Toast.LENGTH_SHORT).show()
        onDownloadFinished(file)
    }

    abstract fun onDownloadFinished(file: File)

    fun start() {
        // Read once, so the file being downloaded and the file passed on completion are the same.
        val file = tempFile
        // At most one progress value passes per two seconds, and only the newest is kept when the
        // main thread falls behind.
        downloadFile(file)
            .throttleFirst(2, TimeUnit.SECONDS)
            .toFlowable(BackpressureStrategy.LATEST)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { p ->
                    Log.d("AUTOUPDATEAPK", "in progress: $p")
                    Toast.makeText(context, R.string.download_manager_downloading, Toast.LENGTH_SHORT).show()
                },
                ThrowableLogger,
                { onDownloadComplete(file) }
            )
    }

    private object ThrowableLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            logError(t)
        }

        fun logError(it: Throwable) {
            it.printStackTrace()
            Log.d("AUTOUPDATEAPK", "download error: $it")
        }
    }

    companion object {

        @Throws(IOException::class)
        private fun downloadTo(updater: AppUpdater, client: OkHttpClient, file: File, emitter: ObservableEmitter<Int>?) {
            val request = okhttp3.Request.Builder().url(updater.url).build()
            val response = client.newCall(request).execute()
            val body = response.body
            val statusCode = response.code
            // Only a 2xx response with a body is saved; otherwise the response is closed and an
            // IOException ends the stream.
            if (statusCode >= 200 && statusCode < 300 && body != null) {
                val contentLength = body.contentLength()
                val stream = body.byteStream()
                body.use { FileOutputStream(file).use { output ->
                    val data = ByteArray(10 * 1024 * 1024)
                    var count = stream.read(data)
                    var bytesTotal = 0
                    while (count >= 0) {
                        output.write(data, 0, count)
                        bytesTotal += count
                        count = stream.read(data)
                        if (emitter != null && contentLength > 0) {
                            // This is the percent of bytes written so far, computed in Long:
                            // 5,000,000 of 20,000,000 bytes gives 500,000,000 / 20,000,000 = 25.
                            // It is skipped when the server sends no length.
                            emitter.onNext((bytesTotal * 100L / contentLength).toInt())
                        }
                    }
                } }
                // This is emitted only after the output stream is closed, so onDownloadFinished
                // sees the complete file.
                emitter?.onComplete()
            } else {
                response.close()
                Log.d("AUTOUPDATEAPK", "error: HTTP not ok")
                throw IOException("HTTP $statusCode")
            }
        }
    }
}
