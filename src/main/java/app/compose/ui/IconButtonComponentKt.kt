/*
 * Renders a fixed-size icon button whose colors follow the chosen style, the pressed state and the
 * loading flag. One remembered interaction source is shared by IconButton and the press-state
 * reader, so a press recomposes the button with new colors. While loading, a progress indicator
 * takes the icon's place and clicks are blocked.
 */
package app.compose.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.button.ButtonProgress
import app.button.accessibleTestTag
import app.button.buttonColors
import app.res.DrawableResources
import com.renlelio.android.design.components.DsButtonStyle
import com.renlelio.android.design.components.DsIconButtonSize

@Composable
fun DsIconButton(
    iconResId: Int,
    style: DsButtonStyle = DsButtonStyle.FilledDark,
    size: DsIconButtonSize = DsIconButtonSize.Standard,
    contentDescription: String = "",
    loading: Boolean = false,
    enabled: Boolean = true,
    testTag: String = "TestTag_Design_IconButton",
    onClick: () -> Unit = {}
) {
    // Fails composition with IllegalArgumentException when the resource id is 0, so the button
    // never renders without an icon.
    require(iconResId != 0) { "Icons Buttons MUST have an icon" }

    // Remembered so the same source survives recomposition; IconButton below emits its press
    // interactions into it, and collectIsPressedAsState turns them into isPressed.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    val buttonColors = buttonColors(
        style = style,
        isPressed = isPressed,
        loading = loading
    )

    // Maps the design colors onto Material's IconButtonColors; IconButton uses the disabled pair
    // whenever its enabled argument is false, and that includes the loading case.
    val iconButtonColors = IconButtonColors(
        containerColor = buttonColors.containerColor,
        contentColor = buttonColors.contentColor,
        disabledContainerColor = buttonColors.disabledContainerColor,
        disabledContentColor = buttonColors.disabledContentColor
    )

    // Tint for the icon or the progress indicator depends only on enabled, so with enabled = true
    // and loading = true the indicator uses the normal content color even though IconButton itself
    // is disabled.
    val contentColor = if (enabled) buttonColors.contentColor else buttonColors.disabledContentColor

    // Passing enabled && !loading means a loading button ignores clicks; the description is
    // attached through the button's modifier, next to the caller's test tag.
    IconButton(
        onClick = onClick,
        modifier = Modifier
            .size(size.buttonSize)
            .accessibleTestTag(contentDescription, false, testTag),
        enabled = enabled && !loading,
        colors = iconButtonColors,
        interactionSource = interactionSource
    ) {
        // Loading swaps the icon for ButtonProgress inside the same fixed-size button.
        if (loading) {
            ButtonProgress(contentColor = contentColor)
        } else {
            // contentDescription is null because the button's modifier already carries the
            // description; the icon keeps its own fixed test tag.
            Icon(
                painter = DrawableResources.painter(iconResId),
                contentDescription = null,
                modifier = Modifier
                    .size(size.iconSize)
                    .testTag("TestTag_Design_IconButton_Icon"),
                tint = contentColor
            )
        }
    }
}
