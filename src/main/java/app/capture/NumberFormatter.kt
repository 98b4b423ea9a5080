/*
 * Divides by a million or a thousand past those thresholds and keeps one rounded decimal, dropping
 * a trailing .0. For example, 1500 gives 1.5K, and 999999 gives 1000K.
 */
package app.capture

import java.util.Locale

/** Compact counts for the cards: 999, 1.2K, 3.4M. */
object NumberFormatter {
    fun formatNumber(number: Float): String = when {
        number >= 1_000_000f -> compact(number / 1_000_000f) + "M"
        number >= 1_000f -> compact(number / 1_000f) + "K"
        else -> number.toInt().toString()
    }

    private fun compact(value: Float): String = String.format(Locale.US, "%.1f", value).removeSuffix(".0")
}
