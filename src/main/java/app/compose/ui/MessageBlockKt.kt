/*
 * Renders a design-system message block from either string resource ids or ready strings.
 * MessageBlockWithResources turns each resource id into a string and passes everything to
 * MessageBlock. MessageBlock checks that there is a title or a body and builds a
 * MessageBlockConfig from the style and background. It then draws a padded Box with the config's
 * background, the config's extra drawing and accessibility semantics. Inside the box it picks the
 * compact layout when there is neither a title nor action text, and the titled layout otherwise.
 */
package app.compose.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import app.compose.AppTheme
import app.messageblock.MessageBlock as CompactMessageBlockContent
import app.messageblock.MessageBlockConfig
import app.messageblock.TitledMessageBlock
import com.renlelio.android.design.components.DsMessageBlockBackground
import com.renlelio.android.design.components.DsMessageBlockStyle

@Composable
fun MessageBlockWithResources(
    style: DsMessageBlockStyle,
    modifier: Modifier = Modifier,
    background: DsMessageBlockBackground = DsMessageBlockBackground.OnWhite,
    @StringRes titleId: Int = 0,
    @StringRes messageId: Int = 0,
    @StringRes actionId: Int = 0,
    @DrawableRes iconId: Int = 0,
    @StringRes testTagId: Int = 0,
    onClick: () -> Unit = {},
) {
    // A zero id means the value is unset, so stringResource is only called for nonzero ids and an
    // unset id becomes an empty string.
    val title = titleId.takeIf { it != 0 }?.let { stringResource(it) } ?: ""
    val message = messageId.takeIf { it != 0 }?.let { stringResource(it) } ?: ""
    val action = actionId.takeIf { it != 0 }?.let { stringResource(it) } ?: ""
    val testTag = testTagId.takeIf { it != 0 }?.let { stringResource(it) } ?: ""
    MessageBlock(
        style = style,
        modifier = modifier,
        background = background,
        title = title,
        message = message,
        actionText = action,
        iconResId = iconId,
        testTag = testTag,
        onClick = onClick,
    )
}

@Composable
fun MessageBlock(
    style: DsMessageBlockStyle,
    modifier: Modifier = Modifier,
    background: DsMessageBlockBackground = DsMessageBlockBackground.OnWhite,
    title: String = "",
    message: String = "",
    actionText: String = "",
    @DrawableRes iconResId: Int = 0,
    testTag: String = "",
    onClick: () -> Unit = {},
    contentDescription: String? = null,
) {
    // Throws IllegalArgumentException when both are blank. For example, a call that gives only
    // actionText fails here, and so does MessageBlockWithResources with neither titleId nor
    // messageId.
    require(title.isNotBlank() || message.isNotBlank()) { "Message block must have a title or a body" }

    val config = MessageBlockConfig.new(
        style = style,
        background = background,
    )
    val contentColor = AppTheme.colors.textColor
    // A description passed by the caller takes priority; otherwise the style's default string
    // resource is resolved.
    val description = contentDescription ?: stringResource(config.contentDescription)
    // A zero icon id falls back to the style's own icon
    val icon = iconResId.takeIf { it != 0 } ?: config.iconResId

    Box(
        modifier = modifier
            .background(config.background)
            .drawBehind { config.drawFn(this) }
            .padding(AppTheme.spacing.defaultSize)
            .semantics {
                this.contentDescription = description
                this.testTag = testTag
            },
    ) {
        // With only a message, the compact layout is used. Adding either a title or action text
        // switches to the titled layout, which also receives the title.
        if (title.isBlank() && actionText.isBlank()) {
            CompactMessageBlockContent(
                icon,
                message,
                config.highlight,
                actionText,
                contentColor,
                onClick,
            )
        } else {
            TitledMessageBlock(
                icon,
                title,
                message,
                actionText,
                config.highlight,
                contentColor,
                onClick,
            )
        }
    }
}
