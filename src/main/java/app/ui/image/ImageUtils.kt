/*
 * Small helpers for image layout: clamping a width or height into the two bounds read from a
 * packed Long constraint, turning any model into an i8.h_2 request, rounding a Long size into
 * integer components and choosing FIT or FILL from a content scale.
 */
package app.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.c0_2
import kotlin.math.roundToInt

val zeroConstraints: Long = e6.b_2.b.c(0, 0)

/**
 * coerceIn throws IllegalArgumentException if the lower bound read from constraints exceeds the
 * upper one.
 */
fun constrainWidth(constraints: Long, width: Float): Float =
    width.coerceIn(e6.b_2.o(constraints).toFloat(), e6.b_2.m(constraints).toFloat())

fun constrainHeight(constraints: Long, height: Float): Float =
    height.coerceIn(e6.b_2.p(constraints).toFloat(), e6.b_2.n(constraints).toFloat())

@Composable
@ReadOnlyComposable
fun Any?.toImageRequest(): i8.h_2 = when (this) {
    is i8.h_2 -> this
    else -> {
        i8.h_2.a_2(c0_2.g().current)
            .b(this)
            .a()
    }
}

/**
 * Each component is rounded to the nearest Int, so 10.5 by 3.4 becomes 11 by 3; roundToInt throws
 * on NaN.
 */
fun toIntSize(size: Long): Long =
    e6.p_2.a(u4.l_2.i(size).roundToInt(), u4.l_2.g(size).roundToInt())

fun toScale(contentScale: i5.f_2): j8.h_2 {
    val companion = i5.f_2.a
    // Only the two scales a() and b() map to FIT; every other content scale maps to FILL.
    return if (contentScale == companion.a() || contentScale == companion.b()) j8.h_2.FIT else j8.h_2.FILL
}
