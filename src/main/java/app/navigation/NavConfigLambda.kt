/*
 * Holds many small one-argument functions in one class, with kind choosing which one runs. Each
 * kind has a single shared instance in the companion, created when the class loads and reused by
 * callers. Kinds 0 to 6 set flags and options on navigation or web objects. Kinds 1 and 3 hand the
 * shared kind 0 and kind 2 instances to a nested call. Kinds 7 to 13 turn reflected types and
 * members into text. The remaining kinds are small helpers for map entries, sequences, identity
 * and null checks.
 */
package app.navigation

import android.webkit.WebSettings

import androidx.compose.ui.layout.l0_2
import androidx.navigation.h0_2
import androidx.navigation.h_2
import androidx.navigation.o0_2
import androidx.navigation.t0_2

import fc.t1_2
import fc.u1_2

import java.lang.reflect.Method

import kd.x_2

import kotlin.jvm.internal.Lambda

import lc.e1_2
import lc.v_2

import oc.a1_2

class NavConfigLambda(@JvmField val kind: Int) :
    Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // popUpTo { inclusive = true }
            0 -> { (p1 as t0_2).a = true; Unit }
            // Passes the route name and the shared kind 0 instance, so the nested block sets the
            // same true flag. Kind 3 repeats this for the connection-fail route with kind 2.
            1 -> { val o = p1 as h0_2; o.a("splash", splashPopUpTo); Unit }
            2 -> { (p1 as t0_2).a = true; Unit }
            3 -> { val o = p1 as h0_2; o.a("connectionFail", connectionFailPopUpTo); Unit }
            // A null WebSettings is accepted: the safe call skips it and still returns Unit.
            4 -> { p1 as WebSettings?; p1?.setJavaScriptEnabled(true); Unit }
            5, 6 -> { // navArgument with a string type
                p1 as h_2; p1.a.let { it.c = o0_2.k }; Unit
            }
            // Reads the method's return type and sends it to the same helper that kinds 8 and 13
            // apply to a class directly.
            7 -> rc.c_2.b((p1 as Method).returnType)
            8 -> rc.c_2.b(p1 as Class<*>)
            // Joins two pieces of text about the same input with " | " between them. Kind 10 does
            // the same for a different input type.
            9 -> x_2.d_3.y(p1 as v_2) + " | " + u1_2.c(p1).b()
            10 -> x_2.d_3.y(p1 as lc.o0_2) + " | " + u1_2.b(p1).b()
            11, 12 -> t1_2.d(((p1 as e1_2) as a1_2).getType())
            13 -> rc.c_2.b(p1 as Class<*>)
            14 -> { // "key=value" with arrays rendered element by element
                // A null key prints as "null" through the template, but a null value throws a
                // NullPointerException at the !! in the else branch.
                val entry = p1 as Map.Entry<*, *>; val k = entry.key as String?; val v = entry.value
                // Each primitive array is a distinct JVM type with its own Arrays.toString
                // overload, so each needs its own branch. For example, key "ids" with IntArray [1,
                // 2] gives "ids=[1, 2]".
                val s = when(v){ is BooleanArray->java.util.Arrays.toString(v); is CharArray->java.util.Arrays.toString(v)
                    is ByteArray->java.util.Arrays.toString(v); is ShortArray->java.util.Arrays.toString(v)
                    is IntArray->java.util.Arrays.toString(v); is FloatArray->java.util.Arrays.toString(v)
                    is LongArray->java.util.Arrays.toString(v); is DoubleArray->java.util.Arrays.toString(v)
                    is Array<*>->java.util.Arrays.toString(v); else ->v!!.toString() }
                "$k=$s"
            }
            15 -> (p1 as Sequence<*>).iterator()
            16 -> p1
            // Returns a Boolean, not Unit, so callers can use it as a predicate.
            17 -> p1 == null
            // The cast is to a non-null String, so both null and non-String input throw
            // ClassCastException or NullPointerException.
            18 -> p1 as String
            else -> { p1 as l0_2; Unit }
        }
    }

    /**
     * Kind 19 reaches the else branch, which only checks the argument's type and returns Unit.
     */
    companion object {
        @JvmField val splashPopUpTo = NavConfigLambda(0)
        @JvmField val splashNavOptions = NavConfigLambda(1)
        @JvmField val connectionFailPopUpTo = NavConfigLambda(2)
        @JvmField val connectionFailNavOptions = NavConfigLambda(3)
        @JvmField val enableJavaScript = NavConfigLambda(4)
        @JvmField val stringNavArgument = NavConfigLambda(5)
        @JvmField val otherStringNavArgument = NavConfigLambda(6)
        @JvmField val methodReturnTypeDesc = NavConfigLambda(7)
        @JvmField val classDesc = NavConfigLambda(8)
        @JvmField val functionSignatureText = NavConfigLambda(9)
        @JvmField val propertySignatureText = NavConfigLambda(10)
        @JvmField val parameterTypeText = NavConfigLambda(11)
        @JvmField val otherParameterTypeText = NavConfigLambda(12)
        @JvmField val otherClassDesc = NavConfigLambda(13)
        @JvmField val mapEntryText = NavConfigLambda(14)
        @JvmField val sequenceIterator = NavConfigLambda(15)
        @JvmField val identity = NavConfigLambda(16)
        @JvmField val isNull = NavConfigLambda(17)
        @JvmField val lineIdentity = NavConfigLambda(18)
        @JvmField val emptyLayout = NavConfigLambda(19)
    }
}
