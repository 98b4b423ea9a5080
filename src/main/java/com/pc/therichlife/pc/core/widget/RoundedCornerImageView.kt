/*
 * An image view that clips its drawing to its outline, so a rounded background shape also rounds
 * the image; both constructors turn the clipping on.
 */
package com.pc.therichlife.pc.core.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class RoundedCornerImageView : AppCompatImageView {

    constructor(context: Context) : super(context) {
        applyClipToOutline()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyClipToOutline()
    }

    private fun applyClipToOutline() {
        clipToOutline = true
    }
}
