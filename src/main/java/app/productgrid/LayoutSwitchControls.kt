/*
 * Draws two icon buttons that switch the product grid between a grid and a carousel layout,
 * wrapped in a persistent rich tooltip. layoutSwitchControls turns its single `selected` flag into
 * two states: the grid button gets the inverse and the carousel button gets it as is, so exactly
 * one of them is marked selected. Both buttons share the onSwitchLayoutChange callback.
 * labeledIconButton ignores taps on the button that is already selected, so only the other button
 * reaches the callback and the callback acts as a toggle.
 */
package app.productgrid

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Icon
import androidx.compose.material3.RichTooltipColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import app.R
import app.compose.ui.showRichTooltip
import app.compose.AppTheme

@Composable
fun labeledIconButton(
    iconResId: Int,
    labelResId: Int,
    selected: Boolean,
    onSelectClick: () -> Unit,
) {
    // The spoken label joins the layout name, the selected marker (only when selected) and the
    // switch hint with no separators added here, so any spacing must come from the string
    // resources.
    val buttonText = buildString {
        append(stringResource(labelResId))
        append(if (selected) stringResource(R.string.currently_selected) else "")
        append(stringResource(R.string.tap_to_switch_to))
    }
    // The transparent content color does not hide the icon, because the Icon below sets its own
    // tint.
    val colors = ButtonColors(
        containerColor = AppTheme.backgrounds.primary,
        contentColor = Color.Transparent,
        disabledContainerColor = Color.Transparent,
        disabledContentColor = Color.Transparent,
    )
    // clearAndSetSemantics replaces the semantics of the button's children, so accessibility
    // services announce only buttonText. A tap on the selected button returns early, so
    // onSelectClick never runs for the layout already shown.
    Button(
        // A non-zero minimum size suppresses the button's built-in minimum size.
        modifier = Modifier
            .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp)
            .clearAndSetSemantics { contentDescription = buttonText },
        onClick = { if (selected) return@Button else onSelectClick() },
        colors = colors,
        contentPadding = PaddingValues(0.dp, 0.dp, 0.dp, 0.dp),
    ) {
        // The description is null because the button's semantics already carry the full label.
        Icon(
            modifier = Modifier.wrapContentSize(),
            painter = painterResource(iconResId),
            contentDescription = null,
            tint = if (selected) AppTheme.colors.accent else AppTheme.colors.iconInactive,
        )
    }
}

@Composable
fun layoutSwitchControls(
    modifier: Modifier = Modifier,
    selected: Boolean,
    enabled: Boolean,
    onTooltipClicked: () -> Unit,
    onSwitchLayoutChange: () -> Unit,
) {
    val buttonText = stringResource(R.string.layout_switch_tooltip_title)
    val tooltipText = stringResource(R.string.change_how_ads_navigation_and_product_data_are_presented)
    val tooltipColors = RichTooltipColors(
        containerColor = AppTheme.colors.tooltipContainer,
        contentColor = AppTheme.backgrounds.primary,
        titleContentColor = AppTheme.colors.accent,
        actionContentColor = AppTheme.colors.tooltipAction,
    )
    // The tooltip stays shown until dismissed, because isPersistent is true. It follows `enabled`,
    // and taps on it go to onTooltipClicked.
    showRichTooltip(
        title = buttonText,
        description = tooltipText,
        actionLabel = "",
        onClick = onTooltipClicked,
        isEnabled = enabled,
        isPersistent = true,
        showCaret = true,
        colors = tooltipColors,
    ) {
        Row(
            modifier = modifier.fillMaxWidth().wrapContentHeight(),
            verticalAlignment = Alignment.Top,
        ) {
            // Here `selected` being true means the carousel is active. For example, with selected
            // = false the grid icon gets the accent tint and only the carousel button can trigger
            // the switch.
            labeledIconButton(
                iconResId = R.drawable.grid_2x2,
                labelResId = R.string.grid_layout_label,
                onSelectClick = onSwitchLayoutChange,
                selected = !selected,
            )
            labeledIconButton(
                iconResId = R.drawable.splitscreen_right,
                labelResId = R.string.carousel_layout_label,
                onSelectClick = onSwitchLayoutChange,
                selected = selected,
            )
        }
    }
}
