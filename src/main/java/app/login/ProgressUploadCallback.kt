/*
 * VideoUploader subclass for a video upload whose completion handler, passed inline to
 * AsyncTasks.runOnUiThread, marks the dialog done. Unless the upload was cancelled, the handler
 * also stores the first file's server path as remoteFilePath and previews the video from it. Both
 * the posting and the string lookups use uiContext rather than the context given to the base
 * class.
 */
package app.login

import android.content.Context
import android.content.DialogInterface
import android.util.Log
import android.widget.ProgressBar
import android.widget.TextView
import app.async.AsyncTasks
import app.capture.VideoUploader
import app.dto.FileInfo
import com.pc.therichlife.pc.R

class ProgressUploadCallback(infoTextView: TextView,
                             private val fragment: CreatePostFragment,
                             private val uiContext: Context, context: Context,
                             files: ArrayList<FileInfo>) : VideoUploader(context, files, infoTextView) {

    override fun onFileUploaded(fileNumber: Int) {

    }

    /**
     * Updates the dialog on the UI thread, like the other callbacks; strings come from uiContext.
     */
    override fun onAllUploaded(uploadFileList: ArrayList<FileInfo>) = AsyncTasks.runOnUiThread(uiContext) {
        fragment.progressDialog?.findViewById<ProgressBar>(R.id.progressBar)?.progress = 100
        fragment.progressDialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.text = uiContext.getString(R.string.action_done)
        fragment.progressDialog?.findViewById<TextView>(R.id.infoMessage)?.text = uiContext.getString(R.string.create_post_upload_file_done)
        Log.d("CAPTUREVIDEO", "isUploadCancel: " + isCancelled)
        // A cancelled upload still shows the done state, but remoteFilePath and the preview are
        // left as they were.
        if (!isCancelled) {
            fragment.remoteFilePath = uploadFileList[0].filePath
            fragment.displayVideoPreviewFor(fragment.remoteFilePath)
        }
    }

}
