/*
 * Sizes a SurfaceView so it keeps a width-to-height ratio set by the caller while covering the
 * whole area its parent offers. setAspectRatio stores the ratio, fixes the surface buffer size and
 * asks for a new layout. The next onMeasure reads the stored ratio and enlarges one side. Until a
 * ratio is set, the view simply takes the size it is given.
 */
package com.pc.therichlife.pc.core.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.SurfaceView
import android.view.View
import kotlin.math.roundToInt

class AutoFitSurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SurfaceView(context, attrs, defStyleAttr) {
    /**
     * Width divided by height from setAspectRatio; 0 means unset, so onMeasure keeps the size the
     * parent offers.
     */
    private var aspectRatio: Float = 0F

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var width = View.MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)
        if (aspectRatio == 0F) {
            // aspectRatio has not been set
            setMeasuredDimension(width, height)
        } else {
            // Enlarges one side so the view keeps the aspect ratio and covers the measured area
            var newWidth: Int
            var newHeight: Int
            var actualAspectRatio = aspectRatio
            // Square bounds also count as portrait and take the inverted ratio.
            if (width <= height) {
                // Portrait-shaped bounds use the inverted ratio
                actualAspectRatio = 1 / actualAspectRatio
            }
            // With 640x480 (1.333) in 1080x1920 bounds the ratio becomes 0.75, and 1080 < 1440
            // gives 1440x1920; in 1920x1080 bounds 1920 is not below 1440, which gives 1920x1440.
            if (width < height * actualAspectRatio) {
                newHeight = height
                newWidth = (height * actualAspectRatio).roundToInt()
            } else {
                newWidth = width
                newHeight = (width / actualAspectRatio).roundToInt()
            }
            Log.d(TAG, "Measured dimensions set: $newWidth x $newHeight")
            setMeasuredDimension(newWidth, newHeight)
        }
    }

    fun setAspectRatio(width: Int, height: Int) {
        require(width > 0 && height > 0) { "Size cannot be negative" }
        aspectRatio = width.toFloat() / height.toFloat()
        // The ratio is stored before requestLayout so the remeasure it starts already uses the new
        // value.
        holder.setFixedSize(width, height)
        requestLayout()
    }

    companion object {
        private val TAG = AutoFitSurfaceView::class.java.simpleName
        const val SIZE_LIMIT = 8
    }
}
