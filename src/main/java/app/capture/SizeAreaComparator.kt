package app.capture

import android.util.Size

import java.util.Comparator

import kotlin.math.sign

/**
 * Compares two `Size`s based on their areas.
 */
class SizeAreaComparator : Comparator<Size> {
    override fun compare(lhs: Size?, rhs: Size?): Int {
        // We cast here to ensure the multiplications won't overflow
        return when {
            lhs != null && rhs != null -> (lhs.width.toLong() * lhs.height.toLong() - rhs.width.toLong() * rhs.height.toLong())
                    .sign
            else -> 0
        }
    }
}
