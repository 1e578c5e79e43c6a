/*
 * Draws the watch-ad prompt card. It is a gradient box with a half-transparent close button in the
 * top-right corner, placed over a centered column that holds a banner image, two lines of text and
 * a full-width Watch button. The composable holds no state, so the two callbacks are its only
 * outputs and the caller decides what closing or watching does. Spacing, text colors and body
 * typography come from AppTheme, while the gradient, button fill, heading size and button height
 * are fixed here.
 */
package app.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrevel.android.R

@Composable
fun WatchAdContent(
    onClose: () -> Unit,
    onWatch: () -> Unit
) {
    // With no start or end given, linearGradient runs diagonally from the top-left to the
    // bottom-right of the area it fills.
    val purpleGradient = Brush.linearGradient(
        colors = listOf(Color(0xFF714DFF), Color(0xFFF14DFF))
    )
    // Padding comes before background, so the card is inset by screenPadding and the rounded
    // gradient fills only the inner area. wrapContentHeight lets the card's height follow its
    // content.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppTheme.dimens.screenPadding)
            .wrapContentHeight()
            .background(purpleGradient, RoundedCornerShape(16.dp))
    ) {
        // TopEnd alignment pins the button to the card's top-right corner, and alpha 0.5 dims the
        // button together with its text.
        IconButton(
            onClick = { onClose() },
            modifier = Modifier
                .align(Alignment.TopEnd)
                .alpha(0.5f)
        ) {
            Text("Close")
        }
        // The 30 dp bottom padding keeps space between the Watch button and the lower edge of the
        // card.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 30.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.img_watch_ad_top),
                contentDescription = "AD Image",
                modifier = Modifier
                    .padding(top = 18.dp)
            )
            // Centered text with equal horizontal padding makes the wrapped lines sit
            // symmetrically.
            Text(
                "Watching the complete advertisement allows you to enjoy of",
                modifier = Modifier.padding(horizontal = AppTheme.dimens.contentPadding, vertical = 0.dp),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body
            )
            // The extra top spacing and the heavier 24 sp weight-800 style set this line apart
            // from the body text above it as the headline.
            Text(
                "Free VPN service",
                modifier = Modifier
                    .padding(horizontal = AppTheme.dimens.contentPadding, vertical = 0.dp)
                    .padding(top = AppTheme.dimens.itemSpacing),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = Color.White,
                    fontSize = 24.sp,
                    fontWeight = FontWeight(800),
                    textAlign = TextAlign.Center
                )
            )
            // Both paddings come before background and height, so the rounded orange fill and the
            // 52 dp height apply only to the area inside contentPadding and the extra top spacing.
            Button(
                onClick = { onWatch() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppTheme.dimens.contentPadding)
                    .padding(top = AppTheme.dimens.itemSpacing)
                    .background(Color(0xFFFF7E21), RoundedCornerShape(26.dp))
                    .height(52.dp)
            ) {
                Text("Watch")
            }
        }
    }
}
