/*
 * Packs a text unit type and a Float magnitude into one Long: the type tag sits in bits 32 to 39
 * and the value's raw bits in the low 32.
 */
package app.units

/**
 * A sp or em size.
 *
 * The sp (scale-independent pixels) size type is used to specify font sizes.
 * The em size type is used to specify letter and word spacings.
 *
 * The TextUnit value could be specified in [TextUnitType.Unspecified], [TextUnitType.Sp] or [TextUnitType.Em].
 */
@JvmInline
value class TextUnit internal constructor(private val packedValue: Long) {
    /**
     * The tag byte indexes types, so Sp's 0x01_00000000 gives index 1; a tag above 2 throws an
     * out-of-bounds error.
     */
    val type: Long
        get() = types[((packedValue and 0xFF_00000000L) ushr 32).toInt()].rawValue

    val value: Float
        get() = Float.fromBits(packedValue.and(0xFFFFFFFFL).toInt())

    /**
     * Keeps the type bits in place, so they compare directly with TextUnitType.rawValue.
     */
    val typeBits: Long
        get() = packedValue.and(0xFF_00000000L)

    companion object {
        private val types = arrayOf(TextUnitType.Unspecified, TextUnitType.Sp, TextUnitType.Em)

        // NaN is the value for the unspecified unit, whose type bits are zero.
        private val Unspecified = pack(TextUnitType.Unspecified.rawValue, Float.NaN)

        /**
         * Unspecified text unit. One can use [Unspecified] to denote a default but unspecified text
         * unit. For example, the default letter spacing.
         */
        fun getUnspecified() = Unspecified
    }

    override fun toString(): String {
        return when (type) {
            TextUnitType.Unspecified.rawValue -> "Unspecified"
            TextUnitType.Sp.rawValue -> "$value.sp"
            TextUnitType.Em.rawValue -> "$value.em"
            else -> "Invalid"
        }
    }
}
