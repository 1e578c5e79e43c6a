/*
 * A no-argument function object runs one of many unrelated bodies, chosen by caseId, each of which
 * casts the captured object to the type it expects and builds a value from it. invoke is the entry
 * point, and for several ids it hands off to computeList, computeScope, computeArgumentMap or
 * computeNames, which branch on caseId again. The bodies build a navigation controller for a
 * fragment, create a SQLite open helper, pack three numbers into one BigInteger, hash a
 * name-to-value map, and assemble type lists and annotation-argument maps. Calls share no state
 * except what the captured object holds, and case 15 clears a field on that object.
 */
package androidx.navigation

import android.database.sqlite.SQLiteOpenHelper
import com.talrevel.android.service.InfiniteVpnService
import fc.j1_2
import fc.l1_2
import fc.n1_2
import fc.q1_2
import java.io.File
import java.math.BigInteger
import java.util.Arrays
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.KotlinRetention
import kotlin.reflect.jvm.internal.impl.load.java.ReportLevel
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import yd.d1

// Shared no-argument lambda: caseId selects which body runs against the captured object.
class q_2(@JvmField val captured: Any?, @JvmField val caseId: Int) : Lambda<Any?>(0), wb.a {

    /**
     * Case 28 asks the captured scope for h of its x result. Any other id takes the keys of v.d_3
     * and drops each key whose k() is true or that is listed in vd.j_2.c. It then maps each
     * remaining key through j(), keeping the key order.
     */
    fun computeNames(): Collection<*> {
        when (caseId) {
            28 -> {
                val scope = captured as sd.r_2
                return scope.h(cc.d_2.x(scope.b, null, 3))
            }
            else -> {
                val classIds = (captured as vd.r_2).v.d_3.keys
                val filtered = ArrayList<Any?>()
                for (item in classIds) {
                    val classId = item as jd.b_2
                    if (!classId.k() && !vd.j_2.c.contains(classId)) {
                        filtered.add(item)
                    }
                }
                // The result is presized from the filtered list and gets one element per kept key,
                // so the two lists always match in length.
                val result = ArrayList<Any?>(kotlin.collections.q_2.w0(filtered))
                for (classId in filtered) {
                    result.add((classId as jd.b_2).j())
                }
                return result
            }
        }
    }

    /**
     * Case 14 reads the s field of the descriptor returned by g0. Every other id, including 16,
     * applies the holder's stored function b to its argument c and casts the result.
     */
    fun computeScope(): sd.n_2 {
        when (caseId) {
            14 -> {
                return ((captured as lc.a0_2).g0(ic.o_2.g) as oc.a0_2).s
            }
            else -> {
                val holder = captured as lc.s0_2
                return holder.b.invoke(holder.c) as sd.n_2
            }
        }
    }

    /**
     * Case 12 wraps each upper bound, and case 25 builds the supertypes of a type constructor.
     * Case 26 merges supertype members into the captured scope, and any other id, including 27,
     * returns the two values n and o of scope.b.
     */
    fun computeList(): List<*> {
        when (caseId) {
            12 -> {
                val upperBounds = (captured as l1_2).c.upperBounds
                // Each bound becomes a j1_2 with a null second argument, keeping the order of the
                // upper bounds.
                val result = ArrayList<j1_2>(kotlin.collections.q_2.w0(upperBounds))
                for (bound in upperBounds) {
                    result.add(j1_2(bound as yd.a0_2, null))
                }
                return result
            }
            25 -> {
                val typeConstructor = captured as nd.m_2
                val comparableType = typeConstructor.i().k("Comparable").m()
                // The list starts with Comparable<in T> alone, where T is the constructor's own
                // type d used with IN variance.
                val supertypes = e7.c_2.U(
                    dc.i0_2.H0(comparableType, e7.c_2.R(yd.m0_2(typeConstructor.d, Variance.IN_VARIANCE)), null, 2)
                )
                val module = typeConstructor.b
                val primitiveTypes = e7.c_2.S(
                    module.i().t(PrimitiveType.INT),
                    module.i().t(PrimitiveType.LONG),
                    module.i().t(PrimitiveType.BYTE),
                    module.i().t(PrimitiveType.SHORT)
                )
                // Example: if c contains the LONG type, Number is appended and the result is
                // [Comparable<in T>, Number]. If c holds none of the four integer types, only
                // Comparable remains.
                if (primitiveTypes.any { typeConstructor.c.contains(it) }) {
                    supertypes.add(typeConstructor.i().k("Number").m())
                }
                return supertypes
            }
            26 -> {
                val scope = captured as sd.h_2
                val declared = scope.h()
                val generated = ArrayList<lc.v_2>(3)
                val supertypes = scope.b.d().b()
                val members = ArrayList<Any?>()
                for (supertype in supertypes) {
                    // Members from every supertype's scope are gathered into one list before
                    // grouping, so members with the same name from different supertypes end up in
                    // one group.
                    kotlin.collections.s_2.B0(cc.d_2.x((supertype as yd.a0_2).N(), null, 3), members)
                }
                val byName = members.filterIsInstance<lc.c_2>().groupBy { it.getName() }
                for ((name, group) in byName) {
                    // Members with the same name are split further into lc.v_2 instances and all
                    // others, and each kind is passed to h on its own.
                    val byKind = group.groupBy { it is lc.v_2 }
                    for ((isFunction, sameKind) in byKind) {
                        val overridingUtil = ld.l_2.d_3
                        // Only the lc.v_2 group is checked against declared members of the same
                        // name. Other kinds are passed an empty list of current members.
                        val fromCurrent: Collection<Any?> = if (isFunction) {
                            declared.filter { ((it as lc.v_2) as oc.p_2).getName() == name }
                        } else {
                            emptyList()
                        }
                        // The oc.s_2 callback receives generated, which is how h adds descriptors
                        // to that list.
                        overridingUtil.h(name, sameKind, fromCurrent, scope.b, oc.s_2(generated, scope))
                    }
                }
                // The result joins the members gathered in generated with the members declared by
                // the scope.
                return kotlin.collections.t_2.X0(j5.j_2.p(generated), declared)
            }
            else -> {
                val scope = captured as sd.q_2
                return e7.c_2.S(y4.l_2.n(scope.b), y4.l_2.o(scope.b))
            }
        }
    }

    fun computeArgumentMap(): Map<*, *> {
        // Both branches fall back to this empty map whenever the argument does not lead to a
        // value.
        val empty = kotlin.collections.v_2.c
        when (caseId) {
            19 -> {
                val argument = (captured as uc.j_2).d
                val enumArgument = argument as? ad.k_2
                val retention = if (enumArgument != null) {
                    // The enum entry's name is looked up in uc.e_2.b. A name missing from that
                    // table gives null retention, and the method then returns the empty map.
                    uc.e_2.b[jd.f_2.e((enumArgument as rc.v_2).b.name).b()] as KotlinRetention?
                } else {
                    null
                }
                val value = if (retention != null) {
                    // The value pairs the class id built from ic.n_2.v with the retention's enum
                    // name.
                    nd.i_2(jd.b_2.l(ic.n_2.v), jd.f_2.e(retention.name))
                } else {
                    null
                }
                val map = if (value != null) v4.i_2.F(Pair(uc.c_2.c, value)) else null
                return map ?: empty
            }
            else -> {
                val argument = (captured as uc.k_2).d
                // Case 20 treats an array argument as a list of its elements and wraps a single
                // enum argument in a one-element list. Any other kind of argument yields the empty
                // map.
                val value = if (argument is ad.e_2) {
                    uc.e_2.a((argument as rc.h_2).a())
                } else if (argument is ad.k_2) {
                    uc.e_2.a(e7.c_2.R(argument))
                } else {
                    null
                }
                val map = if (value != null) v4.i_2.F(Pair(uc.c_2.b, value)) else null
                return map ?: empty
            }
        }
    }

    override fun invoke(): Any? {
        when (caseId) {
            0 -> {
                val entry = captured as r_2
                // Case 0 builds an e0_2 from the entry's a_2 and w fields.
                return e0_2(entry.a_2, entry.w)
            }
            1 -> {
                val fragment = captured as androidx.navigation.fragment.l_2
                // Case 1 needs an attached fragment, because the controller is created from its
                // context. Before attachment the context is null and this case throws.
                val context = fragment.context
                    ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
                val navController = d0_2(context)
                navController.x(fragment)
                navController.y(fragment.viewModelStore)
                val childNavigator = androidx.navigation.fragment.d_2(fragment.requireContext(), fragment.childFragmentManager)
                val navigatorProvider = navController.w
                // The child-fragment navigator is registered first, and the container navigator
                // second.
                navigatorProvider.a(childNavigator)
                val id = fragment.id
                // Example: a fragment with no id set (0 or -1) hosts its destinations in
                // nav_host_fragment_container. A fragment with id 42 uses 42.
                val containerId = if (id == 0 || id == -1) androidx.navigation.fragment.R.id.nav_host_fragment_container else id
                navigatorProvider.a(
                    androidx.navigation.fragment.k_2(fragment.requireContext(), fragment.childFragmentManager, containerId)
                )
                // The saved controller state is read from the registry and passed to q before any
                // graph is set on the controller.
                val navState = fragment.savedStateRegistry.a("android-support-nav:fragment:navControllerState")
                if (navState != null) {
                    navController.q(navState)
                }
                // A provider is registered under the same key, so the controller's state is
                // written out the next time the registry saves.
                fragment.savedStateRegistry.c(
                    "android-support-nav:fragment:navControllerState",
                    androidx.activity.f_2(navController, 3)
                )
                val graphState = fragment.savedStateRegistry.a("android-support-nav:fragment:graphId")
                if (graphState != null) {
                    fragment.o = graphState.getInt("android-support-nav:fragment:graphId")
                }
                fragment.savedStateRegistry.c("android-support-nav:fragment:graphId", androidx.activity.f_2(fragment, 4))
                val graphId = fragment.o
                val navInflater = navController.D
                // A graph id restored from saved state takes precedence over the one in the
                // fragment arguments. If both are 0, no graph is set and the controller is
                // returned without one.
                if (graphId != 0) {
                    navController.t((navInflater.value as e0_2).b(graphId), null)
                } else {
                    val arguments = fragment.arguments
                    val argumentGraphId = arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
                    val startDestinationArgs = arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    if (argumentGraphId != 0) {
                        navController.t((navInflater.value as e0_2).b(argumentGraphId), startDestinationArgs)
                    }
                }
                return navController
            }
            2 -> {
                return (captured as g.d_2).e()
            }
            3 -> {
                val delegate = captured as r3.g_2
                val helper: SQLiteOpenHelper
                // The database file goes under noBackupFilesDir only when a name exists and p is
                // set. Otherwise the name is passed unchanged, and a null name gives
                // SQLiteOpenHelper an in-memory database.
                if (delegate.e != null && delegate.p) {
                    val file = File(delegate.c.noBackupFilesDir, delegate.e)
                    helper = r3.f_2(
                        delegate.c,
                        file.absolutePath,
                        androidx.emoji2.text.w_2(null as Any?, 4),
                        delegate.o,
                        delegate.q
                    )
                } else {
                    helper = r3.f_2(
                        delegate.c,
                        delegate.e,
                        androidx.emoji2.text.w_2(null as Any?, 4),
                        delegate.o,
                        delegate.q
                    )
                }
                // Write-ahead logging follows the delegate's s flag.
                helper.setWriteAheadLoggingEnabled(delegate.s)
                return helper
            }
            4 -> {
                val version = captured as a4.g_2
                // The three numbers are packed as ((c << 32) | e) << 32 | o. Example: c=1, e=2,
                // o=3 gives 2^64 + 2·2^32 + 3.
                return BigInteger.valueOf(version.c.toLong()).shiftLeft(32)
                    .or(BigInteger.valueOf(version.e.toLong())).shiftLeft(32)
                    .or(BigInteger.valueOf(version.o.toLong()))
            }
            5 -> {
                // With a SupervisorJob, a failing child coroutine does not cancel its siblings or
                // the scope.
                return CoroutineScope(SupervisorJob().plus((captured as InfiniteVpnService).ioDispatcher))
            }
            6 -> {
                return t4.g_2.w(captured as Array<Any?>)
            }
            7 -> {
                return (captured as Iterable<*>).iterator()
            }
            8 -> {
                return n1_2.a((captured as fc.z_2).a())
            }
            9 -> {
                return fc.c0_2(captured as fc.d0_2)
            }
            10 -> {
                return fc.e0_2(captured as fc.f0_2)
            }
            11 -> {
                return fc.g0_2(captured as fc.h0_2)
            }
            12 -> {
                return computeList()
            }
            13 -> {
                // Hash of a name-to-value map, with arrays hashed by content.
                var hash = 0
                for ((key, value) in captured as Map<String, Any>) {
                    val valueHash = when (value) {
                        is BooleanArray -> Arrays.hashCode(value)
                        is CharArray -> Arrays.hashCode(value)
                        is ByteArray -> Arrays.hashCode(value)
                        is ShortArray -> Arrays.hashCode(value)
                        is IntArray -> Arrays.hashCode(value)
                        is FloatArray -> Arrays.hashCode(value)
                        is LongArray -> Arrays.hashCode(value)
                        is DoubleArray -> Arrays.hashCode(value)
                        is Array<*> -> Arrays.hashCode(value)
                        else -> value.hashCode()
                    }
                    // Each entry adds valueHash xor (keyHash·127), and the sum does not depend on
                    // iteration order. Example: an entry with key hash 1 and value hash 0 adds
                    // 127.
                    hash += valueHash xor (key.hashCode() * 127)
                }
                return hash
            }
            14 -> {
                return computeScope()
            }
            15 -> {
                val settings = captured as kc.i_2
                // The initializer can be used only once. It is cleared after it runs, so a second
                // call finds f null and throws AssertionError.
                val initializer = settings.f
                    ?: throw AssertionError("JvmBuiltins instance has not been initialized properly")
                val builtIns = initializer.invoke() as kc.g_2
                settings.f = null
                return builtIns
            }
            16 -> {
                return computeScope()
            }
            17 -> {
                val classifier = captured as mc.i_2
                return classifier.a.j(classifier.b).m()
            }
            18 -> {
                val state = captured as tc.a0_2
                // The array lists the global level first, then an optional migration entry, then
                // one entry per key. Example: key "a" at a level whose description is "strict"
                // gives "@a:strict".
                val descriptions = buildList {
                    add(state.a.description)
                    val migrationLevel = state.b
                    if (migrationLevel != null) {
                        add("under-migration:" + migrationLevel.description)
                    }
                    for ((key, level) in state.c) {
                        add("@" + key + ":" + (level as ReportLevel).description)
                    }
                }
                return descriptions.toTypedArray()
            }
            19 -> {
                return computeArgumentMap()
            }
            20 -> {
                return computeArgumentMap()
            }
            21 -> {
                val scope = captured as xc.d_2
                val scopes = ArrayList<kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.r_2>()
                // One member scope is requested for each part class in the map. Part classes that
                // yield no scope are skipped.
                for (partClass in (y4.l_2.y(scope.c.u, xc.q_2.y[0]) as Map<*, *>).values) {
                    val memberScope = (scope.b.a as wc.a).d.a(scope.c, partClass as cd.d0_2)
                    if (memberScope != null) {
                        scopes.add(memberScope)
                    }
                }
                return (q1_2.q(scopes) as Collection<sd.n_2>).toTypedArray()
            }
            22 -> {
                // Builds an error type of kind CANNOT_COMPUTE_ERASED_BOUND, using the captured
                // object's string form as its argument.
                return ae.i_2.c(ErrorTypeKind.CANNOT_COMPUTE_ERASED_BOUND, (captured as j4.i_2).toString())
            }
            23 -> {
                val renderer = captured as kd.x_2
                val changeOptions = kd.u_2.c
                val options = renderer.a_2
                val copy = kd.d0_2()
                // Builds a fresh options object, copying over only the fields whose current value
                // is a zb.a property.
                for (field in kd.d0_2::class.java.declaredFields) {
                    // Skip static fields.
                    if ((field.modifiers and 8) == 0) {
                        // Private fields must be made accessible before reflection can read or
                        // write them.
                        field.isAccessible = true
                        // Fields holding anything other than a zb.a keep the value given by the
                        // d0_2 constructor.
                        val property = field.get(options) as? zb.a ?: continue
                        val fieldName = field.name
                        kotlin.text.q_2.F0(fieldName, "is", false)
                        val owner = kotlin.jvm.internal.j_2.a(kd.d0_2::class.java)
                        var capitalized = field.name
                        if (capitalized.length > 0) {
                            capitalized = Character.toUpperCase(capitalized[0]).toString() + capitalized.substring(1)
                        }
                        PropertyReference1Impl(owner, field.name, "get" + capitalized)
                        // Each copied property gets the source property's value a and is bound to
                        // the new options object.
                        field.set(copy, kd.b0_2(property.a, copy))
                    }
                }
                // changeOptions is applied to the copy, so the source renderer's options stay as
                // they were.
                changeOptions.invoke(copy)
                copy.a = true
                return kd.x_2(copy)
            }
            24 -> {
                return (captured as d1).b()
            }
            25 -> {
                return computeList()
            }
            26 -> {
                return computeList()
            }
            27 -> {
                return computeList()
            }
            28 -> {
                return computeNames()
            }
            else -> {
                // Every id not listed above, including 29 and higher, takes the default branch of
                // computeNames.
                return computeNames()
            }
        }
    }
}
