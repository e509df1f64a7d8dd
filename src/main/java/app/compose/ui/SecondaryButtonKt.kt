/*
 * Renders a bordered Material 3 button whose fill, border and label colours follow its pressed and
 * enabled state, and which shows a progress indicator instead of its label while loading. A
 * remembered interaction source is handed to the Button, so the source that records presses also
 * drives the colour choices on each recomposition. Padding, corner shape and border width come
 * from shared button defaults, and one modifier applies the test tag and accessibility semantics.
 */
package app.compose.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.button.ButtonComponents.ButtonContent
import app.button.ButtonDefaults
import app.button.ButtonComponents.ButtonProgress
import app.button.ButtonComponents.accessibleTestTag
import app.compose.AppTheme

@Composable
fun secondaryButton(
    text: String,
    contentDescription: String = "",
    leadingIcon: Int = 0,
    trailingIcon: Int = 0,
    isAccessibility: Boolean = false,
    isSmall: Boolean = false,
    isLoading: Boolean = false,
    enabled: Boolean = true,
    fillMaxWidth: Boolean = false,
    testTag: String = "TestTag_Design_SecondaryButton",
    onClick: () -> Unit = {}
) {
    // Remembered so that the same source, and its pressed state, lasts across recompositions; a
    // new source on each pass would lose the press, and the colours would not switch.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed = interactionSource.collectIsPressedAsState()

    val colors = AppTheme.colors
    // A pressed button gets a grey15 fill and an unpressed one gets white, and the disabled fill
    // is also white.
    val backgroundColor: Color = if (isPressed.value) colors.grey15 else colors.white
    val contentColor: Color = colors.black
    val disabledBackgroundColor: Color = colors.white
    val disabledContentColor: Color = colors.grey20
    val buttonColor = ButtonColors(
        backgroundColor, contentColor, disabledBackgroundColor, disabledContentColor
    )

    // The label colour is worked out here because it goes straight to ButtonContent or
    // ButtonProgress and not through ButtonColors.
    val textColor: Color = if (enabled) contentColor else disabledContentColor

    // Pressed wins over enabled: a pressed button gets a grey64 border, and otherwise the border
    // is black when enabled and grey20 when disabled.
    val borderColor: Color = if (isPressed.value) {
        colors.grey64
    } else {
        if (enabled) contentColor else disabledContentColor
    }

    val verticalPadding: Dp = if (isSmall) ButtonDefaults.HorizontalPadding else ButtonDefaults.IconSpacing
    val contentPadding = PaddingValues(
        start = ButtonDefaults.LargePadding,
        end = ButtonDefaults.LargePadding,
        top = verticalPadding,
        bottom = verticalPadding
    )
    val border: BorderStroke = BorderStroke(
        width = ButtonDefaults.BorderWidth,
        color = borderColor
    )

    // Loading also disables the Button, so taps are ignored while the progress indicator shows,
    // but textColor follows only enabled, so the indicator keeps the enabled colour.
    Button(
        onClick = onClick,
        enabled = enabled && !isLoading,
        interactionSource = interactionSource,
        modifier = Modifier.accessibleTestTag(
            contentDescription = contentDescription,
            clearAndSetSemantics = isAccessibility || fillMaxWidth,
            testTag = testTag
        ),
        colors = buttonColor,
        shape = ButtonDefaults.CornerShape,
        border = border,
        contentPadding = contentPadding
    ) {
        if (isLoading) {
            ButtonProgress(
                color = textColor
            )
        } else {
            ButtonContent(
                text = text,
                startIconRes = leadingIcon,
                endIconRes = trailingIcon,
                textColor = textColor,
                textStyle = AppTheme.typography.button
            )
        }
    }
}
