/*
 * Captures every argument of one home screen call and replays it as a Compose restart lambda.
 * Invoking it with a Composer calls HomeContent.homeScreen again with the same label, UI state,
 * store, two content slots and fifteen callbacks.
 */
package app.home

import androidx.compose.runtime.Composer
import androidx.lifecycle.s0_2
import recompose.ChangedFlags
import screen.HomeContent

/**
 * flag0 and flag1 are the two stored change-bit words; they are kept unchanged until invoke passes
 * them back to the composable.
 */
class HomeScreenComposable(
    private val label: String,
    private val state: HomeUiState,
    private val viewModelStore: s0_2,
    private val headerContent: (Any?, Any?) -> Any?,
    private val bodyContent: (Any?, Any?) -> Any?,
    private val action1: () -> Unit,
    private val action2: () -> Unit,
    private val action3: () -> Unit,
    private val action4: () -> Unit,
    private val action5: () -> Unit,
    private val action6: () -> Unit,
    private val action7: () -> Unit,
    private val action8: () -> Unit,
    private val action9: () -> Unit,
    private val action10: () -> Unit,
    private val action11: () -> Unit,
    private val action12: () -> Unit,
    private val action13: () -> Unit,
    private val action14: () -> Unit,
    private val action15: () -> Unit,
    private val flag0: Int,
    private val flag1: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Both stored flag words go through ChangedFlags.update, and the first one has its lowest
        // bit forced on with "or 1" first; the changed argument given to invoke is not what gets
        // forwarded.
        HomeContent.homeScreen(
            this.label,
            this.state,
            this.viewModelStore,
            this.headerContent,
            this.bodyContent,
            this.action1,
            this.action2,
            this.action3,
            this.action4,
            this.action5,
            this.action6,
            this.action7,
            this.action8,
            this.action9,
            this.action10,
            this.action11,
            this.action12,
            this.action13,
            this.action14,
            this.action15,
            composer,
            ChangedFlags.update(this.flag0 or 1),
            ChangedFlags.update(this.flag1)
        )
    }
}
