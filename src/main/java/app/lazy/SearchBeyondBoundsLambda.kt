/*
 * One class plays two roles, and kind chooses between them. Kinds 0 and 1 are focus-search
 * callbacks, and every other kind builds the content of a region list. Each role reuses the same
 * fields under list-oriented names, so what a field holds depends on which constructor ran. invoke
 * dispatches on kind.
 */
package app.lazy

import androidx.compose.foundation.lazy.g_2
import androidx.compose.foundation.lazy.h_2
import androidx.compose.foundation.lazy.layout.e_2
import androidx.compose.foundation.lazy.x_2
import androidx.compose.foundation.m0_2
import app.nav.ContentSlots
import app.region.RegionListItemContent
import app.region.RegionUiState
import kotlin.jvm.internal.Lambda
import text.LogFormatter

// Kinds 0 and 1 search beyond bounds for focus; kind 2 fills the lazy column.
class SearchBeyondBoundsLambda : Lambda<Any?>, Function1<Any?, Any?> {

    /**
     * Picks the invoke branch and, within searchBeyondBounds, the focus routine. Only 0 selects F;
     * 1 selects G.
     */
    val kind: Int
    val state: Any?
    val onRegionTap: Function1<Any?, Any?>
    val onRefresh: Any?
    val paddingBottom: Int

    /**
     * List role: always sets kind 2, so invoke builds list content.
     */
    constructor(
        state: RegionUiState,
        onRegionTap: Function1<Any?, Any?>,
        onRefresh: () -> Unit,
        paddingBottom: Int,
    ) : super(1) {
        this.kind = 2
        this.state = state
        this.onRegionTap = onRegionTap
        this.onRefresh = onRefresh
        this.paddingBottom = paddingBottom
    }

    /**
     * Focus role: state holds focused, onRefresh holds candidate, paddingBottom holds direction
     * and onRegionTap holds onFound.
     */
    constructor(
        focused: FocusNode,
        candidate: FocusNode,
        direction: Int,
        onFound: Function1<Any?, Any?>,
        kind: Int,
    ) : super(1) {
        this.kind = kind
        this.state = focused
        this.onRefresh = candidate
        this.paddingBottom = direction
        this.onRegionTap = onFound
    }

    /**
     * Example: if nothing is found and scope.a() is true, the result is null; if nothing is found
     * and scope.a() is false, the result is false.
     */
    fun searchBeyondBounds(scope: androidx.compose.ui.layout.e_2): Boolean? {
        val found: Boolean = when (kind) {
            0 -> androidx.compose.ui.focus.a.F(state as FocusNode, onRefresh as FocusNode, paddingBottom, onRegionTap)
            else -> androidx.compose.ui.focus.a.G(state as FocusNode, onRefresh as FocusNode, paddingBottom, onRegionTap)
        }
        // null lets the search continue while more content can still be laid out
        return if (found || !scope.a()) found else null
    }

    override fun invoke(receiver: Any?): Any? =
        when (kind) {
            0 -> searchBeyondBounds(receiver as androidx.compose.ui.layout.e_2)
            1 -> searchBeyondBounds(receiver as androidx.compose.ui.layout.e_2)
            else -> {
                val body: x_2 = receiver as x_2
                val uiState = state as RegionUiState
                val items = uiState.regions
                // Null regions count as zero items, so nothing is added.
                val size: Int = items?.size ?: 0
                // A single item descriptor wraps the row content and covers all size indices of
                // the new interval.
                @Suppress("UNCHECKED_CAST")
                val content = ContentSlots.composableInstance(
                    1716412773,
                    RegionListItemContent(uiState, onRegionTap, onRefresh as () -> Unit, paddingBottom),
                    true,
                )
                val contentType = m0_2.x
                val listContent = body as h_2
                val item = g_2(null, contentType, content)
                val intervals = listContent.a
                if (size < 0) {
                    throw IllegalArgumentException(LogFormatter.concat("size should be >=0, but was ", size).toString())
                }
                // An empty list leaves the intervals and their running total untouched.
                if (size != 0) {
                    // The interval starts at the current total, and the total then grows by size.
                    // For example, a total of 3 with 5 regions gives an interval starting at 3 and
                    // a new total of 8.
                    val interval = e_2(intervals.b, size, item)
                    intervals.b += size
                    intervals.a.b(interval)
                }
                Unit
            }
        }
}
