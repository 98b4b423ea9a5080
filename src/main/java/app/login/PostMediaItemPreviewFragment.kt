/*
 * Previews the media picked for a new post: a VideoView for an optional video path and a vertical
 * RecyclerView gallery for an optional list of photo paths, both read from the fragment arguments.
 * A section is hidden when its argument is absent, or empty for photos. Once the video is
 * prepared, it is wrapped in a CardItem and given a FullScreenButton controller. The full-screen
 * player's result returns through the launcher, which seeks the video to the reported position.
 * Image taps, photo list changes, back and delete are all forwarded to the host, which must
 * implement PostMediaItemPreviewDelegate.
 */
package app.login

import android.app.Activity
import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.PostMediaPreviewBinding
import app.dto.CardComment
import app.dto.CardItem
import app.dto.CardMedia
import app.ui.adapters.ImageGalleryAdapter
import app.video.FullScreenButton
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartActivityContract

class PostMediaItemPreviewFragment : Fragment() {

    private lateinit var delegate: PostMediaItemPreviewDelegate

    private var binding: PostMediaPreviewBinding? = null
    private var uploadVideoPath: String? = null
    /**
     * Starts empty but is overwritten from the arguments in onCreateView, where it may become
     * null.
     */
    private var uploadPhotoPathList: ArrayList<String>? = ArrayList()
    private var mediaController: MediaController? = null

    // image
    private lateinit var imageViewAdapter: RecyclerView.Adapter<*>
    private lateinit var imageViewManager: RecyclerView.LayoutManager
    private lateinit var imageRecyclerView: RecyclerView

    // Restores the playback position returned by the full screen player
    private val launcher = registerForActivityResult(
        StartActivityContract()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            // getIntExtra defaults to 0, so currentPosition is null only when data is null; a
            // result without the extra seeks to the start.
            val currentPosition = data?.getIntExtra("CurrentPosition", 0)
            if (currentPosition != null) {
                requireBinding().videoView.seekTo(currentPosition)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = PostMediaPreviewBinding.inflate(inflater, container, false)
        // requireArguments throws if no arguments bundle was set.
        uploadVideoPath = requireArguments().getString("UploadVideoPath")
        uploadPhotoPathList = requireArguments().getStringArrayList("UploadPhotoPathList")
        if (uploadVideoPath != null) {
            showVideo(uploadVideoPath!!)
        } else {
            requireBinding().videoContainer.visibility = View.GONE
        }
        // The gallery is built only when the list is non-null and holds at least one path.
        if (uploadPhotoPathList != null && uploadPhotoPathList!!.isNotEmpty()) {
            imageViewManager = LinearLayoutManager(context)
            // The first callback forwards the tapped position with the current list, the second
            // forwards the adapter's changed list, and the third goes back.
            imageViewAdapter = ImageGalleryAdapter(
                uploadPhotoPathList!!,
                context,
                { position -> delegate.onImageClicked(position, uploadPhotoPathList!!) }, // 明確傳遞兩個參數
                { uploadPhotoPathList -> delegate.onPhotoListChanged(uploadPhotoPathList) },
                { delegate.onBackPressed() }
            )
            imageRecyclerView = requireBinding().imageRecyclerView
            // A fixed size lets RecyclerView skip re-measuring itself when item contents change.
            imageRecyclerView.setHasFixedSize(true)
            imageRecyclerView.layoutManager = imageViewManager
            imageRecyclerView.adapter = imageViewAdapter
        } else {
            requireBinding().imageRecyclerView.visibility = View.GONE
        }
        bindClickListeners()
        return requireBinding().root
    }

    /**
     * Throws NullPointerException if used outside the onCreateView to onDestroyView window, for
     * example by a late result callback.
     */
    private fun requireBinding(): PostMediaPreviewBinding {
        return binding!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Width and height are only known after preparation, so the card item and controller are built
     * inside the prepared listener.
     */
    private fun showVideo(uploadPath: String) {
        Log.d("CAPTUREVIDEO", "generateCardItemForVideo")
        val uri = Uri.parse(uploadPath)
        requireBinding().videoView.setVideoURI(uri)
        requireBinding().videoView.setOnPreparedListener { mediaPlayer: MediaPlayer ->
            Log.d("CAPTUREVIDEO", "video width: " + mediaPlayer.videoWidth)
            Log.d("CAPTUREVIDEO", "video height: " + mediaPlayer.videoHeight)
            // Pixel sizes become Doubles for CardMedia; e.g. a 1920×1080 video gives 1920.0 and
            // 1080.0.
            val videoMedia = CardMedia(
                "video",
                uploadPath,
                mediaPlayer.videoWidth.toDouble(),
                mediaPlayer.videoHeight.toDouble()
            )
            val cardMediaList = arrayListOf<CardMedia>(videoMedia)
            val companyArrayList = ArrayList<CardComment>()
            // Only the media list carries data; every other field is an empty string, an empty
            // list or zero.
            val cardItemForVideo = CardItem(
                -9999, "", "", "", "", "",
                "", "", "", "",
                "", "", "", "", 0, 0,
                0, "", cardMediaList, companyArrayList
            )
            // The controller receives the card item, the video view and the launcher, so it can
            // open full screen and have the result return to this fragment.
            mediaController = FullScreenButton(
                requireContext(),
                cardItemForVideo,
                requireBinding().videoView,
                launcher
            )
            // Anchoring places the playback controls over the video view.
            mediaController!!.setAnchorView(requireBinding().videoView)
            requireBinding().videoView.setMediaController(mediaController)
            requireBinding().videoView.start()
        }
        // Returning true marks errors as handled, so VideoView shows no default error dialog.
        requireBinding().videoView.setOnErrorListener { mp: MediaPlayer?, what: Int, extra: Int -> true }
    }

    private fun bindClickListeners() {
        requireBinding().backButton.setOnClickListener { view: View -> onBackClicked(view) }
        requireBinding().deleteVideoButton.setOnClickListener { view: View ->onCloseClicked(view) }
    }

    private fun onBackClicked(view: View) {
        delegate.onBackPressed()
    }

    /**
     * The host is notified first, then playback is torn down and the container hidden, and only
     * then does it navigate back.
     */
    private fun onCloseClicked(view: View) {
        delegate.onPreviewDismissed()
        requireBinding().videoView.stopPlayback()
        requireBinding().videoView.stopPlayback()
        requireBinding().videoView.clearAnimation()
        requireBinding().videoView.suspend()
        // With the URI cleared and the container hidden, onResume no longer restarts playback.
        requireBinding().videoView.setVideoURI(null)
        requireBinding().videoContainer.visibility = View.GONE
        delegate.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Playback resumes only while the video section is visible, that is, when a video path was
        // given and not deleted.
        if (requireBinding().videoContainer.visibility == View.VISIBLE) {
            requireBinding().videoView.start()
        }
    }

    override fun onAttach(requireContext: Context) {
        super.onAttach(requireContext)
        // Fails with ClassCastException unless the host implements the delegate, so delegate is
        // set before any callback uses it.
        if (requireContext is PostMediaItemPreviewDelegate) {
            delegate = requireContext
        } else {
            throw ClassCastException("$requireContext must implement PostMediaItemPreviewDelegate.")
        }
    }

    interface PostMediaItemPreviewDelegate {
        fun onImageClicked(position: Int, uploadPhotoPathList: ArrayList<String>)
        fun onPreviewDismissed()
        fun onBackPressed()
        fun onPhotoListChanged(uploadPhotoPathList: ArrayList<String>)
    }

    companion object {
        /**
         * Sets no arguments, so the caller must supply a bundle before onCreateView calls
         * requireArguments.
         */
        fun newInstance(): PostMediaItemPreviewFragment {
            return PostMediaItemPreviewFragment()
        }
    }
}
