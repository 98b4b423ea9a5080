/*
 * VideoUploader subclass that updates the dialog's info text after each file and, when all are
 * uploaded, posts MultiFileUploadDoneLambda through AsyncTasks.runOnUiThread with the fragment's
 * mContext.
 */
package app.login

import android.content.Context
import android.widget.TextView
import app.async.AsyncTasks
import app.capture.VideoUploader
import app.dto.FileInfo
import com.pc.therichlife.pc.R

class MultiFileUploadCallback(val uploadFiles: ArrayList<FileInfo>, infoTextView: TextView, private val fragment: CreatePostFragment, context: Context) :
        VideoUploader(context, uploadFiles, infoTextView) {

    override fun onFileUploaded(fileNumber: Int) {
        // Shows a one-based count, so fileNumber 0 of three files formats as 1 and 3.
        fragment.progressDialog?.findViewById<TextView>(R.id.infoMessage)?.text = fragment.getString(R.string.create_post_uploading_file, (fileNumber + 1), (uploadFiles.size))
    }

    override fun onAllUploaded(uploadFileList: ArrayList<FileInfo>) {
        AsyncTasks.runOnUiThread(fragment.mContext, MultiFileUploadDoneLambda(fragment, uploadFileList))
    }

}
