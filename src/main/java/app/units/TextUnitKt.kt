/*
 * Factories and arithmetic for TextUnit, built on pack, which ORs a type's raw value with the
 * float's bits. lerp first checks that both units share a real type.
 */
package app.units

internal inline fun pack(type: Long, value: Float): TextUnit {
    // The mask stops sign extension: -1f has bits 0xBF800000, which toLong turns into
    // 0xFFFFFFFFBF800000 and which would otherwise overwrite the type bits.
    return TextUnit(type or value.toBits().toLong().and(0xFFFFFFFFL))
}

/**
 * Create an sp [TextUnit]. The number of font size pixels should not depend on the DPI technology, e.g.
 * number of physical pixels on the screen.
 */
val Double.sp get() = pack(TextUnitType.Sp.rawValue, toFloat())

/**
 * Create an sp [TextUnit]. The number of font size pixels should not depend on the DPI technology, e.g.
 * number of physical pixels on the screen.
 */
val Int.sp get() = pack(TextUnitType.Sp.rawValue, toFloat())

/**
 * Create a [TextUnit] of this value in the given [TextUnitType].
 */
operator fun Float.times(other: TextUnitType) = pack(other.rawValue, this)

/**
 * Linearly interpolate between two [TextUnit]s.
 */
fun lerp(start: TextUnit, stop: TextUnit, fraction: Float): TextUnit {
    requireSameType(start, stop)
    // After the check, start.typeBits equals the type bits of stop, so the result keeps that type.
    return pack(
        start.typeBits,
        androidx.compose.ui.util.lerp(start.value, stop.value, fraction)
    )
}

/**
 * Check whether the [TextUnit] is [TextUnitType.Unspecified] or not.
 */
val TextUnit.isUnspecified: Boolean get() = typeBits == 0L

internal fun requireSameType(a: TextUnit, b: TextUnit) {
    // Unspecified units are refused before the types are compared.
    require(!a.isUnspecified && !b.isUnspecified) {
        "Cannot perform operation for Unspecified type."
    }
    require(a.type == b.type) {
        "Cannot perform operation for ${TextUnitType(a.type)} and ${TextUnitType(b.type)}"
    }
}
