/*
 * Marks the dialog finished for a batch upload, then for every uploaded file in list order appends
 * its server path to uploadPhotoPathList and asks the fragment for a preview of its local file.
 */
package app.login

import android.content.Context
import android.content.DialogInterface
import android.util.Log
import android.widget.ProgressBar
import android.widget.TextView
import app.dto.FileInfo
import com.pc.therichlife.pc.R

internal class MultiFileUploadDoneLambda(private val fragment: CreatePostFragment, private val files: ArrayList<FileInfo>) :
        Function1<Context, Unit> {

    override fun invoke(context: Context) {
        fragment.progressDialog?.findViewById<ProgressBar>(R.id.progressBar)?.progress = 100
        fragment.progressDialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.text = context.getString(R.string.action_done)
        fragment.progressDialog?.findViewById<TextView>(R.id.infoMessage)?.text = context.getString(R.string.create_post_upload_file_done)

        // An empty list leaves the dialog showing done with no path added, while three files add
        // three paths and request three previews in order.
        for (fileInfo in files) {
            Log.d("CAPTUREVIDEO", "fileOnServerPath: " + fileInfo.filePath)

            // Add the uploaded file path to the array
            Log.d("CAPTUREVIDEO", "add to uploadPhotoPathList")
            fragment.uploadPhotoPathList.add(fileInfo.filePath)

            fragment.displayPhotoPreviewFor(fileInfo.file)
        }
    }
}
