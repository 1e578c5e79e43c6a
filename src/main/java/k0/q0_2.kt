/*
 * Holds a sweep-gradient brush made of center d, colors e and stops f, which is always null; b
 * turns them into an Android SweepGradient for a given size, and equals, hashCode and toString all
 * use d, e and f.
 */
package k0

import android.graphics.Shader
import android.graphics.SweepGradient

/** 扫描渐变画刷，颜色围绕中心点依次分布。*/
class q0_2(
    /** 扫描渐变的中心位置。 */
    val d: Long,
    /** 扫描渐变中的颜色列表。 */
    val e: List<*>
) : i0_2() {
    /** 颜色分布位置，始终为空。 */
    val f: List<*>? = null

    /**
     * Example: if j0.c_2.c(d) is infinite and j0.c_2.d(d) is 10, the center's x comes from
     * j0.f_2.e(size) while its y stays 10.
     */
    override fun b(size: Long): Shader {
        /**
         * 中心位置等于 j0.c_2.d 时，由尺寸计算中心位置
         * */
        val center = if (d == j0.c_2.d) y9.b_2.w(size) else kotlin.jvm.internal.g_2.e(
            /** 中心点的某一轴为无穷大时，改用由尺寸得到的对应值*/
            if (j0.c_2.c(d) == Float.POSITIVE_INFINITY) j0.f_2.e(size) else j0.c_2.c(d),
            if (j0.c_2.d(d) == Float.POSITIVE_INFINITY) j0.f_2.c(size) else j0.c_2.d(d)
        )
        /** 配置颜色与分布位置数据*/
        androidx.compose.ui.graphics.a.s(e, f)
        val colorCount = androidx.compose.ui.graphics.a.h(e)
        /** 创建扫描渐变着色器 */
        return SweepGradient(
            j0.c_2.c(center),
            j0.c_2.d(center),
            androidx.compose.ui.graphics.a.l(colorCount, e),
            androidx.compose.ui.graphics.a.m(f, e, colorCount)
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is q0_2) return false

        // Centers are compared with j0.c_2.a, and the lists are compared element by element, so
        // order counts.
        if (!j0.c_2.a(d, other.d)) return false
        if (e != other.e) return false
        if (f != other.f) return false

        return true
    }

    override fun hashCode(): Int {
        var result = d.hashCode()
        result = 31 * result + e.hashCode()
        result = 31 * result + (f?.hashCode() ?: 0)
        return result
    }

    /**
     * The center part is left out when d is j0.c_2.d, and stops always prints as null.
     */
    override fun toString(): String {
        return "SweepGradient(" +
                "${if (d != j0.c_2.d) "center=${j0.c_2.h(d)}, " else ""}" +
                "colors=$e, " +
                "stops=$f)"
    }
}
