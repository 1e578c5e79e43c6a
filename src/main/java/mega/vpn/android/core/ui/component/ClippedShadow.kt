/*
 * Draws only a shadow of the given shape at the radius elevation, using an empty leaf layout that
 * takes the minimum width and height of its constraints. Its size must therefore come from
 * constraints set through the caller's modifier, and zero minimums make it take no space.
 */
package mega.vpn.android.core.ui.component

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun ClippedShadow(
    radius: Dp = 24.dp,
    shape: Shape = RoundedCornerShape(24.dp),
    modifier: Modifier = Modifier,
) {
    // Shadow layer: a leaf layout without content that only draws the shadow
    Layout(
        modifier = modifier
            .shadow(
                elevation = radius,
                shape = shape,
            )
    ) { _, constraints ->
        layout(constraints.minWidth, constraints.minHeight) {}
    }
}
