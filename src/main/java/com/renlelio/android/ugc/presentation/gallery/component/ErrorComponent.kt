/*
 * Shows a retry banner that slides up from below and fades in when visible turns true, then slides
 * down and fades out when it turns false. ErrorComponent wraps RetryButton in that animation and
 * passes onRetryClick through to its button. RetryButton lays out an icon, a message and the
 * button in a single row.
 */
package com.renlelio.android.ugc.presentation.gallery.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.compose.AppTheme
import app.compose.ui.TertiaryButtonComposable.TertiaryButton
import com.renlelio.android.ugc.R
import com.renlelio.android.ui.views.composables.CasingText

@Composable
fun ErrorComponent(
    modifier: Modifier = Modifier,
    visible: Boolean,
    onRetryClick: () -> Unit
) {
    Column(
        modifier = Modifier.testTag("error_component")
    ) {

        // The passed modifier gets the weight, so this spacer takes whatever height is left in the
        // column and the banner below it sits at the column's bottom edge.
        Spacer(modifier = modifier.weight(1f))

        // The offset lambdas return the full height, so the banner starts and ends one whole
        // height below its resting place. The slide and the fade both run for 1000 ms at the same
        // time, and the content leaves the layout once the exit finishes.
        AnimatedVisibility(
            visible = visible,
            enter = slideInVertically(animationSpec = tween(1000)) { it } + fadeIn(
                animationSpec = tween(1000)
            ),
            exit = slideOutVertically(animationSpec = tween(1000)) { it } + fadeOut(
                animationSpec = tween(
                    1000
                )
            )
        ) {
            RetryButton(onRetryClick = onRetryClick)
        }
    }
}

@Composable
fun RetryButton(modifier: Modifier = Modifier, onRetryClick: () -> Unit) {

    val padding = AppTheme.dimens.medium

    // The row spans the full width on the surface color, and the same medium dimension serves as
    // the horizontal padding and as both gaps between the items.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface)
            .padding(horizontal = padding, vertical = AppTheme.dimens.small),
        verticalAlignment = Alignment.CenterVertically
    ) {

        Icon(
            painter = painterResource(id = R.drawable.ic_refresh),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(id = R.dimen.normal)),
            tint = AppTheme.colors.iconTint
        )

        Spacer(modifier = Modifier.width(padding))

        // Weight 1 gives the message all the width left after the icon, the gaps and the button,
        // so the button stays at the right edge.
        CasingText(
            text = stringResource(id = R.string.ugc_retry_text),
            modifier = Modifier.weight(1f),
            style = AppTheme.typography.body
        )

        Spacer(modifier = Modifier.width(padding))

        // Clicks go straight to the caller's handler, and the tag lets tests find the button.
        TertiaryButton(
            text = stringResource(id = R.string.action_retry),
            onClick = onRetryClick,
            tag = "retry_button"
        )

    }
}
