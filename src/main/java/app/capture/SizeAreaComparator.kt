/*
 * Chooses a camera preview size. Sizes are ranked by pixel area, and the largest supported output
 * size that fits both the screen-or-view bounds and 1920x1080 is picked.
 */
package app.capture

import android.graphics.Point
import android.hardware.camera2.CameraCharacteristics
import android.util.Size
import android.view.Display

import java.util.Comparator

import kotlin.math.sign

/**
 * Compares two `Size`s based on their areas.
 */
class SizeAreaComparator : Comparator<Size> {
    override fun compare(lhs: Size?, rhs: Size?): Int {
        // We cast here to ensure the multiplications won't overflow
        return when {
            // Long products avoid Int overflow, and sign reduces the difference to -1, 0 or 1. A
            // null on either side compares as equal.
            lhs != null && rhs != null -> (lhs.width.toLong() * lhs.height.toLong() - rhs.width.toLong() * rhs.height.toLong())
                    .sign
            else -> 0
        }
    }
}

/**
 * The largest output size of [targetClass] (or [format]) that fits both the view and 1080p,
 * for the camera preview.
 */
fun getPreviewOutputSize(display: Display, characteristics: CameraCharacteristics, targetClass: Class<*>, format: Int?,
                         viewWidth: Int, viewHeight: Int): Size {
    val screen = Point().also { display.getRealSize(it) }
    val maxLong = minOf(maxOf(screen.x, screen.y, viewWidth, viewHeight), 1920)
    // For a 1080x2400 screen and a 1080x1920 view, the long bound is min(2400, 1920) = 1920 and
    // the short bound is min(1080, 1080) = 1080.
    val maxShort = minOf(maxOf(minOf(screen.x, screen.y), minOf(viewWidth, viewHeight)), 1080)
    val config = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)!!
    val sizes = if (format == null) config.getOutputSizes(targetClass) else config.getOutputSizes(format)
    // When no size fits, the smallest available size is used instead.
    return sizes.filter { maxOf(it.width, it.height) <= maxLong && minOf(it.width, it.height) <= maxShort }
        .maxWithOrNull(SizeAreaComparator()) ?: sizes.minWith(SizeAreaComparator())
}
