/*
 * Shows the home content for one navigation entry. It passes the entry's saved state handle and
 * every callback straight through, and reads only the region flag itself.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

@Composable
fun RegionRouteContent(
    entry: NavBackStackEntry,
    onCountryClick: (String, String) -> Unit,
    onUpgradeClick: (String, String) -> Unit,
    onConnectClick: () -> Unit,
    onBack: () -> Unit,
    onShowCustomer: () -> Unit
) {
    HomeContent(
        homeState = try {
            entry.savedStateHandle.get<String?>("isFromRegion")
        } catch (ex: ClassCastException) {
            // A stored value that is not a String makes the cast throw. The key is then removed so
            // later reads do not fail the same way, and null is passed as the home state.
            entry.savedStateHandle.remove<String?>("isFromRegion")
            null
        },
        savedStateHandle = entry.savedStateHandle,
        onCountryClick = onCountryClick,
        onUpgradeClick = onUpgradeClick,
        onConnectClick = onConnectClick,
        onBack = onBack,
        onShowCustomer = onShowCustomer
    )
}
