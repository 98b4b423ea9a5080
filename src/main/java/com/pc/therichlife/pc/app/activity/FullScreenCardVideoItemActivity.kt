/*
 * Plays a card's video full screen in a VideoView with a custom media controller. onCreate
 * inflates the binding, reads the card and start position from the intent and only then sets up
 * the player, because setup relies on both values. The controller is given resultLauncher; when
 * the activity it starts returns RESULT_OK with a CurrentPosition extra, playback seeks to that
 * position. A progress view is shown while the video loads and is hidden once it is prepared or
 * fails.
 */
package com.pc.therichlife.pc.app.activity

import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.MediaController
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.pc.therichlife.pc.R
import app.binding.FullScreenCardVideoItemBinding
import app.dto.CardItem
import app.video.FullScreenButton

class FullScreenCardVideoItemActivity : AbstractMainActivity() {
    private var mediaController: MediaController? = null
    private var cardItem: CardItem? = null
    /**
     * Start offset in milliseconds passed to VideoView.seekTo, read from the CurrentPosition extra
     * with a default of 0.
     */
    private var currentPosition: Int = 0

    private lateinit var binding: FullScreenCardVideoItemBinding

    // -----------------------------------------------------------------------------------------------------------------
    // UI METHODS
    // -----------------------------------------------------------------------------------------------------------------
    private fun setupVideoPlayer() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        // resultLauncher is already initialized here because property initializers run at
        // construction, before onCreate; registering in an initializer also satisfies the rule
        // that registration happens before the activity starts.
        mediaController = FullScreenButton(this, cardItem!!, binding.videoView, resultLauncher)
        mediaController!!.setAnchorView(binding.videoView)
        // The progress view stays visible from here until the prepared or error listener hides it.
        setControlsVisible(true)
        binding.videoView.setMediaController(mediaController)

        if (cardItem != null) {
            // Each media item of type "video" overwrites the URI and listeners, so when there are
            // several video items, the last one in the list is the one that ends up playing.
            for (item in cardItem!!.mediaList) {
                if (item.type == "video") {
                    // Width greater than or equal to height means landscape: 1920x1080 and a
                    // square 1080x1080 both give landscape, while 720x1280 gives portrait.
                    requestedOrientation = if (item.videoWidth >= item.videoHeight) {
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    } else {
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }

                    binding.videoView.setVideoURI(Uri.parse(item.path))
                    binding.videoView.requestFocus()
                    binding.videoView.start()
                    // Resumes from the position passed in; with the default 0 the video starts at
                    // the beginning.
                    binding.videoView.seekTo(currentPosition);
                    binding.videoView.setOnPreparedListener {
                        setControlsVisible(false)
                    }
                    // Returning true marks the error as handled, so VideoView neither shows its
                    // own error dialog nor calls a completion listener.
                    binding.videoView.setOnErrorListener { _, _, _ ->
                        setControlsVisible(false)
                        true
                    }
                }
            }
        } else {
            setControlsVisible(false)
            Toast.makeText(this, getResources().getString(R.string.error_server_unknown), Toast.LENGTH_LONG).show()
        }
    }

    // -----------------------------------------------------------------------------------------------------------------
    // DATA INITIALIZER METHODS
    // -----------------------------------------------------------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FullScreenCardVideoItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        readIntentExtras()
        setupVideoPlayer()
    }

    private fun readIntentExtras() {
        cardItem = intent.getSerializableExtra("CardItem") as CardItem
        currentPosition = intent.getIntExtra("CurrentPosition", 0)
    }

    // -----------------------------------------------------------------------------------------------------------------
    // HELPER METHODS
    // -----------------------------------------------------------------------------------------------------------------
    private fun setControlsVisible(visible: Boolean) {
        // GONE also removes the view from layout, not only from sight.
        binding.videoProgress.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Public so that other code holding this activity can read the live playback position in
     * milliseconds.
     */
    fun getCurrentPosition(): Int {
        return binding.videoView.getCurrentPosition()
    }

    // -----------------------------------------------------------------------------------------------------------------
    // MODIFIED ACTIVITY RESULT
    // -----------------------------------------------------------------------------------------------------------------
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult())
    { result ->
        if (result.resultCode == RESULT_OK)  {
            // Null only when the result carries no data intent; a data intent without the extra
            // yields 0, which seeks to the start.
            val newPosition = result.data?.getIntExtra("CurrentPosition", 0)
            if (newPosition != null) {
                binding.videoView.seekTo(newPosition)
            }
        }
    }
}
