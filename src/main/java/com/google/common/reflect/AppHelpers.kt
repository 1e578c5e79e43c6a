/*
 * Collects unrelated static helpers for navigation, lifecycle, database, graphics and Compose
 * code, plus one class that satisfies several callback and provider interfaces with fixed, mostly
 * do-nothing behaviour. The companion object holds the helpers and a set of shared AppHelpers
 * instances. The instance methods return empty collections or their inputs unchanged, except
 * provideSummary, which reads preference text. The helpers need no call order, and only
 * getNavigatorName calls another helper. The shared state they touch lives outside this class: the
 * database holder, the navigator name cache and the running recomposer flow.
 */
package com.google.common.reflect

import a0.Links
import a0.PersistentOrderedSet
import android.app.Activity
import android.app.FragmentManager
import android.content.Context
import android.content.res.Resources
import android.database.sqlite.SQLiteDatabase
import android.graphics.Path
import android.os.Build
import android.text.Spannable
import android.text.TextUtils
import android.text.method.KeyListener
import android.util.TypedValue
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.app.RecomposerInfoImpl
import androidx.compose.runtime.Recomposer
import androidx.emoji2.text.DatabaseRefHolder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCallbacks
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ReportFragment
import androidx.navigation.BuiltInNavType
import androidx.navigation.NavDestination
import androidx.navigation.NavType
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.preference.R
import app.iterators.IterableSource
import app.iterators.IterableSources
import c5.ChainMarkers
import h7.Selector
import jd.Name
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlinx.coroutines.flow.MutableStateFlow
import l3.ResetCallback
import nc.ClassPartsProvider
import org.xmlpull.v1.XmlPullParserException
import pb.ValueObserver
import r3.WrappedDatabase
import sc.ClassMemberSource
import vd.FlexibleTypeFactory
import w.PersistentSet
import y.PersistentHashMap
import yd.BoundType
import yd.VpnTask

/**
 * Each interface gets a fixed result: empty lists for the class-member lookups, no-op callbacks,
 * identity wrappers for input handling, and an exception for createFlexibleType. Any instance can
 * therefore be passed wherever one of these types is expected.
 */
class AppHelpers() : Preference.SummaryProvider<Preference>, ResetCallback, ValueObserver, ClassPartsProvider,
    ClassMemberSource, FlexibleTypeFactory {

    /**
     * Accepts and discards one argument, so it builds the same object as the no-argument
     * constructor.
     */
    constructor(ignored: Any?) : this()

    fun setPersistent(enabled: Boolean) {
    }

    companion object {
        @JvmStatic
        fun getOrCreateDatabaseRef(refHolder: DatabaseRefHolder, sqLiteDatabase: SQLiteDatabase): WrappedDatabase {
            // The holder keeps one cached wrapper. A null entry, or one wrapping a different
            // database, is replaced with a new wrapper, so repeated calls with the same database
            // return the same wrapper object.
            var dbRef: WrappedDatabase? = refHolder.db as WrappedDatabase?
            if (dbRef == null || dbRef.delegate != sqLiteDatabase) {
                dbRef = WrappedDatabase(sqLiteDatabase)
                refHolder.db = dbRef
            }
            return dbRef
        }

        @JvmStatic
        fun dispatchLifecycleEvent(activity: Activity, event: Lifecycle.Event) {
            // Events can only be pushed into a LifecycleRegistry, so for any other activity this
            // call does nothing.
            if (activity is LifecycleOwner) {
                val lifecycle = activity.lifecycle
                if (lifecycle is LifecycleRegistry) {
                    lifecycle.handleLifecycleEvent(event)
                }
            }
        }

        @JvmStatic
        fun asFlow(destination: NavDestination): IterableSource<*> {
            // The sequence starts at destination itself, and each next element is the previous
            // one's parent, walking outward through the enclosing graphs.
            return IterableSources.generate(destination) { it.parent }
        }

        @JvmStatic
        fun registerLifecycleDispatcher(activity: Activity) {
                // On API 29 and above, lifecycle callbacks are also registered on the activity;
                // the report fragment below is added on every API level.
                if (Build.VERSION.SDK_INT >= 29) {
                    activity.registerActivityLifecycleCallbacks(LifecycleCallbacks())
                }
                val manager: FragmentManager = activity.getFragmentManager()
                // The tag check keeps one report fragment per activity. executePendingTransactions
                // commits it at once, so a later call finds it by tag and does not add another.
                if (manager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
                    manager.beginTransaction()
                            .add(ReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag")
                            .commit()
                    manager.executePendingTransactions()
                }
            }


        @JvmStatic
        fun getResourceIdName(context: Context, id: Int): String {
            // Ids at or below 0xffffff, including zero and negatives, are returned as decimal text
            // without a lookup; for example, 100 yields "100". Larger ids resolve to their
            // resource name and fall back to decimal text on NotFoundException.
            return if (id <= 0xffffff) {
            Integer.toString(id)
            } else {
            try {
                context.getResources().getResourceName(id)
            } catch (e: Resources.NotFoundException) {
                Integer.toString(id)
            }
            }
        }

        @JvmStatic
        fun getNavigatorName(
            navigatorClass: Class<*>,
        ): String {
            // Names are cached per class in the provider's shared map, so reflection reads the
            // annotation only on the first call for each navigator class.
            val annotationNames = NavigatorProvider.annotationNames
            var name: String? = annotationNames[navigatorClass]
            if (name == null) {
                val annotation = navigatorClass.getAnnotation(
                    Navigator.Name::class.java
                )
                name = if (annotation != null) annotation.value else null
                // A missing annotation or an empty value throws IllegalArgumentException here,
                // which is why name cannot be null at the return below.
                require(isNonEmpty(name)) {
                    "No @Navigator.Name annotation found for " +
                            navigatorClass.simpleName
                }
                annotationNames[navigatorClass] = name
            }
            return name!!
        }

        @JvmStatic
        fun isNonEmpty(str: String?): Boolean {
            // Null and the empty string both give false; whitespace-only strings count as
            // non-empty.
            return str != null && !str.isEmpty()
        }


        @JvmStatic
        fun buildDeepLinkUri(path: String?): String {
            // A null path gives an empty string; otherwise the path is appended after the fixed
            // prefix with no encoding or slash handling.
            return if (path != null) "android-app://androidx.navigation/$path" else ""
        }

        /**
         * Removes [info] from the running set and relinks its neighbours in the chain.
         */
        @JvmStatic
        fun updateStateMap(info: RecomposerInfoImpl?) {
            // Lock-free update: it reads the current set, builds a copy without info, and retries
            // if another thread replaced the flow's value first.
            val running: MutableStateFlow<PersistentSet<Any?>> = Recomposer.runningRecomposers
            var currentState: PersistentSet<Any?>
            var newState: PersistentOrderedSet<Any?>
            do {
                currentState = running.value
                // Each element's hash map entry holds links to its previous and next element,
                // while firstElement and lastElement hold the chain ends.
                newState = currentState as PersistentOrderedSet<Any?>
                var currentStateMap = newState.hashMap
                val entryMin = currentStateMap.get(info)
                // When info is absent, newState stays identical to currentState and the loop ends
                // without a write.
                if (entryMin != null) {
                    val hash = info?.hashCode() ?: 0
                    val node = currentStateMap.node
                    // Removal returns the same node when nothing was taken out, and the map is
                    // then kept; a null node means the map became empty.
                    val newNode = node.remove(hash, 0, info)
                    if (node !== newNode) {
                        currentStateMap = if (newNode == null) {
                            PersistentHashMap.EMPTY as PersistentHashMap<Any?, Links>
                        } else {
                            PersistentHashMap(newNode, currentStateMap.size - 1)
                        }
                    }
                    // The neighbours are relinked to skip the removed entry: removing B from A, B,
                    // C gives A the next link C and gives C the previous link A.
                    val oldPrev = entryMin.previous
                    val oldNext = entryMin.next
                    if (oldPrev !== ChainMarkers.END_OF_CHAIN) {
                        val prevEntry = currentStateMap.get(oldPrev)!!
                        currentStateMap = currentStateMap.put(oldPrev, Links(prevEntry.previous, oldNext))
                    }
                    if (oldNext !== ChainMarkers.END_OF_CHAIN) {
                        val nextEntry = currentStateMap.get(oldNext)!!
                        currentStateMap = currentStateMap.put(oldNext, Links(oldPrev, nextEntry.next))
                    }
                    // The ends move only when the removed entry was one of them. Removing the
                    // first element A makes B the first, and removing the only element leaves both
                    // ends at the end-of-chain marker.
                    newState = PersistentOrderedSet(
                        if (oldPrev === ChainMarkers.END_OF_CHAIN) oldNext else newState.firstElement,
                        if (oldNext === ChainMarkers.END_OF_CHAIN) oldPrev else newState.lastElement,
                        currentStateMap
                    )
                }
            } while (currentState !== newState && !running.compareAndSet(currentState, newState))
        }

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun checkArgumentType(value: TypedValue, navType: NavType<*>?, foundType: BuiltInNavType?, currentName: String, foundName: String): NavType<*>? {
            // A type already chosen must match the one found now, and a mismatch throws with both
            // names and the raw value data. Otherwise the existing type wins, or the found type
            // when none was set.
            if (navType != null && navType !== foundType) {
                throw XmlPullParserException(
                    "Type is " + currentName + " but found " + foundName + ": " + value.data
                )
            }
            return navType ?: foundType
        }
        @JvmStatic
        fun createLinePath(x1 : Float, y1 : Float, x2 : Float, y2 : Float) : Path = Path().apply {
            moveTo(x1, y1)
            lineTo(x2, y2)
        }



        /**
         * Returns the name used to represent the table in the triggers.
         *
         * @return 格式：`room_table_modification_trigger_${tableName}_${triggerType}`
         */
        @JvmStatic
        fun getTriggerName(tableName: String, triggerType: String): String {
            // For tableName "user" and triggerType "INSERT", this gives
            // `room_table_modification_trigger_user_INSERT` with the backticks included, so the
            // result is already a quoted identifier.
            return "`room_table_modification_trigger_${tableName}_$triggerType`"
        }

        /**
         * Starts as null, and any caller can reassign it; nothing in this class sets it.
         */
        @JvmField
        var summaryProvider: AppHelpers? = null
        @JvmField
        val SELECTOR: Selector = Selector(11)
        /**
         * NONE, NO_OP, EMPTY, DEFAULT and SHARED are separate instances with identical behaviour,
         * so they differ only by identity.
         */
        @JvmField
        val NONE: AppHelpers = AppHelpers()
        @JvmField
        val NO_OP: AppHelpers = AppHelpers()
        @JvmField
        val EMPTY: AppHelpers = AppHelpers()
        @JvmField
        val DEFAULT: AppHelpers = AppHelpers()
        @JvmField
        val SHARED: AppHelpers = AppHelpers()

    }

    override fun getFunctionsForName(name: Name, classDescriptor: DeserializedClassDescriptor): Collection<Nothing> = emptyList()
    override fun getConstructors(classDescriptor: DeserializedClassDescriptor): Collection<Nothing> = emptyList()
    override fun createFlexibleType(proto: Type, flexibleId: String, lowerBound: BoundType, upperBound: BoundType): VpnTask {
        // Always throws, so no caller can obtain a flexible type from this factory.
        throw IllegalArgumentException("This method should not be used.")
    }
    override fun onReset() {}
    override fun provideSummary(preference: Preference) : CharSequence? {
        // The cast throws ClassCastException for any preference that is not an EditTextPreference.
        val editTextPreference = preference as EditTextPreference
        // Null and empty text both show the not-set string resource; any other text, even spaces
        // only, is shown as is.
        if (TextUtils.isEmpty(editTextPreference.text)) {
            return editTextPreference.context.getString(R.string.not_set)
        }
        return editTextPreference.text
    }
    override fun onValueChanged(previousValue: Int, newValue: Any?) {}
    override fun getNestedClassifiers(klass: DeserializedClassDescriptor): Collection<Nothing> = emptyList()
    override fun getSupertypeConstructors(classDescriptor: DeserializedClassDescriptor): Collection<Nothing> =
            emptyList()
    fun filterKeyListener(input: KeyListener): KeyListener {
        return input
    }
    fun shouldSkipSpan(content: Spannable): Boolean {
        return false
    }
    fun wrapInputConnection(content: InputConnection, editorInfo: EditorInfo): InputConnection {
        return content
    }
}
