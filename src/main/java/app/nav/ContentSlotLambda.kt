/*
 * Wraps stored content as a two-argument composable lambda that forwards to an ApiGatewayProvider
 * call.
 */
package app.nav

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import ui.ChangedFlags

/** Descarta o parâmetro [changed] e delega para o composable escolhido por [kind]. */
class ContentSlotLambda(
    val flags: Int,
    val kind: Int,
    val content: () -> Unit,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        when (kind) {
            // Stored flags get their lowest bit set before ChangedFlags.updateChangedFlags, so 4
            // becomes 5.
            0 -> ApiGatewayProvider.showSlot(content, composer, ChangedFlags.updateChangedFlags(flags or 1))
            else -> ApiGatewayProvider.showBanner(content, composer, ChangedFlags.updateChangedFlags(flags or 1))
        }
    }
}
