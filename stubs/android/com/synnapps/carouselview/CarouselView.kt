// Stand-in for the synnapps CarouselView library (not served): a plain horizontal strip of the
// pages, one image each, filled by the image listener; a tap reports the page. Only the members
// the app calls.
package com.synnapps.carouselview

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout

class CarouselView(context: Context, attrs: AttributeSet?) : HorizontalScrollView(context, attrs) {

    fun interface ImageListener {
        fun setImageForPosition(position: Int, imageView: ImageView?)
    }

    fun interface ImageClickListener {
        fun onClick(position: Int)
    }

    /**
     * No automatic sliding or page indicator here, unlike the library's defaults.
     */
    private val strip = LinearLayout(context).also { addView(it) }
    private var imageListener: ImageListener? = null
    private var imageClickListener: ImageClickListener? = null

    fun setImageListener(listener: ImageListener) {
        imageListener = listener
    }

    fun setImageClickListener(listener: ImageClickListener) {
        imageClickListener = listener
    }

    /** Setting the count (re)builds the pages. */
    var pageCount: Int = 0
        set(value) {
            field = value
            strip.removeAllViews()
            for (position in 0 until value) {
                val page = ImageView(context)
                page.scaleType = ImageView.ScaleType.CENTER_CROP
                page.setOnClickListener { imageClickListener?.onClick(position) }
                strip.addView(page, LinearLayout.LayoutParams(resources.displayMetrics.widthPixels, LayoutParams.MATCH_PARENT))
                // All pages are filled at once; the library fills each page as its pager creates
                // it.
                imageListener?.setImageForPosition(position, page)
            }
        }
}
