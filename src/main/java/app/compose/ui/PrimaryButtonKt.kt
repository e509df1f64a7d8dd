/*
 * Draws a themed primary button with an optional line of text beneath it. One remembered
 * interaction source drives both the Button and the pressed-state read, which decides the
 * container colour. The label colour and the enabled flag are worked out separately: `enabled`
 * alone picks the label colour, while the Button's own enabled state also depends on `isLoading`.
 * While loading, a progress indicator replaces the icon and text content.
 */
package app.compose.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.renlelio.android.ui.views.composables.CasingText
import app.button.ButtonDefaults
import app.button.ButtonComponents.ButtonContent
import app.button.ButtonComponents.ButtonProgress
import app.button.ButtonComponents.accessibleTestTag
import app.compose.AppTheme

/**
 * The `fullWidth` parameter defaults to whatever `fillMaxWidth` holds, so callers can set either
 * one; only `fullWidth` reaches the modifier.
 */
@Composable
fun PrimaryButton(
    text: String,
    contentDescription: String = "",
    leadingIcon: Int = 0,
    trailingIcon: Int = 0,
    fillMaxWidth: Boolean = false,
    fullWidth: Boolean = fillMaxWidth,
    compact: Boolean = false,
    isLoading: Boolean = false,
    enabled: Boolean = true,
    testTag: String = "TestTag_Design_PrimaryButton",
    secondaryText: String = "",
    onClick: () -> Unit = {}
) {
    // This must be the same instance that is passed to Button below, or `isPressed` would never
    // see the button's presses.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // The container uses the pressed shade while a press is in progress, and the primary shade
    // otherwise.
    val containerColor = if (!isPressed && !isLoading) {
        AppTheme.colors.primary
    } else {
        AppTheme.colors.pressed
    }
    val contentColor = AppTheme.colors.onPrimary
    val disabledContainerColor = AppTheme.colors.disabled
    val disabledContentColor = AppTheme.colors.pressed
    val colors = ButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)
    // The label colour depends only on `enabled`, not on `isLoading`. For example, with `enabled`
    // true and `isLoading` true, the Button is disabled but the spinner is still drawn in
    // `contentColor`.
    val labelColor = if (enabled) contentColor else disabledContentColor

    // Only the vertical padding shrinks in compact mode; the horizontal padding stays the same.
    val verticalPadding = if (compact) {
        ButtonDefaults.CompactPadding
    } else {
        ButtonDefaults.VerticalPadding
    }
    val horizontalPadding = ButtonDefaults.HorizontalPadding
    val contentPadding = PaddingValues(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

    // A helper line under the button, when one is given.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
    // Disabling the button while loading stops `onClick` from firing a second time during the
    // operation.
    Button(
        onClick = onClick,
        modifier = Modifier.accessibleTestTag(contentDescription, fullWidth, testTag),
        enabled = enabled && !isLoading,
        shape = ButtonDefaults.CornerShape,
        colors = colors,
        contentPadding = contentPadding,
        interactionSource = interactionSource
    ) {
        if (isLoading) {
            ButtonProgress(color = labelColor)
        } else {
            ButtonContent(
                text,
                leadingIcon,
                trailingIcon,
                AppTheme.typography.body,
                labelColor,
                iconSize = ButtonDefaults.IconSize
            )
        }
    }
    // Text that is only whitespace counts as blank, so no helper line is drawn for it.
    if (secondaryText.isNotBlank()) {
        CasingText(text = secondaryText, modifier = Modifier.padding(top = AppTheme.spacing.small))
    }
    }
}
