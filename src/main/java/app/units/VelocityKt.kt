/*
 * Builds a Velocity by reinterpreting both floats as bits; masking y keeps its sign extension from
 * overwriting x.
 */
package app.units

// x goes into the high 32 bits, y into the low 32 bits.
internal inline fun pack(x: Float, y: Float): Velocity {
    val xReinterpreted = x.toBits().toLong()

    val yReinterpreted = y.toBits().toLong().and(0xFFFFFFFFL)

    val packed = (xReinterpreted shl 32).or(yReinterpreted)

    return Velocity(packed)
}
