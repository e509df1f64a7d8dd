/*
 * Renders a labelled switch row whose state is owned by the caller. The row merges its children
 * into one accessibility node, sets the label and a localized on/off state description, and
 * toggles by calling `onCheckedChange(!checked)`. Nothing changes visually until the caller passes
 * a new `checked` value back in. `ToggleSwitchControl` is the bare switch with the theme's
 * colours, and it can also be used without a label or the row's semantics.
 */
package app.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.TextStyle
import com.renlelio.android.R
import modifier.toggleClickable
import app.compose.AppTheme
import toggle.SwitchLabel
import toggle.SwitchThumbIcon

@Composable
fun ToggleSwitch(
    text: String,
    checked: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    showThumbIcon: Boolean = false,
    textStyle: TextStyle = AppTheme.typography.body,
    onCheckedChange: (Boolean) -> Unit = {}
) {
    // Both strings are read during composition so the semantics block below can choose between
    // them with no further lookup.
    val uncheckedDescription = stringResource(R.string.unchecked_description)
    val checkedDescription = stringResource(R.string.checked_description)

    // The whole row is one toggleable element for accessibility.
    Row(
        modifier = modifier
            .semantics(mergeDescendants = true) {
                contentDescription = text
                // Screen readers hear the label text followed by the checked or unchecked string,
                // which is recomputed whenever `checked` changes.
                stateDescription = if (checked) checkedDescription else uncheckedDescription
            }
            .toggleClickable({ onCheckedChange(!checked) }, enabled),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The Spacer keeps a minimum gap between the label and the switch, since SpaceBetween
        // pushes them to opposite ends.
        SwitchLabel(text, textStyle, enabled)
        Spacer(Modifier.width(AppTheme.spacing.small))
        // The same callback goes to the switch, so a tap on the switch itself and a tap elsewhere
        // on the row both report the inverse of `checked`.
        ToggleSwitchControl(checked, enabled, showThumbIcon, onCheckedChange)
    }
}

@Composable
fun ToggleSwitchControl(
    checked: Boolean,
    enabled: Boolean = true,
    showThumbIcon: Boolean = false,
    onCheckedChange: (Boolean) -> Unit = {}
) {
    // The checked and unchecked states each get their own thumb, track, border and icon colours
    // from the app theme.
    val colors = SwitchDefaults.colors(
        checkedThumbColor = AppTheme.colors.onPrimary,
        checkedTrackColor = AppTheme.colors.accent,
        checkedBorderColor = AppTheme.colors.accent,
        checkedIconColor = AppTheme.colors.primary,
        uncheckedThumbColor = AppTheme.colors.outline,
        uncheckedTrackColor = AppTheme.colors.surfaceVariant,
        uncheckedBorderColor = AppTheme.colors.outline,
        uncheckedIconColor = AppTheme.colors.onPrimary
    )

    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        thumbContent = {
            if (showThumbIcon) {
                // When `showThumbIcon` is false, the thumb content lambda emits nothing, so the
                // thumb has no icon.
                SwitchThumbIcon(checked)
            }
        },
        enabled = enabled,
        colors = colors
    )
}
