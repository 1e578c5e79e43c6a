/*
 * Runs one of four bodies chosen by kind, each reading its inputs from the five captured slots:
 * launcher registration, dispatch of a slice of back-stack entries, a content transform with
 * remembered z-indices, and WebView creation. The secondary constructor fixes kind at 3 and fills
 * the slots in the order the WebView branch reads them. Every other kind depends on the caller
 * putting objects of the cast types into the slots, or a ClassCastException is thrown.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.webkit.WebView
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import web.PageChromeClient
import web.PageWebViewClient

// Merged single-argument lambda; [kind] selects which body runs
@Suppress("UNCHECKED_CAST")
class MultiActionLambda(
    val first: Any?, val second: Any?, val third: Any?,
    val fourth: Any?, val fifth: Any?,
    val kind: Int // 0-3 action type
) : Lambda<Any?>(1), (Any?) -> Any? {

    // WebView factory variant; the url is stored as the third capture
    constructor(
        client: PageWebViewClient,
        chromeClient: PageChromeClient,
        configureSettings: (Any?) -> Any?,
        viewRef: Ref.ObjectRef<Any?>,
        url: String
    ) : this(client, chromeClient, url, configureSettings, viewRef, 3)

    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> { // DisposableEffect: registers the launcher and returns its disposer
            val holder = first as LauncherHolder
            val registry = second as androidx.activity.result.g_2
            val key = third as String
            val contract = fourth as c.a
            val state = fifth as androidx.compose.runtime.n3_2
            // The value from registry.d is stored in holder.launcher, and the same holder object
            // goes into the returned PendingCallback with tag 0.
            holder.launcher = registry.d(key, contract, ResultCallback(state, 0))
            PendingCallback(holder, 0)
        }
        1 -> { // Dispatches the entries up to and including the given one
            val entry = arg as androidx.navigation.l_2
            (first as Ref.BooleanRef).element = true
            val entries = second as List<*>
            // indexOf finds the first equal entry; -1 dispatches an empty list and leaves the
            // saved start unchanged.
            val poppedIndex = entries.indexOf(entry)
            val entriesToDispatch: List<*>
            if (poppedIndex != -1) {
                val startRef = third as Ref.IntRef
                val start = startRef.element
                val end = poppedIndex + 1
                // The slice runs from the saved start to the entry inclusive, and the start then
                // moves past it so the next call continues from there. With start 0 and the entry
                // at 2, items 0 to 2 are sent and 3 is saved; an entry at 4 next sends 3 and 4. An
                // entry before the saved start makes subList throw.
                entriesToDispatch = entries.subList(start, end)
                startRef.element = end
            } else {
                entriesToDispatch = emptyList<Any?>()
            }
            (fourth as androidx.navigation.r_2).a(entry.e, fifth as Bundle?, entry, entriesToDispatch)
            Unit
        }
        2 -> { // Content transform with a z-index kept per entry id
            val scope = arg as androidx.compose.animation.s_2
            val visibleEntries = (fifth as androidx.compose.runtime.n3_2).value as List<*>
            val contains = visibleEntries.contains(scope.a())
            var zIndex = 0.0f
            val transform: androidx.compose.animation.b0_2
            if (contains) {
                val zIndices = first as MutableMap<Any?, Any?>
                // The z-index is keyed by the r field of the entry from scope.a(); a first visit
                // records 0 for that key.
                val stored = zIndices[(scope.a() as androidx.navigation.l_2).r] as Float?
                if (stored != null) {
                    zIndex = stored
                } else {
                    zIndices[(scope.a() as androidx.navigation.l_2).r] = 0.0f
                }
                // When the entries from scope.c() and scope.a() have different keys, the flag in
                // second picks the direction: a stored 2 becomes 1 with the flag true, 3 with it
                // false, and the result is saved under the scope.c() key.
                if ((scope.c() as androidx.navigation.l_2).r != (scope.a() as androidx.navigation.l_2).r) {
                    if ((second as androidx.navigation.compose.h_2).c.value as Boolean) {
                        zIndex -= 1.0f
                    } else {
                        zIndex += 1.0f
                    }
                }
                zIndices[(scope.c() as androidx.navigation.l_2).r] = zIndex
                transform = androidx.compose.animation.b0_2(
                    (third as (Any?) -> Any?).invoke(scope) as androidx.compose.animation.i0_2,
                    (fourth as (Any?) -> Any?).invoke(scope) as androidx.compose.animation.k0_2,
                    zIndex, 8
                )
            } else {
                val enter = androidx.compose.animation.i0_2.a
                val exit = androidx.compose.animation.k0_2.a
                transform = androidx.compose.animation.b0_2(enter, exit, 0.0f, 12)
            }
            transform
        }
        else -> { // WebView factory
            val ctx = arg as Context
            val view = WebView(ctx)
            val client = first as PageWebViewClient
            val chromeClient = second as PageChromeClient
            val configureSettings = fourth as (Any?) -> Any?
            val viewRef = fifth as Ref.ObjectRef<Any?>
            val url = third as String
            // The clients and the settings are applied before loadUrl, so the first load already
            // runs through them, and viewRef receives the view for code outside the factory.
            view.webViewClient = client
            view.webChromeClient = chromeClient
            configureSettings.invoke(view.settings)
            viewRef.element = view
            view.loadUrl(url)
            view
        }
    }
}
