/*
 * Draws a design-system tertiary button as a material3 Button whose colors follow the style and
 * the live pressed state. It can carry one start or end icon, uses large or normal text and
 * padding, and shows a progress indicator in place of content while disabled. The press state
 * flows from one interaction source into the color lookup on each recomposition. The resulting
 * ButtonColors decide both the container color and the text color.
 */
package app.compose.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.button.ButtonComponents
import app.button.ButtonComponents.accessibleTestTag
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.res.painterResource
import app.button.ButtonDefaults
import app.compose.AppTheme
import app.compose.withColor
import com.renlelio.android.design.components.DsButtonStyle

object TertiaryButtonComposable {
    @Composable
    fun TertiaryButton(
        text: String,
        stringId: String = "",
        @DrawableRes iconStartRes: Int = 0,
        @DrawableRes iconEndRes: Int = 0,
        style: DsButtonStyle = DsButtonStyle.ClearLight,
        large: Boolean = false,
        disabled: Boolean = false,
        enabled: Boolean = true,
        tag: String = "TestTag_Design_TertiaryButton",
        onClick: () -> Unit = {}
    ) {
        // 0 means no icon, so at most one icon may be set; passing both throws
        // IllegalArgumentException during composition.
        require(
            !(iconStartRes != 0 && iconEndRes != 0)
        ) {
            "Tertiary Buttons cannot have 2 icons"
        }

        // Remembered so the same source survives recomposition. It is also given to Button, so
        // pressed tracks this button's own touches and the colors are recomputed when a press
        // starts or ends.
        val interactionSource = remember { MutableInteractionSource() }
        val pressed = interactionSource.collectIsPressedAsState().value
        val colors =
            ButtonDefaults.buttonColors(style = style, isHovered = false, isPressed = pressed)
        // Copies the four looked-up colors into the ButtonColors type that material3's Button
        // takes.
        val buttonColors = ButtonColors(
            containerColor = colors.containerColor,
            contentColor = colors.contentColor,
            disabledContainerColor = colors.disabledContainerColor,
            disabledContentColor = colors.disabledContentColor
        )
        val textStyle = if (large) {
            AppTheme.typography().buttonLarge()
        } else {
            AppTheme.typography().button()
        }
        // Chosen from enabled alone; the disabled flag instead swaps content for a progress
        // indicator below.
        val textColor = if (enabled) {
            buttonColors.contentColor
        } else {
            buttonColors.disabledContentColor
        }
        // Used as the horizontal padding: InnerSpacing for large buttons, VerticalPadding
        // otherwise; vertical padding is always CompactPadding.
        val verticalPadding = if (large) ButtonDefaults.InnerSpacing else ButtonDefaults.VerticalPadding
        val cornerSize = CornerSize(ButtonDefaults.CompactSpacing)
        // The button accepts clicks only when disabled is false and enabled is true; either
        // disabled = true or enabled = false turns it off.
        Button(
            onClick = onClick,
            modifier = Modifier.accessibleTestTag(stringId, false, tag),
            colors = buttonColors,
            enabled = !disabled && enabled,
            shape = RoundedCornerShape(cornerSize, cornerSize, cornerSize, cornerSize),
            contentPadding = PaddingValues(
                horizontal = verticalPadding,
                vertical = ButtonDefaults.CompactPadding
            ),
            interactionSource = interactionSource
        ) {
            // A given icon is replaced by a progress indicator while disabled, and a SmallSpacing
            // spacer separates it from the text.
            if (iconStartRes != 0) {
                if (disabled) {
                    ButtonComponents.ButtonProgress(color = AppTheme.colors().progressIndicator)
                } else {
                    Icon(
                        painter = painterResource(iconStartRes),
                        contentDescription = null,
                        modifier = Modifier
                            .size(ButtonDefaults.IconSize)
                            .testTag("TestTag_Design_Button_IconStart")
                    )
                }
                Spacer(
                    modifier = Modifier.width(ButtonDefaults.SmallSpacing)
                )
            }
            // With no icon, disabled replaces the text itself; with an icon, the text stays and
            // only the icon slot shows progress. For example, iconEndRes set with disabled gives
            // text, spacer, progress.
            if (disabled && iconStartRes == 0 && iconEndRes == 0) {
                ButtonComponents.ButtonProgress(color = AppTheme.colors().progressIndicator)
            } else {
                Text(
                    text = text,
                    style = textStyle.withColor(textColor),
                    modifier = Modifier.testTag("TestTag_Design_Button_Text")
                )
            }
            if (iconEndRes != 0) {
                Spacer(
                    modifier = Modifier.width(ButtonDefaults.SmallSpacing)
                )
                if (disabled) {
                    ButtonComponents.ButtonProgress(color = AppTheme.colors().progressIndicator)
                } else {
                    Icon(
                        painter = painterResource(iconEndRes),
                        contentDescription = null,
                        modifier = Modifier
                            .size(ButtonDefaults.IconSize)
                            .testTag("TestTag_Design_Button_IconEnd")
                    )
                }
            }
        }
    }
}
