package app.capture

import android.content.res.Resources
import kotlin.math.roundToInt

object DensityUtils {
    /** dp to whole pixels on this screen. */
    fun dpToPxRounded(dp: Float, res: Resources): Int = (dp * res.displayMetrics.density).roundToInt()
}
