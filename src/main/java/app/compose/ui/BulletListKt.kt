/*
 * Shows a vertical list of string resources, one row per id. In each row a bullet glyph sits in a
 * fixed-width slot and the text fills the rest of the row. Optional vertical spacers go between
 * the rows.
 */
package app.compose.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.AppTheme

@Composable
fun showBulletList(
    modifier: Modifier = Modifier,
    bulletIndentWidth: Dp = 20.dp,
    textSpacingWidth: Dp = 5.dp,
    @StringRes stringIds: List<Int>,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        for ((index, stringId) in stringIds.withIndex()) {
            Row(verticalAlignment = Alignment.Top) {
                // Every bullet slot has the same width, so the text in every row starts at the
                // same horizontal position.
                Text(text = "•", modifier = Modifier.width(bulletIndentWidth))
                // weight(1f) gives the text whatever width the bullet slot leaves, so long strings
                // wrap inside the row.
                Text(
                    text = stringResource(stringId),
                    modifier = Modifier.weight(1f),
                    style = AppTheme.typography.body
                )
            }
            // Spacing goes only between items. The check compares positions, so only the
            // last item gets no spacer after it. An empty list draws nothing.
            if (textSpacingWidth > 0.dp && index != stringIds.lastIndex) {
                // Despite its name, textSpacingWidth sets this vertical gap, and a zero or
                // negative value adds no spacer at all.
                Spacer(Modifier.height(textSpacingWidth))
            }
        }
    }
}
