/*
 * Rounds halves up: 2.5f gives 3, 2.4f gives 2.
 */
package app.util

import kotlin.math.roundToInt

object PixelUtils {
    /** Rounds a pixel size (as Resources.getDimension gives it) to whole pixels. */
    fun toPixels(px: Float): Int = px.roundToInt()
}
