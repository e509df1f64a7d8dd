/*
 * Draws a two-button switch between grid and list layouts inside a rich tooltip. ViewToggle draws
 * nothing unless isWidthSupported returns false. When it does draw, its two SelectButton instances
 * share one selected flag: grid is active when the flag is false and list is active when it is
 * true. Each button reports its tracking event first and then calls onSwitchLayoutChange with the
 * layout it stands for.
 */
package app.ui.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RichTooltipColors
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.R
import app.compose.AppTheme
import app.compose.isWidthSupported
import app.compose.ui.showRichTooltipWithContent

/**
 * Square, padding-free button whose icon tint shows whether its option is active. Selection state
 * lives with the caller, which must flip selected in response to onSelectClick.
 */
@Composable
fun SelectButton(
    @DrawableRes icon: Int,
    @StringRes contentDescription: Int,
    selected: Boolean,
    onSelectClick: () -> Unit,
) {
    // Joins the option label, a selected marker (only when selected) and a tap hint with no
    // separators, so any spacing between the parts comes from the string resources.
    val contentDescriptionString = stringResource(contentDescription) + (if (selected) stringResource(R.string.txt_store_details_store_selected) else "") + stringResource(R.string.txt_store_details_tap_to_toggle_store_selection)
    Button(
        onClick = onSelectClick,
        modifier = Modifier.defaultMinSize(1.dp, 1.dp).semantics {
            this.contentDescription = contentDescriptionString
            // Announces the button as a switch to accessibility services. The Icon below has a
            // null description, so only this label is read.
            role = Role.Switch
        },
        shape = RoundedCornerShape(0),
        colors = ButtonColors(AppTheme.palette().primary(), Color.Unspecified, Color.Unspecified, Color.Unspecified),
        contentPadding = PaddingValues(0.dp, 0.dp, 0.dp, 0.dp),
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.wrapContentSize(),
            tint = if (selected) AppTheme.colors().accent else AppTheme.colors().inactive,
        )
    }
}
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ViewToggle(
    modifier: Modifier = Modifier,
    selected: Boolean,
    hasSeenTooltip: () -> Boolean,
    onTooltipClicked: () -> Unit,
    onSwitchLayoutChange: (Boolean) -> Unit,
    trackOnSingleViewToggleClick: () -> Unit,
    trackOnGridViewToggleClick: () -> Unit
) {
    // When isWidthSupported is true nothing is drawn, so the toggle appears only when it returns
    // false.
    if (isWidthSupported().not()) {
        showRichTooltipWithContent(
            tooltipTitle = stringResource(R.string.order_toggle_view_title),
            tooltipBody = stringResource(R.string.order_toggle_view_description), tooltipFooter = "",
            onAction = { onTooltipClicked() },
            showArrow = !hasSeenTooltip(),
            onDismiss = {},
            showCloseButton = !hasSeenTooltip(),
            tooltipColors = RichTooltipColors(
                AppTheme.colors().tooltipContainer,
                AppTheme.palette().primary(),
                AppTheme.colors().accent,
                AppTheme.colors().tooltipAction
            )
        ) {
            Row(
                modifier = modifier.fillMaxWidth().wrapContentHeight(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Grid is active when selected is false, so tapping it reports false.
                SelectButton(
                    icon = R.drawable.ic_grid,
                    contentDescription = R.string.txt_store_details_grid_view,
                    onSelectClick = {
                        trackOnGridViewToggleClick()
                        onSwitchLayoutChange(false)
                    },
                    selected = selected.not(),
                )
                SelectButton(
                    icon = R.drawable.ic_list,
                    contentDescription = R.string.txt_store_details_list_view,
                    onSelectClick = {
                        trackOnSingleViewToggleClick()
                        onSwitchLayoutChange(true)
                    },
                    selected = selected,
                )
            }

        }
    }
}
