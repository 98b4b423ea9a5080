/*
 * A Picasso transformation that scales to targetWidth, with the height from integer math and at
 * least 1: 400x300 becomes 100x75.
 */
package app.capture

import android.graphics.Bitmap
import com.squareup.picasso.Transformation

/** Scales a picture to the given width in pixels, keeping its aspect ratio. */
class ResizeTransformation(private val targetWidth: Int) : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        if (source.width == targetWidth || source.width == 0) return source
        val height = maxOf(1, source.height * targetWidth / source.width)
        val result = Bitmap.createScaledBitmap(source, targetWidth, height, true)
        // Picasso expects a replaced source to be recycled. createScaledBitmap can return the
        // source itself, which must stay usable.
        if (result != source) source.recycle()
        return result
    }

    override fun key(): String = "resize-$targetWidth"
}
