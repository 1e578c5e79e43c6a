/*
 * Draws a round status ring for a tunnel connect state and is passed around as a plain DrawScope
 * lambda. The ring is centered in a square the size of the canvas's smaller side. While the state
 * is Connecting, a transparent-to-accent sweep gradient is rotated by the shared progress value.
 * Every other state draws a solid ring instead.
 */
package app.home

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.unit.dp
import com.talrevel.android.domain.entity.tunnel.ConnectState

class ConnectStateCanvasDrawer(
    private val state: ConnectState,
    private val progress: State<Float>
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        with(scope) {
            val side = size.width.coerceAtMost(size.height)
            val half = side / 2
            val circleCenter = Offset(half, half)
            // Leaves 20 px of margin on each side of the square before the stroke is centered on
            // the radius; for example, a side of 300 px gives a radius of 130.
            val radius = (side - 40) / 2
            val accentColor = 4283516137L
            if (this@ConnectStateCanvasDrawer.state == ConnectState.Connecting) {
                // rotating sweep gradient while connecting
                val brush = Brush.sweepGradient(
                    listOf(Color.Transparent, Color(accentColor))
                )
                // Progress is read as a fraction of a full turn, so a value of 0.25 rotates the
                // gradient by 90 degrees around the ring's center.
                val degrees = progress.value * 360.0f
                rotate(degrees = degrees, pivot = circleCenter) {
                    drawCircle(
                        brush = brush,
                        radius = radius,
                        center = circleCenter,
                        alpha = 1.0f,
                        style = Stroke(width = 20.dp.toPx(), cap = StrokeCap.Round)
                    )
                }
            } else {
                // Only Disconnected gets its own color; every other state that is not Connecting
                // reuses the accent color.
                val color = Color(
                    if (this@ConnectStateCanvasDrawer.state == ConnectState.Disconnected) 4281216828L else accentColor
                )
                drawCircle(
                    color = color,
                    radius = radius,
                    center = circleCenter,
                    style = Stroke(width = 20.dp.toPx(), cap = StrokeCap.Round)
                )
            }
        }
    }
}
