/*
 * Completes a single-file upload in the fragment's dialog by setting progress to 100, labelling
 * the positive button done and showing the done message, then stores the first file's server path
 * and previews its local file.
 */
package app.login

import android.content.Context
import android.content.DialogInterface
import android.widget.ProgressBar
import android.widget.TextView
import app.dto.FileInfo
import com.pc.therichlife.pc.R

internal class SingleFileUploadDoneLambda(private val fragment: CreatePostFragment, private val files: ArrayList<FileInfo>) :
        Function1<Context, Unit> {
    override fun invoke(context: Context) {
        fragment.progressDialog?.findViewById<ProgressBar>(R.id.progressBar)?.progress = 100
        fragment.progressDialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.text = context.getString(R.string.action_done)
        fragment.progressDialog?.findViewById<TextView>(R.id.infoMessage)?.text = context.getString(R.string.create_post_upload_file_done)

        // Only index 0 is read, so the list must hold at least one entry, and any others are
        // ignored.
        val filePath = files[0].filePath

        // Add the uploaded file path to the array
        fragment.uploadPhotoPathList.add(filePath)
        fragment.displayPhotoPreviewFor(files[0].file)
    }

}
