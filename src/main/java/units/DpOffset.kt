/*
 * Holds an x and a y Dp value as float bits in one Long. x is read from the upper 32 bits and y
 * from the lower 32. Unspecified, made from two NaNs, is detected by comparing the packed Long.
 * Both getters throw on it, which is why toString checks for it first.
 */
package units

@JvmInline
value class DpOffset(val packedValue: Long) {

    val x: d_2
        get() = if (packedValue == Unspecified.packedValue) {
            throw IllegalStateException("DpOffset is unspecified")
        } else {
            d_2(Float.fromBits((packedValue shr 32).toInt()))
        }

    val y: d_2
        get() = if (packedValue == Unspecified.packedValue) {
            throw IllegalStateException("DpOffset is unspecified")
        } else {
            d_2(Float.fromBits((packedValue and 0xFFFFFFFFL).toInt()))
        }


    override fun toString(): String = if (packedValue != Unspecified.packedValue) {
        "($x, $y)"
    } else {
        "DpOffset.Unspecified"
    }

    companion object {
        val Unspecified = DpOffset(kotlin.jvm.internal.g_2.b(Float.NaN, Float.NaN))

        val zero = DpOffset(kotlin.jvm.internal.g_2.b(0f, 0f))
    }


}
