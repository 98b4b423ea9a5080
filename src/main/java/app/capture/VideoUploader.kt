/*
 * Uploads each file in order on one background thread, using a blocking OkHttp PUT to the upload
 * address plus the file's name. The server's trimmed reply becomes that file's remote path.
 * Subclass callbacks run on that worker thread. cancelUploads stops before the next file and
 * aborts the current request. Any IOException skips onAllUploaded.
 */
package app.capture

import android.content.Context
import android.widget.TextView
import app.api.AppConfig
import app.dto.FileInfo
import com.pc.therichlife.pc.R
import java.io.IOException
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Uploads a post's files one by one to the object storage (PUT of the file; the reply is its
 * public path) on a worker thread. Subclasses hear of each file and of the whole list, whose
 * entries then carry the remote paths.
 */
abstract class VideoUploader(private val context: Context, private val files: ArrayList<FileInfo>,
                             private val infoTextView: TextView) {

    /**
     * Volatile because another thread sets it while the worker reads it between files.
     */
    @Volatile
    var isCancelled = false
        private set

    /**
     * Holds the in-flight call so that cancelUploads, running on another thread, can abort it.
     */
    @Volatile
    private var call: Call? = null

    abstract fun onFileUploaded(fileNumber: Int)

    abstract fun onAllUploaded(uploadFileList: ArrayList<FileInfo>)

    fun start(): VideoUploader {
        Thread { upload() }.start()
        return this
    }

    fun cancelUploads() {
        isCancelled = true
        call?.cancel()
    }

    private fun upload() {
        val client = OkHttpClient()
        val uploaded = ArrayList<FileInfo>()
        try {
            for ((index, info) in files.withIndex()) {
                // A cancel returns without onAllUploaded, so subclasses hear nothing more.
                if (isCancelled) return
                val request = Request.Builder().url(AppConfig.hostOf(UPLOAD_URL) + info.file.name)
                    .put(info.file.asRequestBody("application/octet-stream".toMediaType())).build()
                val remotePath = client.newCall(request).also { call = it }.execute().use { response ->
                    if (!response.isSuccessful) throw IOException("Upload failed: HTTP ${response.code}")
                    response.body!!.string().trim()
                }
                uploaded.add(FileInfo(remotePath, info.file))
                // index is zero-based, so the first file reports 0.
                onFileUploaded(index)
            }
            onAllUploaded(uploaded)
        } catch (e: IOException) {
            // A cancelled call's IOException shows no error. post moves the text change onto the
            // view's UI thread.
            if (!isCancelled) infoTextView.post { infoTextView.text = context.getString(R.string.error_connection_failed) }
        }
    }

    companion object {
        private const val UPLOAD_URL = "https://oss.example/therichlife/upload/"
    }
}
