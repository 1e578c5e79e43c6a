/*
 * Returns a value chosen by kind each time it is called with no arguments, and the companion holds
 * one instance for each kind from 0 to 28. Kinds without a branch, namely 1, 2, 3, 8, 9, 15, 22,
 * 23 and 28, return null.
 */
package app.ui

import android.graphics.PathMeasure
import android.os.Looper
import java.util.LinkedHashMap
import java.util.UUID
import kotlin.jvm.internal.Lambda

// Merged no-argument lambda; [kind] selects the value it supplies
class SupplierLambda(val kind: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // A fresh random UUID string is made on every call.
        0 -> UUID.randomUUID().toString()
        // Kinds that read a static field return that field's current reference, while kinds that
        // call a constructor, such as 5, 7, 16 and 17, build a new object on every call.
        4 -> androidx.compose.foundation.h0_2.a
        5 -> androidx.compose.foundation.r1_2()
        // Kind 6 reaches the inner when with kind still 6, so it yields false.
        6 -> when (kind) {
            6 -> false
            else -> true
        }
        7 -> androidx.compose.foundation.layout.z_2()
        10 -> s.f_2.b_3
        11 -> t.d_2.a_2
        12 -> {
            androidx.compose.material3.d0_2.a_2
            val repeatedColor = u.b_2.t
            // The color read first is passed in both the first and the twentieth position; the
            // other 27 arguments are distinct fields of u.b_2.
            androidx.compose.material3.d0_2.b(
                repeatedColor, u.b_2.j, u.b_2.u_3, u.b_2.k, u.b_2.e, u.b_2.w, u.b_2.l, u.b_2.x, u.b_2.m, u.b_2.A,
                u.b_2.p, u.b_2.B, u.b_2.q, u.b_2.a, u.b_2.g, u.b_2.y, u.b_2.n, u.b_2.z, u.b_2.o, repeatedColor, u.b_2.f,
                u.b_2.d, u.b_2.b, u.b_2.h, u.b_2.c, u.b_2.i, u.b_2.r, u.b_2.s, u.b_2.v
            )
        }
        13 -> k0.r_2(k0.r_2.b)
        // Kind 14 never equals 6 here, so it yields true.
        14 -> when (kind) {
            6 -> false
            else -> true
        }
        16 -> androidx.compose.material3.i1_2()
        17 -> n1.d_2(0)
        18 -> u.o_2.a
        19 -> androidx.compose.material3.c2_2(null, null, null, null, null, 32767)
        // The choice is made on every call: when Looper.getMainLooper() returns null, the n2_2
        // value is returned instead of the m0_2 one.
        20 -> if (Looper.getMainLooper() != null) androidx.compose.runtime.m0_2.c else androidx.compose.runtime.n2_2.c
        // Each call wraps a new empty LinkedHashMap, so results never share a map.
        21 -> d0.h_2(LinkedHashMap<Any?, Any?>())
        24 -> k0.h_2(PathMeasure())
        25 -> Unit
        26 -> androidx.compose.ui.graphics.vector.c_2()
        27 -> androidx.compose.ui.graphics.vector.g_2()
        else -> null
    }

    /**
     * These fields are created once, when the class is first initialized, so callers that use them
     * share one instance per kind.
     */
    companion object {
        @JvmField val UUID_SUPPLIER = SupplierLambda(0)
        @JvmField val NULL_SUPPLIER_ONE = SupplierLambda(1)
        @JvmField val NULL_SUPPLIER_TWO = SupplierLambda(2)
        @JvmField val NULL_SUPPLIER_THREE = SupplierLambda(3)
        @JvmField val FOUNDATION_SHARED_SUPPLIER = SupplierLambda(4)
        @JvmField val FOUNDATION_NEW_SUPPLIER = SupplierLambda(5)
        @JvmField val FALSE_SUPPLIER = SupplierLambda(6)
        @JvmField val LAYOUT_NEW_SUPPLIER = SupplierLambda(7)
        @JvmField val NULL_SUPPLIER_EIGHT = SupplierLambda(8)
        @JvmField val NULL_SUPPLIER_NINE = SupplierLambda(9)
        @JvmField val SHARED_DEFAULT_SUPPLIER = SupplierLambda(10)
        @JvmField val SECOND_SHARED_DEFAULT_SUPPLIER = SupplierLambda(11)
        @JvmField val COLOR_SCHEME_SUPPLIER = SupplierLambda(12)
        @JvmField val GRAPHICS_VALUE_SUPPLIER = SupplierLambda(13)
        @JvmField val TRUE_SUPPLIER = SupplierLambda(14)
        @JvmField val NULL_SUPPLIER_FIFTEEN = SupplierLambda(15)
        @JvmField val MATERIAL_NEW_SUPPLIER = SupplierLambda(16)
        @JvmField val ZERO_VALUE_SUPPLIER = SupplierLambda(17)
        @JvmField val THIRD_SHARED_DEFAULT_SUPPLIER = SupplierLambda(18)
        @JvmField val MATERIAL_DEFAULTS_SUPPLIER = SupplierLambda(19)
        @JvmField val LOOPER_DEPENDENT_SUPPLIER = SupplierLambda(20)
        @JvmField val MAP_HOLDER_SUPPLIER = SupplierLambda(21)
        @JvmField val NULL_SUPPLIER_TWENTY_TWO = SupplierLambda(22)
        @JvmField val NULL_SUPPLIER_TWENTY_THREE = SupplierLambda(23)
        @JvmField val PATH_MEASURE_SUPPLIER = SupplierLambda(24)
        @JvmField val UNIT_SUPPLIER = SupplierLambda(25)
        @JvmField val NEW_VECTOR_ITEM_SUPPLIER = SupplierLambda(26)
        @JvmField val NEW_VECTOR_ELEMENT_SUPPLIER = SupplierLambda(27)
        @JvmField val NULL_SUPPLIER_TWENTY_EIGHT = SupplierLambda(28)

        init {
            SupplierLambda(29)
        }
    }
}
