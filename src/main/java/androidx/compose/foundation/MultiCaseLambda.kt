/*
 * A single function object whose invoke picks one of many unrelated bodies by caseId: drawing,
 * offset adjustment, touch dispatch, font resolution and caching, navigation options, Java and
 * Kotlin class resolution, type qualifiers, enum entries and future completion. The receiver and
 * extra fields hold captured values that each body casts to the types it needs, and the argument
 * is cast the same way. Several cases hand off to helper methods, which test caseId again to
 * choose their branch, so each helper's last branch serves the one remaining id routed to it. Any
 * id without its own test in invoke, such as 8 or anything above 25, reaches the final branch,
 * which looks up an enum entry by name.
 */
package androidx.compose.foundation

import android.graphics.Typeface
import android.view.MotionEvent
import android.view.View
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import annotations.AnnotationsUtil
import cache.ResultCache
import common.CommonUtils
import components.JavaResolverComponents
import context.ResolverContext
import database.SqlDatabase
import descriptors.AccessorDeclaration
import descriptors.EnumEntryDescriptors
import draw.ContentDrawScope
import draw.DrawFunctions
import enhancement.IndexedQualifiers
import enhancement.TypeQualifiers
import enhancement.TypeWithDefaults
import finders.ClassFinderUtils
import font.DefaultFontFamily
import font.FontResolveJob
import font.GenericFontFamily
import font.ResolveResult
import font.TypefaceRequest
import font.TypefaceRequestCache
import font.TypefaceResult
import geometry.Offset
import graphics.DrawBrush
import graphics.DrawPath
import graphics.LayerModifier
import graphics.LayerNode
import holder.ObjectPair
import javaresolve.ClassLookupRequest
import javaresolve.JavaClassScope
import javaresolve.JavaResolveLambda
import javaresolve.JavaScopeLambda
import javaresolve.LazyJavaClassDescriptor
import javaresolve.LookupFound
import javaresolve.LookupNotFound
import javaresolve.LookupSkipped
import javaresolve.PackageScope
import kotlinx.coroutines.Deferred
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import lookup.ClassRequest
import migration.MigrationTask
import model.SourceElements
import modifier.Mergeable
import names.ClassId
import names.Name
import node.NodeDrawScope
import outcome.LookupOutcome
import protomaps.EnumEntryTable
import reflectimpl.ReflectBinaryClass
import reflectimpl.ReflectClassFileFinder
import resolve.DescriptorUtils
import sequence.SequenceBuilders
import sequence.SequenceTerminals
import sources.SourceElementFactory
import storage.LockBasedStorage
import storage.StoredValues
import structure.JavaField
import structure.ReflectJavaClass
import style.StyleUtils
import support.SupportUtils
import typeface.TypefaceFactory
import typesystem.ArgumentMarker
import typesystem.ParameterMarker
import typesystem.TypeSystemContext
import java.util.concurrent.CancellationException

// Several one-argument lambdas merged into one class; caseId selects which body runs.
class MultiCaseLambda(val caseId: Int, val receiver: Any?, val extra: Any?) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Each branch returns Unit, a computed value or null. If p1, receiver or extra is not of the
     * type a case expects, the cast throws a ClassCastException before any work is done.
     */
    override fun invoke(p1: Any?): Any?{
    val o1 = p1
        // Cases 0 and 1 share drawContent, which checks caseId again to choose between its two
        // bodies.
        if (caseId == 0) {
        drawContent(o1 as ContentDrawScope)
        return Unit
        }
        if (caseId == 1) {
        drawContent(o1 as ContentDrawScope)
        return Unit
        }
        // Cases 2 and 18 use the Throwable overload below; there, case 2 ignores the argument and
        // every other id completes a future.
        if (caseId == 2) {
        invoke(o1 as Throwable)
        return Unit
        }
        // When the receiver's flag b is set, the offset is negated before it is passed to a and
        // the result is negated again, so the caller gets values in its own direction. For
        // example, with b true an input of (3, 4) goes in as (-3, -4), and a result of (-1, -2)
        // comes back as (1, 2).
        if (caseId == 3) {
        val a1 = (o1 as Offset).packedValue
        val o2 = receiver as androidx.compose.foundation.gestures.t1_2
        val a2 = o2.a(extra as androidx.compose.foundation.gestures.b1_2, if (o2.b) Offset.times(a1, -1.0f) else a1, 2)
        val l1 = if (o2.b) Offset.times(a2, -1.0f) else a2

        return Offset(l1)
        }
        if (caseId == 4) {
        (o1 as Number).toLong()

        // The stored float d is read and reset to zero before the callback runs, so each value is
        // delivered once and a callback that re-enters sees 0 rather than the same amount again.
        val o2 = receiver as androidx.compose.foundation.gestures.g2_2
        val d = o2.d
        o2.d = 0.0f
        (extra as (Float) -> Unit).invoke(d)
        return Unit
        }
        // Cases 5, 7, 16 and 17 build their DisposableEffectResult in createDisposableEffect,
        // which tests caseId again; 17 takes its final branch.
        if (caseId == 5) {
        return createDisposableEffect(o1 as DisposableEffectScope)
        }
        // Cases 6, 9 and 10 go to the placement overload invoke(l0_2); 10 takes its last branch.
        if (caseId == 6) {
        invoke(o1 as androidx.compose.ui.layout.l0_2)
        return Unit
        }
        if (caseId == 7) {
        return createDisposableEffect(o1 as DisposableEffectScope)
        }
        if (caseId == 9) {
        invoke(o1 as androidx.compose.ui.layout.l0_2)
        return Unit
        }
        if (caseId == 10) {
        invoke(o1 as androidx.compose.ui.layout.l0_2)
        return Unit
        }
        if (caseId == 11) {
        val event = o1 as MotionEvent
        // Action 0 is MotionEvent.ACTION_DOWN. For it, the handler's Boolean result sets the
        // receiver's b to 2 when true and 3 when false. For every other action the handler runs
        // and its result is not recorded.
        if (event.actionMasked == 0) {
            val o2 = receiver as androidx.compose.ui.input.pointer.v_2
            // The handler b on extra must be assigned before any event arrives; while it is null,
            // the same exception a Kotlin lateinit read would raise is thrown.
            val b = (extra as androidx.compose.ui.input.pointer.w_2).b ?: throw UninitializedPropertyAccessException("lateinit property onTouchEvent has not been initialized")
            o2.b = if (!(b.invoke(event) as Boolean)) 3 else 2
        } else {
            val b = (extra as androidx.compose.ui.input.pointer.w_2).b ?: throw UninitializedPropertyAccessException("lateinit property onTouchEvent has not been initialized")
            b.invoke(event)
        }
        return Unit
        }
        // Resolves a platform Typeface for the request. A null or DefaultFontFamily uses the
        // factory with no name, a GenericFontFamily uses its name, and any other family type
        // reaches the throw at the end. Factory variant 0 takes the basic path; other variants
        // take the resolved path.
        if (caseId == 12) {
        val o2 = receiver as FontResolveJob
        val e = extra as TypefaceRequest
        val fontMatcher = o2.platformResolver
        val currentFontFamilyResolver = e.fontFamily
        // A missing family is treated the same as the default family.
        val cleanPostScript = currentFontFamilyResolver == null || currentFontFamilyResolver is DefaultFontFamily
        val a1 = fontMatcher.e
        val c = e.fontStyle
        val b = e.fontWeight
        val fontWeight = b

        if (cleanPostScript) {
            val builder = a1 as TypefaceFactory
            val typeface = when (builder.variant) {
                0 -> TypefaceFactory.createBasic(null, b, c)
                else -> TypefaceFactory.createResolved(null, b, c)
            }

            return TypefaceResult(typeface, true)
        } else if (currentFontFamilyResolver is GenericFontFamily) {
            val fontWeightDegrees = a1 as TypefaceFactory
            val fontName = currentFontFamilyResolver
            when (fontWeightDegrees.variant) {
                0 -> {
                    return TypefaceResult(TypefaceFactory.createBasic(fontName.name, fontWeight, c), true)
                }
                else -> {
                    val fontName2 = fontName.name
                    // Weights are grouped by hundreds. For example, 150 gives 1 and the "-thin"
                    // suffix, 300 gives "-light", 500 gives "-medium", and 900 or 1000 gives
                    // "-black". Weights 400, 600 and 700, and any bucket outside 0..10, keep the
                    // plain family name.
                    val fontWeightDegrees2 = fontWeight.weight / 100
                    val androidFont = when (fontWeightDegrees2) {
                        in 0 until 2 -> fontName2 + "-thin"
                        in 2 until 4 -> fontName2 + "-light"
                        4 -> fontName2
                        5 -> fontName2 + "-medium"
                        in 6 until 8 -> fontName2
                        in 8 until 11 -> fontName2 + "-black"
                        else -> fontName2
                    }
                    val typeface = if (androidFont.isNotEmpty()) {
                        val androidFontTypeface = TypefaceFactory.createResolved(androidFont, fontWeight, c)
                        if (androidFontTypeface != Typeface.create(Typeface.DEFAULT, StyleUtils.typefaceStyleOf(fontWeight, c))
                                && androidFontTypeface != TypefaceFactory.createResolved(null, fontWeight, c)) androidFontTypeface else null
                    } else {
                        null
                    }
                    // Each TypefaceResult built in this case passes true as its second argument,
                    // so case 13 will store it.
                    return TypefaceResult(typeface ?: TypefaceFactory.createResolved(fontName2, fontWeight, c), true)
                }
            }
        }

        // Only families that are neither null, default nor generic get here.
        throw IllegalStateException("Could not load font")
        }
        // Records the outcome of a font resolution. A cacheable result is stored under its
        // request. Any other result removes the request's entry, so a stale earlier result is not
        // reused. The argument must be a TypefaceResult, or the cast inside throws.
        if (caseId == 13) {
        val finalResult = o1 as ResolveResult
        val o2 = receiver as ObjectPair
        val d = o2.first as TypefaceRequestCache
        val e = extra as TypefaceRequest
        // Locking on the TypefaceRequestCache, the first element of the pair, serializes this put
        // or remove with any other code that synchronizes on the same object.
        synchronized(d) {
            if ((finalResult as TypefaceResult).cacheable) {
                (o2.second as ResultCache).put(e, finalResult)
            } else {
                (o2.second as ResultCache).remove(e)
            }
        }
        return Unit
        }
        if (caseId == 14) {
        // The argument is merged with extra, and the merged value is handed to Z on the receiver.
        val it = o1 as Mergeable
        (receiver as androidx.compose.ui.node.a).Z(it.merge(extra as Mergeable))
        return Unit
        }
        if (caseId == 15) {
        val h0 = o1 as androidx.navigation.h0_2
        // Block A runs on a fresh c_2; its a and b are then copied into e and f of h0.a, and g and
        // h are set to -1.
        val b = androidx.compose.ui.window.b_2.A
        val c = androidx.navigation.c_2()
        b.invoke(c)
        val a0 = c.a
        val a3 = h0.a
        a3.e = a0
        a3.f = c.b
        a3.g = -1
        a3.h = -1
        val o2 = receiver as androidx.navigation.y_2
        val o3 = extra

        // r becomes true only when the receiver is an a0_2 and no element of z_2.n(receiver)
        // equals e.f()?.e. A null e.f() makes that comparison against null.
        var r = false
        if (o2 is androidx.navigation.a0_2) {
            val parents2 = com.google.common.reflect.z_2.n(o2)
            val e = o3 as androidx.navigation.r_2
            val iterator = parents2.iterator()
            r = true
            while (iterator.hasNext()) {
                val childDestId = iterator.next() as androidx.navigation.y_2
                val firstDestId = e.f()
                if (childDestId == firstDestId?.e) {
                    r = false
                    break
                }
            }
        }
        if (r) {
            // Graph c must already be set; while it is null, the step throws with the setGraph
            // message.
            val navGraph = (o3 as androidx.navigation.r_2).c ?: throw IllegalStateException(
                "You must call setGraph() before calling getGraph()")

            // Takes the last element of the sequence generated from navGraph.q(navGraph.x, true)
            // by b_2.D, and casts it to y_2.
            val dest = SequenceTerminals.last(SequenceBuilders.generate(navGraph.q(navGraph.x, true),
                androidx.compose.ui.window.b_2.D)) as androidx.navigation.y_2
            val u = androidx.compose.ui.window.b_2.B
            val options = h0
            // h0's d is pointed at the found destination's t, and f is cleared. Block B then fills
            // a fresh t0_2, whose a and b replace f and g.
            options.d = dest.t
            options.f = false
            val popUpToBuilder = androidx.navigation.t0_2()
            u.invoke(popUpToBuilder)
            options.f = popUpToBuilder.a
            options.g = popUpToBuilder.b
        }

        return Unit
        }
        if (caseId == 16) {
        return createDisposableEffect(o1 as DisposableEffectScope)
        }
        if (caseId == 17) {
        return createDisposableEffect(o1 as DisposableEffectScope)
        }
        if (caseId == 18) {
        invoke(o1 as Throwable)
        return Unit
        }
        // Cases 19 and 20 both go to runOnDatabase, which tests caseId again.
        if (caseId == 19) {
        return runOnDatabase(o1 as SqlDatabase)
        }
        if (caseId == 20) {
        return runOnDatabase(o1 as SqlDatabase)
        }
        if (caseId == 21) {
        val accessorName = o1 as Name
        val o2 = receiver as AccessorDeclaration
        // A name equal to the accessor's own returns a one-element collection holding the
        // accessor. Otherwise, the results of findInheritedByName and findByName on the scope are
        // combined through X0.
        if (o2.name == accessorName) {
            return CommonUtils.singletonCollection(o2) as Collection<*>
        } else {
            val e = extra as JavaClassScope
            val list = JavaClassScope.findByName(e, accessorName)
            return kotlin.collections.t_2.X0(JavaClassScope.findInheritedByName(e, accessorName), list)
        }
        }
        if (caseId == 22) {
        val name = o1 as Name
        val o2 = receiver as JavaClassScope
        // A name listed in nestedClassNames resolves to a nested class. Any other name is checked
        // against the enum entry fields, and null comes back when neither matches.
        val contains = (o2.nestedClassNames.invoke() as Set<*>).contains(name)
        if (!contains) {
            val field = (o2.enumEntryFields.invoke() as Map<*, *>)[name] as JavaField?
            if (field != null) {
                val e = extra as ResolverContext
                val sourceElement = e.storageManager()
                // The entry's value is wrapped as a lazy value from the storage manager around
                // JavaScopeLambda(o2, 2) rather than computed at this point.
                val value = (sourceElement as LockBasedStorage).createLazyValue(JavaScopeLambda(o2, 2))
                return EnumEntryDescriptors.create(e.storageManager(), o2.ownerDescriptor, name, value,
                    AnnotationsUtil.resolveAnnotations(e, field),
                    ((e.components as JavaResolverComponents).sourceElementFactory as SourceElementFactory).sourceElement(field))
            }
            return null
        } else {
            val e = extra as ResolverContext
            val h = (e.components as JavaResolverComponents).classFinder
            // The !! requires the owner descriptor to have a class id; the nested id is derived
            // from it by appending the requested name.
            val classFile = DescriptorUtils.getClassId(o2.ownerDescriptor)!!
            val aClass = classFile.createNestedClassId(name)
            val source = o2.jClass
            val bytes = h.findClass(ClassRequest(aClass, source, 2))
            // A null answer from the class finder means there is no such nested class, and null is
            // returned.
            return if (bytes != null) {
                LazyJavaClassDescriptor(e, o2.ownerDescriptor, bytes, null)
            } else {
                null
            }
        }
        }
        // Resolves a class by name in the receiver's package. It first looks for a Kotlin binary
        // class, by the Java class's fq name when the request carries one and by ClassId
        // otherwise. If it finds none, it falls back to a lazy Java class descriptor.
        if (caseId == 23) {
        val request = o1 as ClassLookupRequest
        val receiver = receiver as PackageScope
        val packageFqName = receiver.packageDescriptor.fqName
        val name = request.name
        val otherClsId = ClassId(packageFqName, name)
        val e = extra
        var otherRequest = request.javaClass
        val d4 = if (otherRequest != null) {
            val finder = ((e as ResolverContext).components as JavaResolverComponents).kotlinClassFinder as ReflectClassFileFinder
            finder.findKotlinClassByName((otherRequest as ReflectJavaClass).fqName().asString())
        } else {
            val finder = ((e as ResolverContext).components as JavaResolverComponents).kotlinClassFinder as ReflectClassFileFinder
            finder.findKotlinClassByClassId(otherClsId)
        }
        // Only a ClassFileResult answer yields a binary class; any other answer leaves it null.
        val kotlinJvmBinaryClass = if (d4 != null) (if (d4 is binary.ClassFileResult) d4 else null)?.binaryClass else null
        val classId = if (kotlinJvmBinaryClass != null) (kotlinJvmBinaryClass as ReflectBinaryClass).classId() else null
        // A class id that is nested or local skips all of this and ends in null. A missing id, or
        // a top-level one, goes on to the lookup.
        if (classId == null || !classId.isNestedClass() && !classId.isLocal) {
            // The outcome stays NotFound when there is no binary class or deserialization gives
            // null. It becomes Skipped when the header kind is not CLASS, and Found when a
            // descriptor is built.
            var d: LookupOutcome = LookupNotFound.INSTANCE
            if (kotlinJvmBinaryClass != null) {
                val otherBZF = kotlinJvmBinaryClass as ReflectBinaryClass
                if (otherBZF.header.a == KotlinClassHeader.Kind.CLASS) {
                    val self = (receiver.context.components as JavaResolverComponents).deserializedResolver
                    val classFileDT1 = self.readClassData(kotlinJvmBinaryClass)
                    val commonBodyVisitor = if (classFileDT1 == null) {
                        null
                    } else {
                        val components = self.components()
                        val h0 = otherBZF.classId()
                        components.classDeserializer.deserializeClass(h0, classFileDT1)
                    }
                    if (commonBodyVisitor != null) {
                        d = LookupFound(commonBodyVisitor)
                    }
                } else {
                    d = LookupSkipped.INSTANCE
                }
            }
            // Found returns its descriptor, and Skipped falls through to null. Only NotFound goes
            // on to try a Java class, and any other outcome type throws.
            if (d is LookupFound) {
                return d.descriptor
            } else if (d !is LookupSkipped) {
                if (d !is LookupNotFound) {
                    throw NoWhenBranchMatchedException()
                }
                // If the request carried no Java class, the class finder is asked for one by the
                // package-level ClassId.
                if (otherRequest == null) {
                    otherRequest = ((e as ResolverContext).components as JavaResolverComponents).classFinder.findClass(ClassRequest(otherClsId, null, 4))
                }
                if (LightClassOriginKind.BINARY == null) {
                    val components = (e as ResolverContext).components as JavaResolverComponents
                    val s = "Couldn't find kotlin binary class for light class created by kotlin binary file\n" +
                            "JavaClass: " + otherRequest + "\n" +
                            "ClassId: " + otherClsId + "\n" +
                            "findKotlinClass(JavaClass) = " +
                            ((components.kotlinClassFinder as ReflectClassFileFinder).findKotlinClassByName(
                                (otherRequest as ReflectJavaClass).fqName().asString()) as binary.ClassFileResult?)?.binaryClass + "\n" +
                            "findKotlinClass(ClassId) = " + ClassFinderUtils.findKotlinClass(components.kotlinClassFinder, otherClsId) + '\n'
                    throw IllegalStateException(s)
                }
                val classId2 = if (otherRequest != null) (otherRequest as ReflectJavaClass).fqName() else null
                // The Java class is accepted only when its fq name is not the root and its parent
                // is exactly this package. A class from any other package yields null.
                if (classId2 != null && !classId2.isRoot() && classId2.parent() == receiver.packageDescriptor.fqName) {
                    return LazyJavaClassDescriptor(e as ResolverContext, receiver.packageDescriptor, otherRequest!!, null)
                }
            }
        }
        return null
        }
        if (caseId == 24) {
        // Looks up the qualifiers for a type index. An entry in the receiver's qualifiersByIndex
        // wins. Otherwise the array in extra is indexed when the index is in range, and NONE is
        // returned when it is not. For example, index 5 with no table entry and a 3-element array
        // gives NONE. A null receiver or table goes straight to the array.
        val intValue = (o1 as Number).toInt()

        val o2 = receiver as IndexedQualifiers?
        if (o2 != null) {
            val rawTable = o2.qualifiersByIndex
            if (rawTable != null) {
                val c = rawTable[intValue] as TypeQualifiers?
                if (c != null) {
                    return c
                }
            }
        }

        val output = extra as Array<TypeQualifiers>
        return if (intValue >= 0 && intValue <= output.size - 1) {
            output[intValue]
        } else {
            TypeQualifiers.NONE
        }
        }
        if (caseId == 25) {
        val a2 = o1 as TypeWithDefaults
        val o2 = receiver as com.google.android.material.internal.a
        val c = o2.c
        val e = extra
        val b = a2.type
        // When the receiver's flag c is set and the type's simple form has a captured type, the
        // case returns null instead of a list.
        if (c) {
            val value = if (b != null) {
                val typeSystem = e as TypeSystemContext
                val simpleType = typeSystem.simpleTypeOf(b)
                if (simpleType != null) typeSystem.capturedTypeOf(simpleType) else null
            } else {
                null
            }
            if (value != null) {
                return null
            }
        }

        // Builds one TypeWithDefaults for each argument of the type, paired in order with the
        // parameters of its type constructor. It returns null when the type, the constructor or
        // its parameter list is missing.
        if (b != null) {
            val typeSystem = e as TypeSystemContext
            val structuredTypeDeclaration = typeSystem.typeConstructorOf(b)
            if (structuredTypeDeclaration != null) {
                val subjects = typeSystem.parametersOf(structuredTypeDeclaration)
                if (subjects != null) {
                    val entities = subjects as Iterable<*>
                    val properties = typeSystem.argumentsOf(b) as Iterable<*>
                    val atomsIterator = entities.iterator()
                    val propertiesIterator = properties.iterator()
                    // The list capacity is the smaller of the two counts, and the loop stops when
                    // either iterator runs out. For example, 2 parameters and 3 arguments give 2
                    // entries.
                    val size = Math.min(kotlin.collections.q_2.w0(entities), kotlin.collections.q_2.w0(properties))
                    val atoms = ArrayList<Any>(size)

                    while (atomsIterator.hasNext() && propertiesIterator.hasNext()) {
                        val next = atomsIterator.next()
                        val property = propertiesIterator.next() as ArgumentMarker
                        val atom = next as ParameterMarker
                        val annotated = typeSystem.isStarProjection(property)
                        val ar = a2.defaults
                        // A star projection keeps no type, only the inherited defaults and the
                        // parameter. Any other argument keeps its type, and its annotations extend
                        // the defaults through the qualifier resolver.
                        val aq = if (annotated) {
                            TypeWithDefaults(null, ar, atom)
                        } else {
                            val t = typeSystem.typeOf(property)
                            val originAnnotations = ((o2.e as ResolverContext).components as JavaResolverComponents).qualifierResolver
                            val ba = originAnnotations.extendedDefaults(ar, t.annotations)
                            TypeWithDefaults(t, ba, atom)
                        }
                        atoms += aq
                    }
                    return atoms
                }
            }
        }
        return null
        }
        else {
        // Every id not tested above ends here. The name is looked up in the table's entriesByName;
        // a hit builds an enum entry descriptor whose annotations come from JavaResolveLambda(2,
        // e, entry), and a miss returns null.
        val name = o1 as Name
        val receiver = receiver as EnumEntryTable

        val protoMap = receiver.entriesByName as Map<*, *>
        val entry = protoMap[name] as ProtoBuf.EnumEntry?
        if (entry != null) {
            val e = extra as kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.k_2
            return EnumEntryDescriptors.create(e.x.a.a_2, e, name, receiver.entryValues as StoredValues,
                kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.a(e.x.a.a_2,
                    JavaResolveLambda(2, e, entry)), SourceElements.NONE)
        } else {
            return null
        }
        }
    }

    /**
     * Runs the setup for cases 5, 7 and 16, then returns a j0_2 built from the same captured
     * values and a distinct case number. Any other id calls x on the receiver with extra and
     * returns a new q_2.
     */
    fun createDisposableEffect(scope: DisposableEffectScope): DisposableEffectResult {
        val o1 = receiver
        if (caseId == 5) {
            val o2 = o1 as WindowInsetsHolder
            val view = extra as View
            // The holder's accessor count is raised for the view at setup, and the returned j0_2
            // (case 4) keeps that same holder and view.
            o2.incrementAccessors(view)
            return androidx.compose.animation.core.j0_2(4, o2, view)
        }

        if (caseId == 7) {
            val o2 = o1 as androidx.compose.foundation.lazy.layout.h0_2
            val e = extra
            // At setup, extra is removed from the receiver's collection c, and the result carries
            // both.
            o2.c.remove(e)
            return androidx.compose.animation.core.j0_2(5, o2, e)
        }

        if (caseId == 16) {
            val o2 = o1 as androidx.navigation.compose.l_2
            val dialogEntry = extra as androidx.navigation.l_2
            return androidx.compose.animation.core.j0_2(7, o2, dialogEntry)
        }

        (o1 as androidx.navigation.d0_2).x(extra as androidx.lifecycle.u_2)
        return androidx.navigation.compose.q_2()
    }

    /**
     * For case 19, the SQL text held in receiver is executed with extra as its bind arguments, and
     * null is returned.
     */
    fun runOnDatabase(db: SqlDatabase): Any? {
        val o1 = receiver
        if (caseId == 19) {
            db.execSQL(o1 as String, extra as Array<Any?>)
            return null
        } else {
            o1 as MigrationTask
            db.runWith(null)
            throw NullPointerException()
        }
    }

    /**
     * Node content is drawn first in both branches. For case 1, the path in receiver is then
     * filled with the brush in extra, so the shape lies on top of the content.
     */
    fun drawContent(scope: ContentDrawScope) {
        val o1 = receiver
        if (caseId == 0) {
            (scope as NodeDrawScope).drawContent()
            SupportUtils.consume(o1)
            throw NullPointerException()
        }
        else {
            (scope as NodeDrawScope).drawContent()
            DrawFunctions.drawShape(scope, o1 as DrawPath, extra as DrawBrush, 0.0f, null, 60)
            return
        }
    }

    /**
     * In case 6, every listed item except extra is placed first, in list order, and extra is
     * placed last. The identity check (!==) defers only that exact object, and a null extra means
     * the list alone is placed. In cases 9 and 10, the m0_2 in receiver is placed at (0, 0) with
     * the layer block taken from extra.
     */
    fun invoke(scope: androidx.compose.ui.layout.l0_2) {
        val o1 = receiver
        if (caseId == 6) {
            val o2 = o1 as List<*>
            val otherItem = extra as androidx.compose.foundation.lazy.w_2?
            val itemCount = o2.size
            var index = 0
            var item: androidx.compose.foundation.lazy.w_2
            while (index < itemCount) {
                item = o2[index] as androidx.compose.foundation.lazy.w_2
                if (item !== otherItem) {
                    item.b(scope)
                }
                index++
            }
            otherItem?.b(scope)
            return
        }
        else if (caseId == 9) {
            val o2 = o1 as androidx.compose.ui.layout.m0_2
            val graphicsLayerModifier = extra as LayerModifier
            androidx.compose.ui.layout.l0_2.f(scope, o2, 0, 0, graphicsLayerModifier.layerBlock, 4)
            return
        } else {
            val o2 = o1 as androidx.compose.ui.layout.m0_2
            val e = extra as LayerNode
            androidx.compose.ui.layout.l0_2.f(scope, o2, 0, 0, e.layerBlock, 4)
            return
        }
    }

    fun invoke(e: Throwable?) {
        // In case 2 the throwable is ignored, and extra is passed to l on the receiver's a.
        if (caseId == 2) {
            val o1 = receiver
            (o1 as androidx.compose.foundation.gestures.a).a.l(extra as androidx.compose.foundation.gestures.b_2)
            return
        }
        else {
            // Every other id settles the future held in the receiver's b. A cancellation cancels
            // it, any other throwable fails it, and null completes it with the Deferred's value.
            // In each branch d is set first, while a, b and c are cleared only when the future
            // accepts the outcome.
            if (e != null) {
                if (e is CancellationException) {
                    val continuation = receiver as androidx.concurrent.futures.k_2
                    continuation.d = true
                    val future = continuation.b
                    if (future != null && future.e.cancel(true)) {
                        continuation.a = null
                        continuation.b = null
                        continuation.c = null
                    }
                } else {
                    val continuation = receiver as androidx.concurrent.futures.k_2
                    continuation.d = true
                    val future = continuation.b
                    if (future != null && future.e.setException(e)) {
                        continuation.a = null
                        continuation.b = null
                        continuation.c = null
                    }
                }
            } else {
                val continuation = receiver as androidx.concurrent.futures.k_2
                // getCompleted requires the Deferred to have finished already; a null throwable
                // here marks normal completion, so its value can be read.
                val completedParam = (extra as Deferred<*>).getCompleted()
                continuation.d = true
                val future = continuation.b
                if (future != null && future.e.set(completedParam)) {
                    continuation.a = null
                    continuation.b = null
                    continuation.c = null
                }
            }
            return
        }
    }
}
