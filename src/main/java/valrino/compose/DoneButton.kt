/*
 * Draws a completion screen as a single column: an icon, a title, an optional description, an
 * optional information message block and a primary action button. Callers pass string resource ids
 * and two click handlers, and the screen holds no state of its own. useScreenHeight adds space
 * above and below the column. A descriptionText of 0 drops the description, and showMessageBlock
 * set to false drops the message block; in both cases the spacer before that section is dropped
 * too.
 */
package valrino.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.AppTheme
import app.compose.ui.MessageBlockWithResources
import app.compose.ui.PrimaryButton
import com.renlelio.android.design.components.DsMessageBlockStyle
import com.renlelio.android.ui.views.composables.CasingText

/**
 * Both click handlers default to doing nothing, so callers can leave out either one.
 */
@Composable
fun DoneButton(
    @StringRes titleResource: Int,
    @StringRes descriptionText: Int,
    @StringRes actionButtonText: Int,
    showMessageBlock: Boolean,
    useScreenHeight: Boolean,
    onActionButtonClickAction: () -> Unit = {},
    onMessageBlockClickAction: () -> Unit = {}
) {

    // Read from dimension resources, so these sizes can vary with the device configuration.
    val iconSize = dimensionResource(id = R.dimen.icon_size)
    val sectionHeight = dimensionResource(id = R.dimen.section_height)

    // With useScreenHeight false, both paddings are 0.dp and the column hugs its content
    // vertically. With true, sectionHeight goes above and the extra-large spacing goes below.
    val topPadding = if (useScreenHeight) sectionHeight else 0.dp
    val bottomPadding = if (useScreenHeight) AppTheme.spacing.extraLarge else 0.dp
    Column(
        modifier = Modifier
            .background(AppTheme.backgroundColors.primary(), RectangleShape)
            .padding(start = AppTheme.spacing.medium, top = topPadding, end = AppTheme.spacing.medium, bottom = bottomPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Icon
        Image(
            painter = painterResource(id = R.drawable.done_button_painter),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .size(iconSize),
            alignment = Alignment.Center,
            colorFilter = ColorFilter.tint(AppTheme.contentColors.icon)
        )
        // Title
        Spacer(modifier = Modifier.height(AppTheme.spacing.medium))
        // Only the title gets the heading style, and both texts stop at three lines.
        CasingText(
            text = stringResource(id = titleResource),
            modifier = Modifier
                .fillMaxWidth(),
            maxLines = 3,
            style = AppTheme.typography.heading()
        )
        // Subtitle
        if (descriptionText != 0) {
            // A value of 0 is treated as no resource, so the description and its spacer are
            // skipped rather than calling stringResource with an invalid id.
            Spacer(modifier = Modifier.height(AppTheme.spacing.large))
            CasingText(
                text = stringResource(id = descriptionText),
                modifier = Modifier
                    .fillMaxWidth(),
                maxLines = 3
            )
        }
        // Message Block
        if (showMessageBlock) {
            // The message block's texts are fixed resources; only its click handler comes from the
            // caller.
            Spacer(modifier = Modifier.height(AppTheme.spacing.extraLarge))
            MessageBlockWithResources(
                style = DsMessageBlockStyle.Information,
                onClick = onMessageBlockClickAction,
                titleId = R.string.message_block_title,
                messageId = R.string.message_block_text_start,
                actionId = R.string.message_block_text_link_start
            )
        }

        // Button
        Spacer(modifier = Modifier.height(AppTheme.spacing.extraLarge))
        // Always enabled; the test tag lets UI tests find this button.
        PrimaryButton(
            text = stringResource(id = actionButtonText),
            enabled = true,
            testTag = "ValriNoDoneButton",
            onClick = onActionButtonClickAction
        )
    }
}
