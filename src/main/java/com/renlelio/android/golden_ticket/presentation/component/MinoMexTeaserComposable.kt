/*
 * Draws a full-width, clickable teaser panel on a gradient background. Top to bottom, the panel
 * holds a ticket image and two centred lines of themed text, separated by spacers sized from the
 * app theme. The only input is the click callback, which runs for a tap anywhere on the column.
 */
package com.renlelio.android.golden_ticket.presentation.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renlelio.android.golden_ticket.R
import com.renlelio.android.ui.views.composables.CasingText
import app.compose.AppTheme
import theme.emphasized
import app.compose.withColor

@Composable
internal fun MinoMexTeaser(onTeaserClick: () -> Unit) {
    // The gradient lists the end colour twice. So the start colour fades into the end colour over
    // the first half, and the end colour fills the rest.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onTeaserClick()
            }
            .background(
                Brush.linearGradient(
                    listOf(
                        AppTheme.colors.gradientStart,
                        AppTheme.colors.gradientEnd,
                        AppTheme.colors.gradientEnd
                    )
                )
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // edgeSpacing sets both the gap above the image and the image's horizontal padding.
        Spacer(modifier = Modifier.height(AppTheme.dimens.edgeSpacing))
        // contentDescription is null, so accessibility services treat the image as decorative, and
        // the two text lines carry the meaning.
        Image(
            painter = painterResource(R.drawable.golden_ticket_left),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = AppTheme.dimens.edgeSpacing)
                .size(40.dp),
            alignment = Alignment.Center
        )
        // titleSpacing separates the image from the first text, while textSpacing is used after
        // each text line.
        Spacer(modifier = Modifier.height(AppTheme.dimens.titleSpacing))
        CasingText(
            text = stringResource(R.string.body_text),
            style = MaterialTheme.typography.headlineSmall.withColor(AppTheme.colors.onGradient)
        )
        Spacer(modifier = Modifier.height(AppTheme.dimens.textSpacing))
        // This line uses the body style made emphasized, with the same onGradient colour as the
        // headline above.
        CasingText(
            text = stringResource(R.string.golden_tickets_at_john_lewis),
            style = MaterialTheme.typography.bodyMedium.emphasized().withColor(AppTheme.colors.onGradient)
        )
        // Closing with the same textSpacing gives the bottom edge the same space as the gap
        // between the two lines.
        Spacer(modifier = Modifier.height(AppTheme.dimens.textSpacing))
    }
}
