/*
 * Holds a width and a height as float bits in one Long: width in the upper 32 bits, height in the
 * lower 32. Unspecified, built from two NaNs, is detected by comparing the packed Long, and both
 * getters throw on it.
 */
package units

@JvmInline
value class DpSize(val packedValue: Long) {
    val width: d_2
        get() = if (packedValue == Unspecified.packedValue) {
            throw IllegalStateException("DpSize is unspecified")
        } else {
            d_2(Float.fromBits((packedValue shr 32).toInt()))
        }

    val height: d_2
        get() = if (packedValue == Unspecified.packedValue) {
            throw IllegalStateException("DpSize is unspecified")
        } else {
            d_2(Float.fromBits((packedValue and 0xFFFFFFFFL).toInt()))
        }

    companion object {
        val Zero = DpSize(kotlin.jvm.internal.g_2.c(0f, 0f))

        val Unspecified = DpSize(kotlin.jvm.internal.g_2.c(Float.NaN, Float.NaN))
    }
}
