/*
 * VideoUploader subclass with no per-file progress that, when the upload finishes, posts
 * SingleFileUploadDoneLambda with the uploaded list through AsyncTasks.runOnUiThread using the
 * fragment's mContext.
 */
package app.login

import android.content.Context
import android.widget.TextView
import app.async.AsyncTasks
import app.capture.VideoUploader
import app.dto.FileInfo

class SingleFileUploadCallback(infoTextView: TextView,
                               private val fragment: CreatePostFragment, context: Context,
                               files: ArrayList<FileInfo>) : VideoUploader(context, files, infoTextView) {

    override fun onFileUploaded(fileNumber: Int) {}

    override fun onAllUploaded(uploadFileList: ArrayList<FileInfo>) {
        AsyncTasks.runOnUiThread(fragment.mContext, SingleFileUploadDoneLambda(fragment, uploadFileList))
    }
}
