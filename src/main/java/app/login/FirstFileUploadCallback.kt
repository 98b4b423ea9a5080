/*
 * VideoUploader subclass that ignores per-file progress and, once every file is uploaded, passes
 * the uploaded list to FirstFileUploadDoneLambda through AsyncTasks.runOnUiThread with the
 * fragment's mContext.
 */
package app.login

import android.content.Context
import android.widget.TextView
import app.async.AsyncTasks
import app.capture.VideoUploader
import app.dto.FileInfo

class FirstFileUploadCallback(infoTextView: TextView,
                              private val fragment: CreatePostFragment, context: Context,
                              files: ArrayList<FileInfo>) :
        VideoUploader(context, files, infoTextView) {

    override fun onFileUploaded(fileNumber: Int) {
    }

    override fun onAllUploaded(uploadFileList: ArrayList<FileInfo>) {
        AsyncTasks.runOnUiThread(fragment.mContext, FirstFileUploadDoneLambda(fragment, uploadFileList))
    }
}
