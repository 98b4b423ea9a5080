/*
 * Extends the standard video controller with a fullscreen toggle button. setAnchorView positions
 * the button, picks its icon from the host activity's "fullScreenInd" extra, and installs a touch
 * handler. When that extra is "y", a tap finishes the fullscreen activity and returns the playback
 * position as its result. Otherwise, a tap launches that activity through the supplied launcher,
 * passing the card and the current position. show keeps the controls visible.
 */
package app.video

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.MediaController
import android.widget.VideoView
import androidx.activity.result.ActivityResultLauncher
import app.dto.CardItem
import com.pc.therichlife.pc.R
import com.pc.therichlife.pc.app.activity.FullScreenCardVideoItemActivity
import com.squareup.picasso.Picasso

class FullScreenButton(
    context: Context,
    private val cardItem: CardItem,
    private val videoView: VideoView,
    private val fullScreenCardVideoItemResultLauncher: ActivityResultLauncher<Intent>
) : MediaController(context) {
    private val fullScreenButton = ImageButton(context)
    private var fullScreenInd:String? = null

    override fun setAnchorView(view: View?) {
        super.setAnchorView(view)
        val frameParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        frameParams.gravity = Gravity.END
        // The margins are raw pixels, not dp, so the visible offset changes with screen density.
        frameParams.rightMargin = 80
        frameParams.topMargin = 25
        addView(fullScreenButton, frameParams)

        // The context must be an Activity or this cast throws. A missing extra yields null, which
        // takes the enter-fullscreen branch.
        fullScreenInd = (context as Activity).intent.getStringExtra("fullScreenInd")
        when(fullScreenInd){
            "y" ->{
                Picasso.get().load(R.drawable.ic_fullscreen_exit).into(fullScreenButton)
            }
            else ->{
                Picasso.get().load(R.drawable.ic_fullscreen).into(fullScreenButton)
            }
        }

        fullScreenButton.setOnTouchListener { _, m ->
            if (m.actionMasked == MotionEvent.ACTION_DOWN) {
                when(fullScreenInd){
                    "y" ->{
                        // In exit mode, a tap does nothing unless the host is the fullscreen
                        // activity itself.
                        if (context is FullScreenCardVideoItemActivity){
                            val activity = context as FullScreenCardVideoItemActivity

                            val returnIntent = Intent()
                            returnIntent.putExtra("CurrentPosition",activity.getCurrentPosition())
                            // The launcher's callback in the calling screen receives this intent
                            // along with RESULT_OK.
                            activity.setResult(Activity.RESULT_OK, returnIntent)
                            activity.finish()
                        }
                    }
                    else ->{
                        val intent = Intent(context, FullScreenCardVideoItemActivity::class.java)
                        intent.putExtra("fullScreenInd", "y")
                        intent.putExtra("CardItem", cardItem)
                        // VideoView reports the position in milliseconds.
                        intent.putExtra("CurrentPosition", videoView.currentPosition)
                        fullScreenCardVideoItemResultLauncher.launch(intent)
                    }
                }

            }
            // Returning true consumes every touch event, so only ACTION_DOWN acts, and any click
            // listener never fires.
            true
        }
    }

    // A timeout of 0 keeps the controller shown until it is hidden explicitly.
    override fun show(timeout: Int) {
        super.show(0)
    }
}
