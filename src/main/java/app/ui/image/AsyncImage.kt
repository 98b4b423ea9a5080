/*
 * Exposes an image composable that forwards every parameter, in the same order, to y7.a_2.a,
 * inserting the value from y7.g_2.c(y7.h_2.a()) as the third argument. Defaults give full opacity,
 * no color filter and no state callback.
 */
package app.ui.image

import androidx.compose.runtime.Composable
import v4.i1_2

@Composable
fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: q4.g_2 = q4.g_2.L,
    transform: (y7.b_2.c_2) -> y7.b_2.c_2 = y7.b_2.w.a(),
    onState: ((y7.b_2.c_2) -> Unit)? = null,
    alignment: q4.b_2 = q4.b_2.a.c(),
    contentScale: i5.f_2 = i5.f_2.a.a(),
    alpha: Float = 1.0F,
    colorFilter: i1_2? = null,
    filterQuality: Int = x4.e_2.O.b()
) {
    // Same image call, using the image loader provided by the composition
    y7.a_2.a(
        model,
        contentDescription,
        y7.g_2.c(y7.h_2.a()),
        modifier,
        transform,
        onState,
        alignment,
        contentScale,
        alpha,
        colorFilter,
        filterQuality
    )
}
