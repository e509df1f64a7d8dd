/*
 * Draws a centred confirmation column with a tinted done icon, a short message and a full-width
 * button, separated by theme spacing. It keeps no state of its own. Its only interaction is the
 * button, whose click goes straight to the caller's callback.
 */
package com.renlelio.android.review.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.compose.ui.PrimaryButton
import com.renlelio.android.R
import com.renlelio.android.ui.views.composables.AppText
import app.compose.AppTheme

@Composable
fun ReturnToReviewsContent(
    onReturnToReviewsClicked: () -> Unit
) {
    // The theme padding frames all three children, and Arrangement.Top packs them at the top
    // instead of spreading them over the available height.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppTheme.dimensions.padding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With contentDescription null, accessibility services treat the icon as decorative, so
        // the message text below carries the meaning.
        Image(
            painter = painterResource(id = R.drawable.done_button_painter),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(dimensionResource(id = R.dimen.return_to_reviews_content_dimen)),
            colorFilter = ColorFilter.tint(AppTheme.colors.iconTint),
        )

        // Both spacers use the same theme spacing, so the gaps above and below the message match.
        Spacer(modifier = Modifier.height(AppTheme.dimensions.spacing))
        AppText(
            text = stringResource(id = R.string.return_to_reviews_content_text),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body,
        )

        Spacer(modifier = Modifier.height(AppTheme.dimensions.spacing))
        // The click lambda is passed through unchanged, so what returning to reviews does is left
        // entirely to the caller.
        PrimaryButton(
            text = stringResource(id = R.string.return_to_reviews),
            fullWidth = true,
            onClick = onReturnToReviewsClicked,
        )
    }
}
