/*
 * Converts dp to pixels by multiplying by the screen density. At density 2.75, 10 dp gives 27.5 as
 * a Float and 28 from the rounding overloads.
 */
package app.capture

import android.content.res.Resources
import kotlin.math.roundToInt

object DensityUtils {
    /** dp to pixels, for elevations. */
    fun dpToPx(dp: Int, res: Resources): Float = dp * res.displayMetrics.density

    /** dp to whole pixels, for picture sizes. */
    fun dpToPx(dp: Float, res: Resources): Int = dpToPxRounded(dp, res)

    /** dp to whole pixels on this screen. */
    fun dpToPxRounded(dp: Float, res: Resources): Int = (dp * res.displayMetrics.density).roundToInt()
}
