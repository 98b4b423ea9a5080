/*
 * Names the three TextUnit types by raw values that already sit in bits 32 and up, so pack can OR
 * them with a value's bits directly.
 */
package app.units

/**
 * [TextUnit] type.
 */
@JvmInline
value class TextUnitType internal constructor(val rawValue: Long) {
    /**
     * Any raw value other than the three constants prints as Invalid.
     */
    override fun toString(): String {
        return when (rawValue) {
            Unspecified.rawValue -> "Unspecified"
            Sp.rawValue -> "Sp"
            Em.rawValue -> "Em"
            else -> "Invalid"
        }
    }

    companion object {
        /**
         * Unspecified [TextUnit] type. It could be used to indicate an unspecified/default
         * [TextUnit].
         */
        val Unspecified = TextUnitType(0x00_00_00_00_00L)

        /**
         * The sp (scale-independent pixels) size type is used to specify font sizes.
         */
        val Sp = TextUnitType(0x01_00_00_00_00L)

        /**
         * The em size type is used to specify letter and word spacings.
         */
        val Em = TextUnitType(0x02_00_00_00_00L)
    }
}
