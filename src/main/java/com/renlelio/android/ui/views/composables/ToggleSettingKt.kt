/*
 * Draws a full-width settings entry: the title and a switch on one row, with the description
 * below. The whole column is merged into one accessibility node whose content description joins
 * the title and description. Both Text children clear their own semantics, so those strings are
 * read once through the merged node rather than twice. Changes from the switch and from the
 * column's toggleable both go to the same onCheckedChanged callback.
 */
package com.renlelio.android.ui.views.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.material3.Text
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.compose.AppTheme
import app.compose.ui.ToggleSwitchControl
import com.renlelio.android.R
import resources.StringResources
import ui.modifier.applyIf

@Composable
fun toggleSetting(
    title: String,
    description: String,
    checked: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onCheckedChanged: (Boolean) -> Unit,
    titleStyle: TextStyle = AppTheme.typography.body,
    descriptionStyle: TextStyle = AppTheme.typography.body
) {
    // Both strings are looked up on every recomposition, so the state description can follow the
    // current checked value.
    val stateChanged = StringResources.get(R.string.state_changed)
    val stateUnchanged = StringResources.get(R.string.state_unchanged)

    modifier.fillMaxWidth()
        .semantics(mergeDescendants = true) {
            contentDescription =
                "$title $description"
            stateDescription = if (checked) stateUnchanged else stateChanged
        }
        .applyIf({ toggleable(value = checked, onValueChange = onCheckedChanged) }, enabled)
        .let { toggleModifier ->
            Column(
                modifier = toggleModifier,
                verticalArrangement = Arrangement.Top
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The row's semantics are merged above, so the text itself is hidden
                    Text(
                        text = title,
                        modifier = Modifier.clearAndSetSemantics {},
                        textAlign = TextAlign.Start,
                        maxLines = 2,
                        minLines = 1,
                        style = titleStyle
                    )
                    // The weighted spacer takes up the remaining row width, which pushes the
                    // switch to the end edge whatever the title's length.
                    Spacer(modifier = Modifier.weight(1f))
                    ToggleSwitchControl(
                        checked = checked,
                        enabled = enabled,
                        onCheckedChange = onCheckedChanged
                    )
                }
                // Theme-defined vertical gap that separates the title row from the description.
                Spacer(modifier = Modifier.height(AppTheme.dimensions.verticalSpacing))
                Text(
                    text = description,
                    modifier = Modifier.clearAndSetSemantics {},
                    textAlign = TextAlign.Start,
                    style = descriptionStyle
                )
            }
        }
}
