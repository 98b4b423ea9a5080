/*
 * Stores an x and a y speed as two Float bit patterns in one Long, and builds a new packed value
 * for each arithmetic operation.
 */
package app.units

/**
 * An x, y pair of pixels/second speeds.
 */
@JvmInline
value class Velocity internal constructor(@PublishedApi internal val packedValue: Long) {
    companion object {
        val Zero = pack(0f, 0f)
    }

    /**
     * Shifting right by 32 and truncating to Int recovers the original bits of x.
     */
    val x: Float
        get() = Float.fromBits((packedValue shr 32).toInt())

    val y: Float
        get() = Float.fromBits(packedValue.and(0xFFFFFFFFL).toInt())

    fun copy(x: Float = this.x, y: Float = this.y) = pack(x, y)

    operator fun minus(other: Velocity) = pack(x - other.x, y - other.y)

    operator fun plus(other: Velocity) = pack(x + other.x, y + other.y)

    operator fun times(operand: Float) = pack(x * operand, y * operand)

    override fun toString() = "($x, $y) px/sec"
}
