/*
 * Adapts stored content into a four-argument navigation destination lambda, which receives the
 * scope, back stack entry and composer and renders one of three screens picked by kind.
 */
package app.nav

import androidx.compose.animation.n_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.z_2
import androidx.navigation.NavBackStackEntry
import app.region.AppBarComposables
import kotlin.jvm.internal.Lambda
import web.ViewFinder

class NavDestinationLambda(
    val content: () -> Unit,
    val kind: Int,
) : Lambda<Unit>(4), (n_2, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        scope: n_2,
        entry: NavBackStackEntry,
        composer: Composer,
        unused: Int,
    ) {
        // Every branch makes the same call, so the choice of screen happens only inside
        // renderDestination.
        when (kind) {
            0 -> renderDestination(scope, entry, composer)
            1 -> renderDestination(scope, entry, composer)
            else -> renderDestination(scope, entry, composer)
        }
    }

    fun renderDestination(
        scope: n_2,
        entry: NavBackStackEntry,
        composer: Composer,
    ) {
        z_2.a
        when (kind) {
            0 -> ApiGatewayProvider.showSlot(content, composer, 0)
            1 -> AppBarComposables.AppBar(null, content, composer, 0, 1)
            else -> {
                // For any kind other than 0 or 1, missing arguments or keys yield empty text
                // rather than null, so WebPage always receives non-null strings.
                val title = entry.arguments?.getString("title") ?: ""
                val url = entry.arguments?.getString("url") ?: ""
                ViewFinder.WebPage(0, composer, title, url, content)
            }
        }
    }
}
