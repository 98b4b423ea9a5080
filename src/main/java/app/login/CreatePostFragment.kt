/*
 * Builds and submits a new post with an optional title, text, photos and one video. Each captured
 * or picked media file is handed to an upload callback straight away, with a progress dialog from
 * showProgressDialog; the callbacks are given this fragment. The public members are the state that
 * post reads: remoteFilePath for the video and uploadPhotoPathList for the photos. The preview
 * activity's result rewrites those same two fields, and post sends whatever they hold at the
 * moment of the tap.
 */
package app.login

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.api.ApiClientFactory
import app.api.CertificateLoader
import app.api.LanguageManager
import app.api.UserSessionStore
import app.async.AsyncTasks
import app.binding.CreatePostFragmentBinding
import app.capture.DateUtils
import app.capture.RequestSigner
import app.capture.UriPathResolver
import app.capture.VideoUploader
import app.dto.FileInfo
import app.video.VideoCompressor
import com.pc.therichlife.pc.R
import com.pc.therichlife.pc.app.activity.CaptureImageActivity
import com.pc.therichlife.pc.app.activity.CaptureVideoActivity
import com.pc.therichlife.pc.app.activity.PostMediaItemPreviewActivity
import com.squareup.picasso.Picasso
import java.io.File
import java.util.concurrent.Future
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A new post: title, text, photos (camera or gallery) or a video (recorded or chosen, compressed),
 * each uploaded as it is added; the post then goes up with the uploaded paths.
 */
class CreatePostFragment : Fragment() {

    interface CreatePostDelegate {
        fun onPostCreated()
        fun onBackPressed()
    }

    /**
     * Set in onAttach and used instead of requireContext throughout, including inside callbacks.
     */
    lateinit var mContext: Context
    var progressDialog: AlertDialog? = null
    /**
     * videoFile and videoFilePath name the compressed output in the cache directory; compress sets
     * both together and resetUploadState clears them only when no remote path is recorded.
     */
    var videoFilePath: String? = null
    var videoFile: File? = null
    /**
     * An empty string means no uploaded video; post and openPreview both treat it as absent.
     */
    var remoteFilePath = ""
    val uploadPhotoPathList = ArrayList<String>()
    /**
     * The running compression's Future and the current uploader; resetUploadState clears both.
     */
    var uploadFuture: Future<*>? = null
    var uploadCall: VideoUploader? = null

    private lateinit var delegate: CreatePostDelegate
    private var binding: CreatePostFragmentBinding? = null

    /**
     * Result launchers have to be registered before the fragment reaches the created state, hence
     * field initializers; a camera photo arrives as a file path extra.
     */
    private val photoCaptureLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getStringExtra("SavedFilePath")?.let { path ->
            uploadCall = FirstFileUploadCallback(showProgressDialog(), this, mContext, arrayListOf(FileInfo(path, File(path)))).start()
        }
    }

    private val photoPickLauncher = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        val files = ArrayList(uris.mapNotNull { UriPathResolver.getPath(mContext, it) }.map { FileInfo(it, File(it)) })
        if (files.size == 1) uploadCall = SingleFileUploadCallback(showProgressDialog(), this, mContext, files).start()
        else if (files.size > 1) uploadCall = MultiFileUploadCallback(files, showProgressDialog(), this, mContext).start()
    }

    private val videoCaptureLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        @Suppress("DEPRECATION")
        result.data?.getParcelableExtra<Uri>("SavedFileUri")?.let { uri -> compress(uri.path!!, VideoTranscodeFallbackListener(this, uri)) }
    }

    private val videoPickLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { UriPathResolver.getPath(mContext, it) }?.let { path -> compress(path, VideoTranscodeListener(this, uri)) }
    }

    private val previewLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data ?: return@registerForActivityResult
        // The preview screen signals a removed video by leaving out UploadVideoPath, which clears
        // the remote path and hides the thumbnail; photos are replaced only when
        // IsPhotoListUpdated is true.
        if (data.getStringExtra("UploadVideoPath") == null) {
            remoteFilePath = ""
            binding?.videoContainer?.visibility = View.GONE
        }
        if (data.getBooleanExtra("IsPhotoListUpdated", false)) {
            val photos = ArrayList(data.getStringArrayListExtra("UploadPhotoPathList") ?: arrayListOf())
            uploadPhotoPathList.clear()
            uploadPhotoPathList.addAll(photos)
            showPhotos()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement CreatePostDelegate; it is kept for the cancel, back and
        // post-created actions.
        if (context is CreatePostDelegate) delegate = context
        else throw ClassCastException("$context must implement CreatePostDelegate.")
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CreatePostFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.cancelButton.setOnClickListener { delegate.onBackPressed() }
        binding.postButton.setOnClickListener { post() }
        binding.addPhotoButton.setOnClickListener {
            choose({ photoCaptureLauncher.launch(Intent(mContext, CaptureImageActivity::class.java)) }, { photoPickLauncher.launch("image/*") })
        }
        binding.addVideoButton.setOnClickListener {
            choose({ videoCaptureLauncher.launch(Intent(mContext, CaptureVideoActivity::class.java)) }, { videoPickLauncher.launch("video/*") })
        }
        binding.videoContainer.setOnClickListener { openPreview() }
        binding.multipleImageRow1View.setOnClickListener { openPreview() }
        binding.multipleImageRow2View.setOnClickListener { openPreview() }
        showPhotos()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun choose(camera: () -> Unit, gallery: () -> Unit) {
        // Index 0 of the item list is the camera entry; any other index is the gallery.
        AlertDialog.Builder(mContext)
            .setItems(arrayOf(getString(R.string.create_post_camera), getString(R.string.create_post_gallery))) { _, which ->
                if (which == 0) camera() else gallery()
            }.show()
    }

    /** The upload dialog; its button cancels until the upload is done, then closes it. */
    private fun showProgressDialog(): TextView {
        // The positive button gets a null listener here and is replaced below after show, so a
        // press no longer dismisses the dialog by itself; setCancelable(false) also stops back
        // from closing it.
        val dialog = AlertDialog.Builder(mContext).setView(R.layout.dialog_create_post_progress)
            .setPositiveButton(R.string.action_cancel, null).setCancelable(false).show()
        progressDialog = dialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            // The label decides what a press does: once it reads action_done the dialog closes,
            // otherwise CancelUploadLambda runs on the UI thread with this fragment and the
            // dialog.
            if (dialog.getButton(DialogInterface.BUTTON_POSITIVE).text == getString(R.string.action_done)) dialog.dismiss()
            else AsyncTasks.runOnUiThread(mContext, CancelUploadLambda(this, dialog))
        }
        // The layout's infoMessage view is returned for the upload callback that receives it; a
        // layout without that id throws here.
        return dialog.findViewById(R.id.infoMessage)!!
    }

    /** The video is compressed into a new file first; the listener falls back to the original. */
    private fun compress(inputPath: String, listener: VideoCompressor.Listener) {
        // The dialog is shown before compression starts; onVideoCaptured later finds its info view
        // through progressDialog.
        showProgressDialog()
        // The current milliseconds give each compression its own output name, VIDEO_<millis>.mp4,
        // in the app cache directory.
        val output = File(mContext.cacheDir, "VIDEO_" + System.currentTimeMillis() + ".mp4")
        videoFile = output
        videoFilePath = output.path
        uploadFuture = VideoCompressor.compress(inputPath, output.path, listener)
    }

    /** The video file is ready: it is uploaded. */
    fun onVideoCaptured() {
        // Nothing is uploaded unless compress has set videoFile and the progress dialog still has
        // its info view.
        val file = videoFile ?: return
        val infoMessage = progressDialog?.findViewById<TextView>(R.id.infoMessage) ?: return
        uploadCall = ProgressUploadCallback(infoMessage, this, mContext, mContext, arrayListOf(FileInfo(videoFilePath ?: file.path, file))).start()
    }

    /** The uploaded video's first frame, taken from the file that went up. */
    fun displayVideoPreviewFor(path: String) {
        val binding = binding ?: return
        binding.videoContainer.visibility = View.VISIBLE
        binding.videoImageView.contentDescription = path
        // The thumbnail is the frame at time 0 of the local compressed file; the remote path only
        // becomes the content description.
        videoFile?.let { file ->
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(file.path)
            binding.videoImageView.setImageBitmap(retriever.getFrameAtTime(0))
            retriever.release()
        }
    }

    fun displayPhotoPreviewFor(file: File) {
        showPhotos()
        // The newest photo is taken to be the last entry, so its slot is size minus 1; only slots
        // 0 to 3 have a view, e.g. a fifth photo gets slot 4 and appears only in the count badge.
        val slot = uploadPhotoPathList.size - 1
        binding?.let { if (slot < 4) Picasso.get().load(file).into(slots(it)[slot]) }
    }

    fun resetUploadState() {
        uploadFuture = null
        uploadCall = null
        // Once a remote path is recorded the local video file is kept for the thumbnail; otherwise
        // both video fields are cleared.
        if (remoteFilePath.isEmpty()) {
            videoFile = null
            videoFilePath = null
        }
    }

    private fun slots(binding: CreatePostFragmentBinding): List<ImageView> =
        listOf(binding.multipleImage1View, binding.multipleImage2View, binding.multipleImage3View, binding.multipleImage4View)

    private fun showPhotos() {
        val binding = binding ?: return
        slots(binding).forEachIndexed { i, view ->
            view.visibility = if (i < uploadPhotoPathList.size) View.VISIBLE else View.GONE
            if (i < uploadPhotoPathList.size) Picasso.get().load(uploadPhotoPathList[i]).into(view)
        }
        // With more than four photos the count badge and its dark overlay show the extra number,
        // e.g. six photos give "+2"; the text is set even while the badge is hidden.
        binding.moreImagesCount.visibility = if (uploadPhotoPathList.size > 4) View.VISIBLE else View.GONE
        binding.moreImagesDarkOverlay.visibility = binding.moreImagesCount.visibility
        binding.moreImagesCount.text = "+" + (uploadPhotoPathList.size - 4)
    }

    private fun openPreview() {
        // An empty remote path is sent as a null extra, so the preview receives no video.
        previewLauncher.launch(Intent(mContext, PostMediaItemPreviewActivity::class.java)
            .putExtra("UploadVideoPath", remoteFilePath.ifEmpty { null }).putExtra("UploadPhotoPathList", uploadPhotoPathList))
    }

    /** The post goes up with the video first, then the photos, in the nine media slots. */
    private fun post() {
        val binding = binding ?: return
        val title = binding.titleTextView.text.toString()
        val description = binding.descTextView.text.toString()
        // The video, when present, takes the first slot and the photos follow, cut to nine; e.g. a
        // video and ten photos send the video and the first eight photos.
        val media = (listOf(remoteFilePath).filter { it.isNotEmpty() } + uploadPhotoPathList).take(9)
        // A post needs at least a non-blank title, non-blank text or one media path.
        if (title.isBlank() && description.isBlank() && media.isEmpty()) {
            Toast.makeText(mContext, R.string.error_create_post_empty, Toast.LENGTH_LONG).show()
            return
        }
        // Indexes past the media list give empty strings, so all nine media parameters are always
        // filled.
        val slot = { i: Int -> media.getOrElse(i) { "" } }
        val userManager = UserSessionStore(mContext)
        val userIdx = userManager.getUserIdx() ?: "guest"
        val timestamp = DateUtils.currentTimestamp
        binding.createPostProgressBar.visibility = View.VISIBLE
        ApiClientFactory(mContext, CertificateLoader(mContext).getCertificate()).create().putCardContent(title, description, "",
            slot(0), slot(1), slot(2), slot(3), slot(4), slot(5), slot(6), slot(7), slot(8), "LANTERIA", "PUT",
            LanguageManager.getLanguageCode(mContext), "THERICHLIFE", "YOUR_APP_KEY", RequestSigner(userIdx, timestamp).sign(),
            userIdx, timestamp, "3", "5", DateUtils.getTimeZoneOffset(), "0").enqueue(object : Callback<Map<String, Any?>> {
            override fun onResponse(call: Call<Map<String, Any?>>, response: Response<Map<String, Any?>>) {
                this@CreatePostFragment.binding?.createPostProgressBar?.visibility = View.GONE
                val body = response.body()
                // Success here is decided by errno alone; a missing body or missing errorMsg shows
                // error_server_unknown.
                if (body?.get("errno") == "SUCCESS_200") delegate.onPostCreated()
                else Toast.makeText(mContext, body?.get("errorMsg") as String? ?: getString(R.string.error_server_unknown), Toast.LENGTH_LONG).show()
            }

            override fun onFailure(call: Call<Map<String, Any?>>, t: Throwable) {
                this@CreatePostFragment.binding?.createPostProgressBar?.visibility = View.GONE
                Toast.makeText(mContext, R.string.error_connection_failed, Toast.LENGTH_LONG).show()
            }
        })
    }

    companion object {
        fun newInstance(): CreatePostFragment = CreatePostFragment()
    }
}
